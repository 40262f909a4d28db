/*
 * Butter Knife binder for MessageListActivity; bind delegates to a new
 * MessageListActivity_ViewBinding built from the target, finder and source.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MessageListActivity_ViewBinder implements ViewBinder<MessageListActivity> {
  @Override public Unbinder bind(Finder finder, MessageListActivity target, Object source) {
    return new MessageListActivity_ViewBinding<>(target, finder, source);
  }
}
