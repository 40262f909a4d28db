/*
 * Lets ButterKnife bind BusinessDetailActivity by building a BusinessDetailActivity_ViewBinding
 * for the target and returning it as the Unbinder.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessDetailActivity_ViewBinder implements ViewBinder<BusinessDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessDetailActivity target, Object source) {
    return new BusinessDetailActivity_ViewBinding(target, finder, source);
  }
}
