/*
 * Creates the ButterKnife view binding object for HotelOrderActivity, passing the activity, finder
 * and source view straight through.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotelOrderActivity_ViewBinder implements ViewBinder<HotelOrderActivity> {
  @Override public Unbinder bind(Finder finder, HotelOrderActivity target, Object source) {
    return new HotelOrderActivity_ViewBinding<>(target, finder, source);
  }
}
