/*
 * Connects TeamListActivity to ButterKnife: bind passes the target, finder and source to
 * TeamListActivity_ViewBinding and returns that as the Unbinder.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 团队列表
 */
public final class TeamListActivity_ViewBinder implements ViewBinder<TeamListActivity> {
    @Override
    public Unbinder bind(Finder finder, TeamListActivity target, Object source) {
        return new TeamListActivity_ViewBinding<>(target, finder, source);
    }
}
