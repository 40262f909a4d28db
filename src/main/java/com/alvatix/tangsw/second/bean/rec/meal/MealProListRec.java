package com.alvatix.tangsw.second.bean.rec.meal;

import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.second.bean.json.ProductJSON;

import java.util.List;

/**
 * @Type: MealProListRec
 */
public class MealProListRec extends BaseRec<List<ProductJSON>> {
}
