/*
 * Gives ButterKnife a factory that binds a GroupPayActivity by creating its
 * GroupPayActivity_ViewBinding.
 */
package com.alvatix.tangsw.activity.mine.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupPayActivity_ViewBinder implements ViewBinder<GroupPayActivity> {
    @Override
    public Unbinder bind(Finder finder, GroupPayActivity target, Object source) {
        return new GroupPayActivity_ViewBinding<>(target, finder, source);
    }
}
