/*
 * Lets ButterKnife bind a WebActivity by returning a new WebActivity_ViewBinding built from the
 * target, finder and source.
 */
package com.alvatix.tangsw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebActivity_ViewBinder implements ViewBinder<WebActivity> {
  @Override
  public Unbinder bind(Finder finder, WebActivity target, Object source) {
    return new WebActivity_ViewBinding<>(target, finder, source);
  }
}
