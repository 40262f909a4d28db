/*
 * Lets ButterKnife bind a LuntanFatieActivity: bind returns a new LuntanFatieActivity_ViewBinding,
 * built from the target, finder and source, as the Unbinder.
 */
package com.alvatix.tangsw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LuntanFatieActivity_ViewBinder implements ViewBinder<LuntanFatieActivity> {
  @Override
  public Unbinder bind(Finder finder, LuntanFatieActivity target, Object source) {
    return new LuntanFatieActivity_ViewBinding<>(target, finder, source);
  }
}
