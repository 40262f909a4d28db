/*
 * Creates the binding that attaches the delete-button click handler for a GroupDetailAdapter
 * target.
 */
package com.alvatix.tangsw.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupDetailAdapter_ViewBinder
  implements ViewBinder<GroupDetailAdapter>
{
  public Unbinder bind(Finder finder, GroupDetailAdapter target, Object source)
  {
    return new GroupDetailAdapter_ViewBinding<>(target, finder, source);
  }
}
