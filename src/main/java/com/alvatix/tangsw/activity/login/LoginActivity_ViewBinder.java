/*
 * Hands Butter Knife's bind call to LoginActivity_ViewBinding, returning the Unbinder that
 * releases the activity's bound views and listeners.
 */
package com.alvatix.tangsw.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, final LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
