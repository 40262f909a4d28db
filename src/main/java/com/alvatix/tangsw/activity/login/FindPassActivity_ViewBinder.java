/*
 * Hands Butter Knife's bind call to FindPassActivity_ViewBinding, returning the Unbinder that
 * releases the activity's bound views and click listeners.
 */
package com.alvatix.tangsw.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPassActivity_ViewBinder implements ViewBinder<FindPassActivity> {
  @Override
  public Unbinder bind(Finder finder, final FindPassActivity target, Object source) {
    return new FindPassActivity_ViewBinding<>(target, finder, source);
  }
}
