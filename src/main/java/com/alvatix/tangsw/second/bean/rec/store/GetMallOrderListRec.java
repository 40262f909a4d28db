package com.alvatix.tangsw.second.bean.rec.store;

import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.second.bean.json.StoreOrderDetailsJSON;

import java.util.List;

/**
 * @Type: GetMallOrderListRec
 */
public class GetMallOrderListRec extends BaseRec<List<StoreOrderDetailsJSON>> {
}
