/*
 * Adapts ButterKnife's ViewBinder hook to OrderZTView: bind wraps the holder, finder and source in
 * a new binding object that fills the holder's view fields.
 */
package com.alvatix.tangsw.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderZTAdapter$OrderZTView_ViewBinder
implements ViewBinder<OrderZTAdapter.OrderZTView> {
    @Override
    public Unbinder bind(Finder finder, OrderZTAdapter.OrderZTView orderZTView, Object source) {
        return new OrderZTAdapter$OrderZTView_ViewBinding<OrderZTAdapter.OrderZTView>(orderZTView, finder, source);
    }
}
