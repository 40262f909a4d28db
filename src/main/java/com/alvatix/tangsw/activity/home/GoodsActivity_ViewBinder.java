/*
 * Hands ButterKnife a GoodsActivity_ViewBinding that binds the views of the given GoodsActivity
 * target through the finder.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsActivity_ViewBinder implements ViewBinder<GoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsActivity target, Object source) {
    return new GoodsActivity_ViewBinding<>(target, finder, source);
  }
}
