/*
 * Splash screen that chooses between the main screen and the guide. init reads the isFirstIn flag
 * from the first_pref preferences. A returning user gets the SDKs started and a delayed GO_HOME
 * message. On a first launch a privacy dialog appears: its confirm button starts the SDKs and
 * queues GO_GUIDE, and its cancel button closes this screen. mhandler turns the delayed messages
 * into navigation, onDestroy drops any still pending, and location starts only from the permission
 * result, with its listener saving coordinates to shared preferences.
 */
package com.alvatix.tangsw.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.alvatix.tangsw.MainActivity;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.guide.GuideActivity;
import com.alvatix.tangsw.service.LocationService;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.view.PrivacyAgreementDialog;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.util.HashSet;
import java.util.Set;

/*** 
 * 启动界面
 */  
public class StartActivity extends AActivity {
	boolean isFirstIn = false;
	private static final int GO_HOME = 1000;
	private static final int GO_GUIDE = 1001;
	// 延迟5秒
	private static final long SPLASH_DELAY_MILLIS = 5000;
	private static final String SHAREDPREFERENCES_NAME = "first_pref";
	private CardView cdNotification;

	@Override
	public void init() {
		// A launch that lands on top of an existing task closes this copy instead of showing the
		// splash again.
		if (!isTaskRoot()) { //判断该Activity是不是任务空间的源Activity
			finish();
			return;
		}

		// 读取是否首次启动
		SharedPreferences settings = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
		isFirstIn = settings.getBoolean("isFirstIn", true);
		// Both branches write false, so only a launch whose dialog is confirmed reaches the guide;
		// cancelling leaves the flag true and the dialog appears again next time.
		if (!isFirstIn) {
			// 进行相关初始化工作
			initSDK();
			// 延迟后跳转到MainActivity
			mhandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
			// 改变文件中的值
			SharedPreferences settingss = getSharedPreferences(SHAREDPREFERENCES_NAME, 0);
			SharedPreferences.Editor editorr = settingss.edit();
			editorr.putBoolean("isFirstIn", false);
			editorr.commit();
		} else {
			//第一次安装就使用弹窗
			PrivacyAgreementDialog myDialog = new PrivacyAgreementDialog(activity);
			myDialog.setTitle("欢迎使用道合唐僧网!");
			myDialog.setMessage("");
			myDialog.setYesOnclickListener("确定", new PrivacyAgreementDialog.onYesOnclickListener() {
				@Override
				public void onYesClick() {
					myDialog.dismiss();
					initSDK();
					mhandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
					// Read before the commit below, so it still holds the value stored before this
					// launch.
					isFirstIn = settings.getBoolean("isFirstIn", true);
					// 改变文件中的值
					SharedPreferences settingss = getSharedPreferences(SHAREDPREFERENCES_NAME, 0);
					SharedPreferences.Editor editorr = settingss.edit();
					editorr.putBoolean("isFirstIn", false);
					editorr.commit();
				}
			});
			myDialog.setNoOnclickListener("取消", new PrivacyAgreementDialog.onNoOnclickListener() {
				@Override
				public void onNoClick() {
					myDialog.dismiss();
					finish();
				}
			});
			myDialog.show();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Removing pending messages stops a delayed GO_HOME or GO_GUIDE from opening a screen
		// after this one is gone; locationService is null unless the permission result started it.
		mhandler.removeCallbacksAndMessages(null);
		if (locationService != null) {
			locationService.unregisterListener(mListener);
			locationService.stop();
		}
		super.onDestroy();
	}

	/**
	 * 初始化扩展第三方以及定位
	 */
	public void initSDK() {
		//跳转打开定位开关
		boolean isopen = Tools.isOPen(StartActivity.this);
		if (!isopen) {
			Tools.openGPS(this);
		}

		//极光推送
		JPushInterface.init(this);
		JPushInterface.resumePush(this);
		Set<String> set = new HashSet<>();
		set.add("andfixdemo");
		JPushInterface.setTags(this, set, null);

		//腾讯Bugly，关闭自动检查更新
		Beta.autoCheckUpgrade = false;
		// autoCheckUpgrade is set before Bugly.init so the setting is already in place when Bugly
		// starts.
		Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
	}

	/**
	 * 跳转到主界面
	 */
	private void goHome() {
		Intent intent = new Intent(StartActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 跳转到引导界面
	 */
	private void goGuide() {
		Intent intent = new Intent(StartActivity.this, GuideActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Bound to the thread that created the activity; the message's what value selects the target,
	 * and both targets finish this screen.
	 */
	private Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case GO_HOME:
					goHome();
					break;
				case GO_GUIDE:
					goGuide();
					break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public int setlayout() {
		return R.layout.activity_start;
	}

	//定位服务
	private LocationService locationService;

	/***
	 * 定位结果回调，重写onReceiveLocation方法
	 */
	private BDLocationListener mListener = new BDLocationListener() {

		@Override
		public void onConnectHotSpotMessage(String hotSpotId, int hotSpotState) {

		}

		// Ignores null results and those whose type is 167; any other result's coordinates are
		// saved as strings.
		@Override
		public void onReceiveLocation(BDLocation location) {
			//获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
			if (null != location && location.getLocType() != 167) {
				// 可以在此获取经纬度
				System.out.println(">>longitude>>>" + location.getLongitude());
				System.out.println(">>latitude>>>" + location.getLatitude());
				//保存经纬度
				MySharedPreference.save("longitude", location.getLongitude() + "", getApplicationContext());
				MySharedPreference.save("latitude", location.getLatitude() + "", getApplicationContext());
				//获取到定位，销毁服务
				if ((location.getLongitude() + "").equals(4.9E-324 + "")) {

				} else {
					// Reached unless the longitude's text equals that of 4.9E-324; in that case
					// the service keeps running and later results overwrite the saved values.
					locationService.unregisterListener(mListener); //注销掉监听
					locationService.stop(); //停止定位服务
				}
			}
		}

	};

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 10086) {
			// Location starts only when request 10086 returns at least two results with the first
			// two granted; otherwise the fixed coordinates below are saved as strings.
			if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				//			定位
				locationService = new LocationService(getApplicationContext());
				//注册监听
				locationService.registerListener(mListener);
				locationService.setLocationOption(locationService.getDefaultLocationClientOption());
				locationService.start();
			} else {
				//没有定位权限，使用默认经纬度
				MySharedPreference.save("longitude", "120.155018", getApplicationContext());
				MySharedPreference.save("latitude", "30.300211", getApplicationContext());
			}

		}

	}

}
