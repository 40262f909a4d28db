/*
 * Hands ButterKnife binding of a TravelInformationActivity to a new
 * TravelInformationActivity_ViewBinding built from the target, finder and source.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TravelInformationActivity_ViewBinder implements ViewBinder<TravelInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, TravelInformationActivity target, Object source) {
    return new TravelInformationActivity_ViewBinding<>(target, finder, source);
  }
}
