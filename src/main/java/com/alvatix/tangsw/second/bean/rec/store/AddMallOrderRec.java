package com.alvatix.tangsw.second.bean.rec.store;

import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.second.bean.json.PayOrderInfoJSON;

/**
 * @Type: AddMallOrderRec
 */
public class AddMallOrderRec extends BaseRec<PayOrderInfoJSON> {
}
