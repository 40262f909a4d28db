/*
 * Shows a list of choices that slides up from the bottom of the screen. The Builder collects the
 * activity, an optional title, the MenuGroup and a listener, and create hands them to the private
 * constructor. The constructor inflates one row per MenuItem in list order and wires each row and
 * the cancel row to dismiss. It then pins the window to the bottom at full width. The listener
 * hears only of choices; cancel, a tap outside or back just close the dialog.
 */
package com.alvatix.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatix.base.dialog.json.MenuGroup;
import com.alvatix.base.dialog.json.MenuItem;
import com.alvatix.tangsw.R;

import java.util.List;

/**
 * A list of choices sliding up from the bottom, with an optional title and a cancel row.
 * Tapping a choice closes the dialog and reports it to the listener.
 */
public class BottomListMenuDialog extends Dialog {

    private BottomListMenuDialog(final Builder builder) {
        super(builder.activity);
        // This must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view is inflated without a parent; the window's size is set below instead of from
        // the root's layout params.
        View view = LayoutInflater.from(builder.activity).inflate(R.layout.base_dialog_bottom_menu, null);
        TextView tvTitle = view.findViewById(R.id.base_tv_menu_title);
        tvTitle.setText(builder.title);
        // A null or empty title hides the title row.
        tvTitle.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);

        LinearLayout layoutMenu = view.findViewById(R.id.base_layout_menu);
        // Without a MenuGroup only the title and the cancel row show.
        if (builder.menuGroup != null) {
            List<MenuItem> menus = builder.menuGroup.getMenus();
            for (int i = 0; i < menus.size(); i++) {
                // These final copies let each row's click handler report its own index and item.
                final int position = i;
                final MenuItem item = menus.get(i);
                TextView tvMenu = (TextView) LayoutInflater.from(builder.activity)
                        .inflate(R.layout.base_item_bottom_menu, layoutMenu, false);
                tvMenu.setText(item.getName());
                tvMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before the listener runs, and the listener also
                        // receives it.
                        dismiss();
                        if (builder.listener != null) {
                            builder.listener.onMenuClick(position, item, v, BottomListMenuDialog.this);
                        }
                    }
                });
                layoutMenu.addView(tvMenu);
            }
        }
        view.findViewById(R.id.base_tv_menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show. Setting the
            // layout after setContentView makes the dialog span the screen width and fit its
            // content's height.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnMenuClickListener {
        void onMenuClick(int position, MenuItem item, View view, BottomListMenuDialog dialog);
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private MenuGroup menuGroup;
        private OnMenuClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMenuGroup(MenuGroup menuGroup) {
            this.menuGroup = menuGroup;
            return this;
        }

        public Builder setListener(OnMenuClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values.
         */
        public BottomListMenuDialog create() {
            return new BottomListMenuDialog(this);
        }
    }
}
