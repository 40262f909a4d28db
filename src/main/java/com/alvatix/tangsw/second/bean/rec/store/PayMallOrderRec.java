package com.alvatix.tangsw.second.bean.rec.store;

import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.second.bean.json.PayOrderParamJSON;

/**
 * @Type: PayMallOrderRec
 */
public class PayMallOrderRec extends BaseRec<PayOrderParamJSON> {
}
