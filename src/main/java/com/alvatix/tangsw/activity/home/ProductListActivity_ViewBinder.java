/*
 * Gives Butter Knife a ProductListActivity_ViewBinding for the target, which binds
 * ProductListActivity's annotated view fields such as tvTitle and rv.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductListActivity_ViewBinder implements ViewBinder<ProductListActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductListActivity target, Object source) {
    return new ProductListActivity_ViewBinding<>(target, finder, source);
  }
}
