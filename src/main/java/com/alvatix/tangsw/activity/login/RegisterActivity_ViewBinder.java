/*
 * Hands Butter Knife's bind call to RegisterActivity_ViewBinding, returning the Unbinder that
 * releases the activity's bound views and click listeners.
 */
package com.alvatix.tangsw.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, final RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
