/*
 * Lets ButterKnife bind a GroupAdapter.GroupView. bind builds a
 * GroupAdapter$GroupView_ViewBinding, which fills the holder's view fields immediately, and
 * returns it as the Unbinder.
 */
package com.alvatix.tangsw.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupAdapter$GroupView_ViewBinder
    implements ViewBinder<GroupAdapter.GroupView> {
    @Override
    public Unbinder bind(Finder finder, GroupAdapter.GroupView target, Object source) {
        return new GroupAdapter$GroupView_ViewBinding<>(target, finder, source);
    }
}
