/*
 * Lets ButterKnife bind a GroupAdapter2.GroupView. bind builds a
 * GroupAdapter2$GroupView_ViewBinding, which fills the holder's view fields at once, and returns
 * it as the Unbinder.
 */
package com.alvatix.tangsw.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupAdapter2$GroupView_ViewBinder
    implements ViewBinder<GroupAdapter2.GroupView> {
    @Override
    public Unbinder bind(Finder finder, GroupAdapter2.GroupView target, Object source) {
        return new GroupAdapter2$GroupView_ViewBinding<>(target, finder, source);
    }
}
