/*
 * Sets Setting6Activity's tvTitle and frameLayout fields from views found in the source, and nulls
 * them again on unbind.
 */
package com.alvatix.tangsw.activity.mine.setting;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class Setting6Activity_ViewBinding<T extends Setting6Activity> implements Unbinder {
    protected T target;

    public Setting6Activity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails if the view is missing or has the wrong type; the quoted
        // field name identifies which field failed.
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.frameLayout = finder.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding works only once: afterwards target is null, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvTitle = null;
            target.frameLayout = null;
            this.target = null;
        }
    }
}
