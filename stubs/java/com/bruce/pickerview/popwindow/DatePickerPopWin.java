// Stand-in for the PickerView library (com.bruce.pickerview): a bottom pop-up with year, month and
// day wheels; confirming reports the date (month 1-12) and its "yyyy-MM-dd" text.
package com.bruce.pickerview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bruce.pickerview.LoopScrollListener;
import com.bruce.pickerview.LoopView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Builds the year, month and day wheels in code, on a dimmed backdrop, and keeps the day wheel's
 * length matched to the chosen month.
 */
public class DatePickerPopWin extends PopupWindow {

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "Confirm";
        private String textCancel = "Cancel";
        private int btnTextSize = 16;
        private int viewTextSize = 25;
        private int colorCancel = Color.parseColor("#999999");
        private int colorConfirm = Color.parseColor("#303F9F");
        private int minYear = 1900;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        private String dateChose;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        /** Button text size in sp. */
        public Builder btnTextSize(int btnTextSize) {
            this.btnTextSize = btnTextSize;
            return this;
        }

        /** Wheel text size in sp. */
        public Builder viewTextSize(int viewTextSize) {
            this.viewTextSize = viewTextSize;
            return this;
        }

        public Builder colorCancel(int colorCancel) {
            this.colorCancel = colorCancel;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        /** Last year offered (included). */
        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        /** Date shown first, as "yyyy-MM-dd"; today when not given or not readable. */
        public Builder dateChose(String dateChose) {
            this.dateChose = dateChose;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }

    private final Builder b;
    private final LoopView dayLoop;
    private int yearPos;
    private int monthPos;
    private int dayPos;

    private DatePickerPopWin(Builder builder) {
        super(builder.context);
        b = builder;
        Context context = builder.context;

        Calendar start = Calendar.getInstance();
        if (builder.dateChose != null) {
            try {
                start.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(builder.dateChose));
            } catch (ParseException e) {
                // Unreadable text: today is shown.
            }
        }
        yearPos = Math.max(0, Math.min(start.get(Calendar.YEAR), b.maxYear) - b.minYear);
        monthPos = start.get(Calendar.MONTH);
        dayPos = start.get(Calendar.DAY_OF_MONTH) - 1;

        // A dimmed backdrop; tapping it closes the pop-up.
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = button(context, b.textCancel, b.colorCancel);
        TextView confirm = button(context, b.textConfirm, b.colorConfirm);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = b.minYear + yearPos;
                int month = monthPos + 1;
                int day = dayPos + 1;
                dismiss();
                b.listener.onDatePickCompleted(year, month, day,
                        String.format(Locale.US, "%d-%02d-%02d", year, month, day));
            }
        });

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        List<String> years = new ArrayList<>();
        for (int y = b.minYear; y <= b.maxYear; y++) {
            years.add(String.valueOf(y));
        }
        LoopView yearLoop = loop(context, wheels, years, yearPos);
        LoopView monthLoop = loop(context, wheels, numbers(12), monthPos);
        dayLoop = loop(context, wheels, numbers(daysInMonth()), dayPos);

        yearLoop.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                yearPos = item;
                fitDays();
            }
        });
        monthLoop.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                monthPos = item;
                fitDays();
            }
        });
        dayLoop.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                dayPos = item;
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
    }

    public void showPopWin(Activity activity) {
        // Shows the pop-up at once with no slide-in, unlike PickerView, which slides the panel up
        // from the bottom when it is shown.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** The day wheel offers the days of the chosen month (28 to 31). */
    private void fitDays() {
        int days = daysInMonth();
        dayPos = Math.min(dayPos, days - 1);
        dayLoop.setDataList(numbers(days));
        dayLoop.setInitPosition(dayPos);
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(b.minYear + yearPos, monthPos, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static List<String> numbers(int last) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= last; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    private LoopView loop(Context context, LinearLayout parent, List<String> items, int position) {
        LoopView loop = new LoopView(context);
        loop.setCanLoop(false);
        loop.setTextSize(b.viewTextSize);
        loop.setDataList(items);
        loop.setInitPosition(position);
        parent.addView(loop, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return loop;
    }

    private TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.btnTextSize);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        return button;
    }
}
