/*
 * Binds the nine view fields of an OrderZTView to their views by resource id, and clears them
 * again on unbind. The constructor fills every field at once. unbind may run at most once
 * afterward, because it drops the target reference.
 */
package com.alvatix.tangsw.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class OrderZTAdapter$OrderZTView_ViewBinding<T extends OrderZTAdapter.OrderZTView>
implements Unbinder {
    protected T target;

    /**
     * Each lookup goes through findRequiredViewAsType, so a layout that lacks one of these ids, or
     * holds a view of another class there, fails here instead of leaving a null field. The quoted
     * string names the field in that error.
     */
    public OrderZTAdapter$OrderZTView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTop = finder.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvBottom = finder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.llTwotv = finder.findRequiredViewAsType(source, R.id.ll_twotv, "field 'llTwotv'", LinearLayout.class);
        target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tv_tianshu = finder.findRequiredViewAsType(source, R.id.tv_tianshu, "field 'tv_tianshu'", TextView.class);
        target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_fee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivImg = null;
        target.tvTop = null;
        target.tvBottom = null;
        target.llTwotv = null;
        target.tvOne = null;
        target.tv_tianshu = null;
        target.tv_name = null;
        target.tv_num = null;
        target.tv_fee = null;
        this.target = null;
    }
}
