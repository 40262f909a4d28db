package com.alvatix.tangsw.second.bean.rec.store;

import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.second.bean.json.ProductJSON;

import java.util.List;

/**
 * @Type: GetMallProductListRec
 */
public class GetMallProductListRec extends BaseRec<List<ProductJSON>> {
}
