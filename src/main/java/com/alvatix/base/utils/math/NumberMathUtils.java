package com.alvatix.base.utils.math;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A "- n +" stepper: the sub and add views change the number shown in num within [min, max].
 * Every change of the number is reported to the listener.
 */
public class NumberMathUtils {

    private final View vSub;
    private final View vAdd;
    private final TextView tvNum;
    private int curNum = 1;
    private int minNum = 1;
    private int maxNum = Integer.MAX_VALUE;
    private OnNumberChangeListener listener;

    public NumberMathUtils(Context context, View sub, View add, TextView num) {
        this.vSub = sub;
        this.vAdd = add;
        this.tvNum = num;
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTo(curNum - 1);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTo(curNum + 1);
            }
        });
        show();
    }

    public int getCurNum() {
        return curNum;
    }

    /**
     * Shows num (kept within the limits); the listener hears of it when the number changes.
     */
    public NumberMathUtils setCurNum(int num) {
        changeTo(num);
        return this;
    }

    /**
     * New limits; the current number is pulled inside them.
     */
    public NumberMathUtils setMinOrMaxNum(int min, int max) {
        this.minNum = min;
        this.maxNum = Math.max(min, max);
        changeTo(curNum);
        return this;
    }

    public NumberMathUtils setListener(OnNumberChangeListener listener) {
        this.listener = listener;
        return this;
    }

    private void changeTo(int num) {
        num = Math.max(minNum, Math.min(maxNum, num));
        boolean changed = num != curNum;
        curNum = num;
        show();
        if (changed && listener != null) {
            listener.onNumChange(num);
        }
    }

    private void show() {
        tvNum.setText(String.valueOf(curNum));
        vSub.setEnabled(curNum > minNum);
        vAdd.setEnabled(curNum < maxNum);
    }

    public interface OnNumberChangeListener {
        void onNumChange(int num);
    }
}
