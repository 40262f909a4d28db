/*
 * A DialogFragment that shows a confirm prompt. setData and setListener store plain fields before
 * the dialog is shown. onCreateView copies those fields into the inflated layout and wires both
 * buttons, and onStart sizes the window to four fifths of the screen width.
 */
package com.alvatix.base.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alvatix.base.utils.DisplayUtils;
import com.alvatix.tangsw.R;

/**
 * Confirm dialog: title, message, a cancel and a confirm button. Either button closes it, then
 * the listener hears of the click (onCancel only for an OnSelectClickListener).
 */
public class CommonDialog extends BaseDialogFragment {

    private String title;
    private CharSequence message;
    private String confirmText;
    private String cancelText;
    private OnConfirmClickListener listener;

    /**
     * A null confirmText or cancelText keeps "确定" / "取消"; a null title hides the title.
     */
    public CommonDialog setData(String title, CharSequence message, String confirmText, String cancelText) {
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        return this;
    }

    public CommonDialog setListener(OnConfirmClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_dialog_common, container, false);
        TextView tvTitle = view.findViewById(R.id.base_tv_dialog_title);
        tvTitle.setText(title);
        // An empty title hides the title view just as a null one does.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.base_tv_dialog_message)).setText(message);
        TextView tvConfirm = view.findViewById(R.id.base_tv_dialog_confirm);
        TextView tvCancel = view.findViewById(R.id.base_tv_dialog_cancel);
        // A null keeps the text the layout already has.
        if (confirmText != null) {
            tvConfirm.setText(confirmText);
        }
        if (cancelText != null) {
            tvCancel.setText(cancelText);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before calling out, so the listener runs with the dialog
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(v);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A plain OnConfirmClickListener has no onCancel, so for it cancel only closes the
                // dialog.
                if (listener instanceof OnSelectClickListener) {
                    ((OnSelectClickListener) listener).onCancel(v);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // The width is the screen width in pixels times 4, divided by 5 in integer math, so
            // 1080 gives 864. This needs ContextKeep to be set, which BaseActivity does in
            // onCreate.
            window.setLayout(new DisplayUtils().screenWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnConfirmClickListener {
        void onConfirm(View view);
    }

    /**
     * This extends the confirm listener, so setListener takes either kind and onCreateView tells
     * them apart with instanceof.
     */
    public interface OnSelectClickListener extends OnConfirmClickListener {
        void onCancel(View view);
    }
}
