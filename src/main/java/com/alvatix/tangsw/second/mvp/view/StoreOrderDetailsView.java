/*
 * View callbacks for one store order: render details, report confirm or delete success.
 */
package com.alvatix.tangsw.second.mvp.view;

import com.alvatix.tangsw.second.bean.json.StoreOrderDetailsJSON;

public interface StoreOrderDetailsView extends BaseView {

    void showDetails(StoreOrderDetailsJSON json);

    void confirmOrderSuccess();

    void deleteOrderSuccess();
}
