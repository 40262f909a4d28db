/*
 * Gives ButterKnife a binding for MineShouCActivity by returning a MineShouCActivity_ViewBinding
 * for the given target and source.
 */
package com.alvatix.tangsw.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineShouCActivity_ViewBinder implements ViewBinder<MineShouCActivity> {
  @Override
  public Unbinder bind(Finder finder, MineShouCActivity target, Object source) {
    return new MineShouCActivity_ViewBinding<>(target, finder, source);
  }
}
