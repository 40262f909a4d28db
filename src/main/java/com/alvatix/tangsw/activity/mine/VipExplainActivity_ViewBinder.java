/*
 * Gives ButterKnife a binding for VipExplainActivity by returning a VipExplainActivity_ViewBinding
 * for the target and source.
 */
package com.alvatix.tangsw.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipExplainActivity_ViewBinder implements ViewBinder<VipExplainActivity> {
  @Override
  public Unbinder bind(Finder finder, VipExplainActivity target, Object source) {
    return new VipExplainActivity_ViewBinding<>(target, finder, source);
  }
}
