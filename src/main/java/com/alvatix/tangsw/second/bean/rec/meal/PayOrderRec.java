package com.alvatix.tangsw.second.bean.rec.meal;

import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.second.bean.json.MealPayOrderJSON;

/**
 * @Type: PayOrderRec
 */
public class PayOrderRec extends BaseRec<MealPayOrderJSON> {
}
