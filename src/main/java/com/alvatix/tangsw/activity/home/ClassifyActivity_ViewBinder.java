/*
 * Hands ButterKnife's bind call for ClassifyActivity to ClassifyActivity_ViewBinding, passing
 * target, finder and source along.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyActivity_ViewBinder implements ViewBinder<ClassifyActivity> {
  @Override public Unbinder bind(Finder finder, ClassifyActivity target, Object source) {
    return new ClassifyActivity_ViewBinding<>(target, finder, source);
  }
}
