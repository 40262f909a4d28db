/*
 * Builds rows for choosing a goods specification on top of XuAdapter. Each row is inflated from
 * item_specification and tagged with a HoldView.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.common.XuAdapter;
import com.alvatix.tangsw.common.XuAdapterListener;

/**
 *  选择型号
 */
public class SelectGoodsAdapter extends XuAdapter{

	public SelectGoodsAdapter(Context context, XuAdapterListener adapterListener) {
		super(context, adapterListener);
	}
	
	@Override
	public View onCreateView(ViewGroup parent){
		View view = layoutInflater.inflate(R.layout.item_specification, parent, false);

		HoldView holdView = new HoldView();
		holdView.tv_name = (TextView) view.findViewById(R.id.tv_name);

		// Storing the holder as the tag lets code that reuses this view reach tv_name through
		// getTag() instead of searching the layout again.
		view.setTag(holdView);
		return view;
	}

	public class HoldView {
		public TextView tv_name;
	}

}
