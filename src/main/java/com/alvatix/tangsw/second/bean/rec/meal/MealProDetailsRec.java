package com.alvatix.tangsw.second.bean.rec.meal;

import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.second.bean.json.MealDetailJSON;

/**
 * @Type: MealProDetailsRec
 */
public class MealProDetailsRec extends BaseRec<MealDetailJSON> {
}
