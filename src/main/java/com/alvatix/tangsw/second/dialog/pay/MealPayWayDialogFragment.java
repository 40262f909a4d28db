/*
 * A pay-way dialog for membership orders: it builds an AddUserVipOrderReq from orderInfo's vip and
 * product ids and ignores the orderId argument. From the response it records the returned order id
 * in orderInfo and decrypts the pay string.
 */
package com.alvatix.tangsw.second.dialog.pay;

import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.second.bean.json.MealPayOrderInfoJSON;
import com.alvatix.tangsw.second.bean.json.MealPayOrderJSON;
import com.alvatix.tangsw.second.bean.req.base.BaseReq;
import com.alvatix.tangsw.second.bean.req.meal.AddUserVipOrderReq;
import com.alvatix.tangsw.second.dialog.pay.base.PayWayDialogFragment;
import com.alvatix.tangsw.utils.AESUtil;

public class MealPayWayDialogFragment extends PayWayDialogFragment<BaseRec<MealPayOrderJSON>, MealPayOrderInfoJSON> {

    @Override
    public BaseReq getPayOrderReq(Integer orderId, Integer payMode) {
        return new AddUserVipOrderReq(orderInfo.getVipId(), payMode, orderInfo.getProductId());
    }

    @Override
    public String getPayStr(BaseRec<MealPayOrderJSON> rec) {
        orderInfo.setOrderId(rec.getResult().getOrderId());
        try {
            // If decryption throws, the error is only printed and an empty pay string is returned.
            return AESUtil.decrypt(rec.getResult().getPatStr());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
