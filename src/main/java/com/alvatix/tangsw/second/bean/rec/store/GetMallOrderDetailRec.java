package com.alvatix.tangsw.second.bean.rec.store;

import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.second.bean.json.StoreOrderResultJSON;

/**
 * @Type: GetMallOrderDetailRec
 */
public class GetMallOrderDetailRec extends BaseRec<StoreOrderResultJSON> {
}
