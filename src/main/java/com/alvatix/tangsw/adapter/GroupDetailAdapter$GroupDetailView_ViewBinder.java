/*
 * Creates the binding that fills a GroupDetailView holder's view fields from a source view, and
 * returns it so the caller can later unbind.
 */
package com.alvatix.tangsw.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupDetailAdapter$GroupDetailView_ViewBinder
  implements ViewBinder<GroupDetailAdapter.GroupDetailView>
{
  public Unbinder bind(Finder finder, GroupDetailAdapter.GroupDetailView target, Object source)
  {
    return new GroupDetailAdapter$GroupDetailView_ViewBinding<>(target, finder, source);
  }
}
