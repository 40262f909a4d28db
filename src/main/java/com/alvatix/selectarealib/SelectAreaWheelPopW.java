/*
 * Drives a three-wheel area picker over the static AREAS table. The popup is inflated once, the
 * first time showPopw is called; it needs the activity stored earlier by getInstance. Three index
 * fields are shared state that changes cascade through: a new province rebuilds the cities and
 * resets the city to 0, and a new city rebuilds the districts and resets the district to 0. On
 * confirm, those indices are turned into codes and names from the table.
 */
package com.alvatix.selectarealib;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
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

/**
 * Province / city / district picker on the three wheels of popw_select_area.
 */
public class SelectAreaWheelPopW {
	/**
	 * Built lazily in showPopw and then kept, so the wheels and indices survive between openings.
	 */
	PopupWindow popW;
	private WheelView wheel1;
	private WheelView wheel2;
	private WheelView wheel3;
	// 当前选中的省、市、区序号
	private int provinceIndex;
	/**
	 * Zero-based among the city rows of the current province; the table row is cityIndex + 1
	 * because row 0 is the province itself.
	 */
	private int cityIndex;
	/**
	 * Selects the district pair in the city row: its code is at 2 + 2 * areaIndex and its name at
	 * 3 + 2 * areaIndex.
	 */
	private int areaIndex;
	Activity activity;
	SelectAreaWheelPopWOnClick onClick;

	/**
	 * Area table. Each province: first row {code, name}; every further row is one city:
	 * {code, name, districtCode, districtName, districtCode, districtName, ...}.
	 */
	private static final String[][][] AREAS = {
			{{"110000", "北京市"},
					{"110100", "北京市", "110101", "东城区", "110102", "西城区", "110105", "朝阳区", "110106", "丰台区", "110108", "海淀区"}},
			{{"310000", "上海市"},
					{"310100", "上海市", "310101", "黄浦区", "310104", "徐汇区", "310105", "长宁区", "310115", "浦东新区"}},
			{{"320000", "江苏省"},
					{"320100", "南京市", "320102", "玄武区", "320104", "秦淮区", "320105", "建邺区", "320106", "鼓楼区"},
					{"320500", "苏州市", "320505", "虎丘区", "320506", "吴中区", "320507", "相城区", "320508", "姑苏区"}},
			{{"330000", "浙江省"},
					{"330100", "杭州市", "330102", "上城区", "330105", "拱墅区", "330106", "西湖区", "330108", "滨江区"},
					{"330200", "宁波市", "330203", "海曙区", "330205", "江北区", "330212", "鄞州区"}},
			{{"370000", "山东省"},
					{"370100", "济南市", "370102", "历下区", "370103", "市中区", "370104", "槐荫区", "370105", "天桥区"},
					{"370200", "青岛市", "370202", "市南区", "370203", "市北区", "370212", "崂山区"}},
			{{"410000", "河南省"},
					{"410100", "郑州市", "410102", "中原区", "410103", "二七区", "410104", "管城回族区", "410105", "金水区"}},
			{{"420000", "湖北省"},
					{"420100", "武汉市", "420102", "江岸区", "420103", "江汉区", "420106", "武昌区", "420111", "洪山区"}},
			{{"440000", "广东省"},
					{"440100", "广州市", "440104", "越秀区", "440105", "海珠区", "440106", "天河区", "440111", "白云区"},
					{"440300", "深圳市", "440303", "罗湖区", "440304", "福田区", "440305", "南山区", "440306", "宝安区"}},
			{{"510000", "四川省"},
					{"510100", "成都市", "510104", "锦江区", "510105", "青羊区", "510106", "金牛区", "510107", "武侯区"}},
	};

	/**
	 * Must be called before showPopw, since inflation needs this activity.
	 */
	public void getInstance(Activity activity) {
		this.activity = activity;
	}

	/**
	 * provinceIndex is the province the wheels start on when the popup is first built. The popup
	 * is then reused, so a reopened picker keeps the last choice; only the callback is replaced.
	 */
	public PopupWindow showPopw(View view, int provinceIndex, SelectAreaWheelPopWOnClick onclick) {
		onClick = onclick;
		// Only the first call uses provinceIndex; later calls show the existing popup as it was
		// left.
		if (popW == null) {
			initPopw(provinceIndex);
		}
		popW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		return popW;
	}

	private void initPopw(int startProvince) {
		View popw = LayoutInflater.from(activity).inflate(R.layout.popw_select_area, null);
		popW = new PopupWindow(popw, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popW.setFocusable(true);
		popW.setBackgroundDrawable(new BitmapDrawable());

		wheel1 = (WheelView) popw.findViewById(R.id.wheel1);
		wheel2 = (WheelView) popw.findViewById(R.id.wheel2);
		wheel3 = (WheelView) popw.findViewById(R.id.wheel3);

		TextView textView = (TextView) popw.findViewById(R.id.type);
		textView.setText("选择所在地区");

		Button no = (Button) popw.findViewById(R.id.no);
		Button yes = (Button) popw.findViewById(R.id.yes);
		no.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popW.dismiss();
				// The callback is read through the field, so it is always the one passed to the
				// latest showPopw.
				onClick.cancleOnClick();
			}
		});
		yes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popW.dismiss();
				// Example: provinceIndex 2, cityIndex 1 and areaIndex 2 give row 2 of 江苏省, which
				// is 苏州市 with code 320500, and then city[6] "320507" with city[7] "相城区". The code
				// strings are parsed to int.
				String[][] province = AREAS[provinceIndex];
				String[] city = province[cityIndex + 1];
				onClick.sureOnClick(Integer.parseInt(province[0][0]), Integer.parseInt(city[0]),
						Integer.parseInt(city[2 + areaIndex * 2]), province[0][1], city[1],
						city[3 + areaIndex * 2]);
			}
		});

		String[] provinceNames = new String[AREAS.length];
		for (int i = 0; i < AREAS.length; i++) {
			provinceNames[i] = AREAS[i][0][1];
		}
		// An out-of-range start falls back to the first province, so AREAS[provinceIndex] cannot
		// go out of bounds.
		provinceIndex = (startProvince >= 0 && startProvince < AREAS.length) ? startProvince : 0;
		wheel1.setViewAdapter(new ArrayWheelAdapter<String>(activity, provinceNames));
		wheel1.setCurrentItem(provinceIndex);
		wheel1.setVisibleItems(7);
		wheel2.setVisibleItems(7);
		wheel3.setVisibleItems(7);
		// Fills the city and district wheels for the starting province and sets cityIndex and
		// areaIndex to 0.
		showCities();

		// The change listener is attached only after all three wheels hold their first data. One
		// instance serves every wheel and tells them apart by identity.
		OnWheelChangedListener listener = new wheelListener();
		wheel1.addChangingListener(listener);
		wheel2.addChangingListener(listener);
		wheel3.addChangingListener(listener);
	}

	// 省变化后刷新市，并选中第一个市
	private void showCities() {
		String[][] province = AREAS[provinceIndex];
		// Every row after row 0 is a city, so a province with rows {province, city, city} gives
		// two city names.
		String[] cityNames = new String[province.length - 1];
		for (int i = 1; i < province.length; i++) {
			cityNames[i - 1] = province[i][1];
		}
		// Reset before showAreas, which reads cityIndex to pick the row.
		cityIndex = 0;
		wheel2.setViewAdapter(new ArrayWheelAdapter<String>(activity, cityNames));
		wheel2.setCurrentItem(0);
		showAreas();
	}

	// 市变化后刷新区，并选中第一个区
	private void showAreas() {
		String[] city = AREAS[provinceIndex][cityIndex + 1];
		// The first two entries are the city's own code and name. Ningbo's row of 8 entries gives
		// (8 - 2) / 2 = 3 districts.
		String[] areaNames = new String[(city.length - 2) / 2];
		for (int i = 0; i < areaNames.length; i++) {
			areaNames[i] = city[3 + i * 2];
		}
		areaIndex = 0;
		wheel3.setViewAdapter(new ArrayWheelAdapter<String>(activity, areaNames));
		wheel3.setCurrentItem(0);
	}

	class wheelListener implements OnWheelChangedListener {

		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			if (wheel == wheel1) {
				provinceIndex = newValue;
				showCities();
			} else if (wheel == wheel2) {
				cityIndex = newValue;
				showAreas();
			} else if (wheel == wheel3) {
				areaIndex = newValue;
			}
		}
	}
}
