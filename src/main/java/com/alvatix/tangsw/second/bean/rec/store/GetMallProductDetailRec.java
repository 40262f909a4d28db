package com.alvatix.tangsw.second.bean.rec.store;

import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.second.bean.json.ProductDetailJSON;

/**
 * @Type: GetMallProductDetailRec
 */
public class GetMallProductDetailRec extends BaseRec<ProductDetailJSON> {
}
