// Stand-in for the PickerView library (com.bruce.pickerview): a vertical wheel of text rows. The row
// in the middle is the chosen one; drag the rows or tap one to bring it to the middle.
package com.bruce.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private static final int ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private List<String> items = new ArrayList<>();
    private int selected;
    private boolean canLoop = true;
    private LoopScrollListener listener;
    // How far the rows are dragged away from the resting place, in px (down is positive).
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragged;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    /** Index of the row shown in the middle at first. */
    public void setInitPosition(int position) {
        selected = position;
        clampSelected();
        offset = 0;
        invalidate();
    }

    /** Whether scrolling past the last row goes on with the first (and the other way round). */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        invalidate();
    }

    /** Row text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setDataList(List<String> list) {
        items = new ArrayList<>(list);
        clampSelected();
        requestLayout();
        invalidate();
    }

    /** Told the row index each time a drag or tap ends. */
    public void setLoopListener(LoopScrollListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    private void clampSelected() {
        if (selected >= items.size()) {
            selected = items.size() - 1;
        }
        if (selected < 0) {
            selected = 0;
        }
    }

    /** The index steps rows away from the middle one, or -1 when there is no such row. */
    private int indexAt(int steps) {
        int n = items.size();
        int i = selected + steps;
        if (canLoop && n > 0) {
            return ((i % n) + n) % n;
        }
        return i >= 0 && i < n ? i : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, paint.measureText(item));
        }
        int width = (int) (widest + paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight() * ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowH = rowHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - rowH / 2, getWidth(), centerY - rowH / 2, paint);
        canvas.drawLine(0, centerY + rowH / 2, getWidth(), centerY + rowH / 2, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int half = ROWS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = indexAt(k);
            if (index < 0) {
                continue;
            }
            float y = centerY + k * rowH + offset;
            paint.setColor(Math.abs(y - centerY) < rowH / 2 ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(items.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return true;
        }
        float rowH = rowHeight();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(y - downY) > touchSlop) {
                    dragged = true;
                }
                offset += y - lastY;
                lastY = y;
                // A row that passes the middle becomes the chosen one.
                while (offset > rowH / 2 && indexAt(-1) >= 0) {
                    selected = indexAt(-1);
                    offset -= rowH;
                }
                while (offset < -rowH / 2 && indexAt(1) >= 0) {
                    selected = indexAt(1);
                    offset += rowH;
                }
                if ((offset > 0 && indexAt(-1) < 0) || (offset < 0 && indexAt(1) < 0)) {
                    offset = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragged && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap brings the tapped row to the middle.
                    int steps = Math.round((y - getHeight() / 2f) / rowH);
                    int index = indexAt(steps);
                    if (index < 0) {
                        index = steps < 0 ? 0 : items.size() - 1;
                    }
                    selected = index;
                    performClick();
                }
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onItemSelect(selected);
                }
                break;
        }
        return true;
    }
}
