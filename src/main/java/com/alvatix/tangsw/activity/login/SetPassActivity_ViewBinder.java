/*
 * Hands Butter Knife's bind call to SetPassActivity_ViewBinding, returning the Unbinder that
 * releases the activity's bound views and listeners.
 */
package com.alvatix.tangsw.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPassActivity_ViewBinder implements ViewBinder<SetPassActivity> {
  @Override
  public Unbinder bind(Finder finder, final SetPassActivity target, Object source) {
    return new SetPassActivity_ViewBinding<>(target, finder, source);
  }
}
