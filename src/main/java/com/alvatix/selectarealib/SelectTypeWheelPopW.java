/*
 * Shows a bottom popup with one wheel for choosing between two receipt methods, and reports the
 * choice through a callback. getInstance must be called before showPopw, because the popup is
 * inflated from the stored activity. The popup is built once on the first show and then reused, so
 * a later show keeps the last selection. The wheel listener updates the selected index and name.
 * The yes button sends these to the callback, and the no button calls cancel.
 */
package com.alvatix.selectarealib;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class SelectTypeWheelPopW {
	PopupWindow popW;
	private WheelView wheel1;
	private WheelView wheel2;
	private WheelView wheel3;
	// 选中的收货方式名称
	private String provinceName="";
	// 选中的收货方式序号
	private int provinceId = -1;
	Activity activity;
	TextView textView;
	SelectTypeWheelPopWOnClick onClick;
	/**
	 * The position of an entry is the id passed to sureOnClick; for example, choosing the second
	 * entry reports id 1.
	 */
	private String[] provinceList = new String[] { "自提", "送货上门" };
	private String[] provinceArray;

	public void getInstance(Activity activity) {// 初始
		this.activity = activity;
		Log.e("SelectTypeWheelW1",provinceList+"");
	}

	public PopupWindow showPopw(View view, SelectTypeWheelPopWOnClick onclick) {
		// The callback is replaced on every show, so the buttons always notify the most recent
		// caller; it must not be null, because both buttons call it directly.
		onClick = onclick;
		if (popW == null) {
			initPopw();
		}
		popW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		return popW;
	}

	private void initPopw() {
		View popw = LayoutInflater.from(activity).inflate(
				R.layout.popw_select_area, null);
		popW = new PopupWindow(popw, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popW.setFocusable(true);
		popW.setBackgroundDrawable(new BitmapDrawable());

		wheel1 = (WheelView) popw.findViewById(R.id.wheel1);
		wheel2 = (WheelView) popw.findViewById(R.id.wheel2);
		wheel3 = (WheelView) popw.findViewById(R.id.wheel3);
		// Only the first wheel is used; the other two are hidden.
		wheel2.setVisibility(View.GONE);
		wheel3.setVisibility(View.GONE);

		textView = (TextView) popw.findViewById(R.id.type);
		textView.setText("选择收货方式");

		wheel1.addChangingListener(new wheelListener());

		Button no = (Button) popw.findViewById(R.id.no);
		Button yes = (Button) popw.findViewById(R.id.yes);

		no.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popW.dismiss();
				onClick.cancleOnClick();
			}
		});
		yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popW.dismiss();
				onClick.sureOnClick(provinceId, provinceName);
			}
		});

		// 设置默认选项
		provinceName = provinceList[0];
		// These defaults mean that confirming without scrolling reports id 0 with the first name.
		provinceId = 0;
		wheel1.setViewAdapter(new ArrayWheelAdapter<String>(activity,
				provinceList));
		wheel1.setCurrentItem(0);
		wheel1.setVisibleItems(7);
	}

	class wheelListener implements OnWheelChangedListener {

		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			// Only changes on wheel1 update the selection, which keeps the index within
			// provinceList.
			if (wheel == wheel1) {
				provinceName = provinceList[newValue];
				provinceId = newValue;
			}
		}

	}
}
