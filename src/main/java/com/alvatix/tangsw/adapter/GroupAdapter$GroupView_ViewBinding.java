/*
 * Connects the five view fields of a GroupAdapter.GroupView to views in its item layout and
 * releases them on unbind. The constructor looks up each id in source through the Finder. unbind
 * nulls the same fields and drops the target, so a second call throws.
 */
package com.alvatix.tangsw.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class GroupAdapter$GroupView_ViewBinding<T extends GroupAdapter.GroupView> implements Unbinder {
    protected T target;

    public GroupAdapter$GroupView_ViewBinding(T target, Finder finder, Object source) {
	this.target = target;

	// findRequiredViewAsType throws when the id is missing or the view has another type, and the
	// quoted field text names the field in that error.
	target.imgGroup = finder.findRequiredViewAsType(source, R.id.img_group, "field 'imgGroup'", ImageView.class);
	target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
	target.tvGroup = finder.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
	target.llGroup = finder.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
	target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
	T target = this.target;
	if (target == null) throw new IllegalStateException("Bindings already cleared.");

	target.imgGroup = null;
	target.tvCost = null;
	target.tvGroup = null;
	target.llGroup = null;
	target.tvName = null;

	this.target = null;
    }
}
