/*
 * Runs a five-tab main screen. Each tab view carries a fragment's canonical class name as its tag,
 * and one shared click listener uses that tag. On a click, freshTab moves the selected state, and
 * addOrShowFragment hides the current fragment and adds or shows the target in the fl_root
 * container. getFragmentByTabView reuses a fragment already registered under the tag and creates
 * one by reflection only when none exists, so each tab keeps a single instance. The selected tab's
 * view id survives recreation through the saved state. Two stored preference flags can redirect
 * the starting tab.
 */
package com.alvatix.tangsw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dhunt.yb.util.Utils;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.fragment.FourFragment;
import com.alvatix.tangsw.fragment.LifeServiceFragment;
import com.alvatix.tangsw.fragment.OneFragment;
import com.alvatix.tangsw.fragment.ThreeFragment;
import com.alvatix.tangsw.fragment.TwoFragment;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AActivity {

    @BindView(R.id.fl_root)
    FrameLayout flRoot;

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_life_service)
    TextView tvLifeService;

    TextView tvPoint;
    /**
     * select is the tab chosen during onCreate. lastSelect is the tab currently marked selected,
     * and its id is what onSaveInstanceState writes.
     */
    View select, lastSelect;
    /**
     * Holds the fragment last committed as visible, or null before the first tab is shown.
     * addOrShowFragment compares against it and hides it.
     */
    Fragment currentFragment;
    private boolean isRestart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be cleared before super.onCreate, because AActivity.onCreate reads it there to
        // decide whether to install swipe-back. Setting it later would not undo that setup.
        isCanSlideClose = false;
        // super.onCreate inflates the layout, binds the TextViews and calls init, so the bound
        // views below are only usable after this call.
        super.onCreate(savedInstanceState);
        tvOne.setOnClickListener(tabClick);
        // The tag is the lookup key. getFragmentByTabView uses it both as the fragment manager tag
        // and as the class name passed to Class.forName.
        tvOne.setTag(OneFragment.class.getCanonicalName());
        tvTwo.setOnClickListener(tabClick);
        tvTwo.setTag(TwoFragment.class.getCanonicalName());
        tvThree.setOnClickListener(tabClick);
        tvThree.setTag(ThreeFragment.class.getCanonicalName());
        tvFour.setOnClickListener(tabClick);
        tvFour.setTag(FourFragment.class.getCanonicalName());
        tvLifeService.setOnClickListener(tabClick);
        tvLifeService.setTag(LifeServiceFragment.class.getCanonicalName());
        select = tvOne;
        // On a recreated activity the saved tab id is used, falling back to tv_one when the key is
        // absent. isRestart records that the activity was restored.
        if (savedInstanceState != null) {
            Utils.clearAllFragments(this);
            // For example, if tv_three was selected before recreation, its id comes back here and
            // that tab is clicked again below.
            select = this.findViewById(savedInstanceState.getInt("selectTabID", R.id.tv_one));
            isRestart = true;
        }
        // The starting tab goes through the same listener as a user click. So for tabs three and
        // four with no stored user id, LoginActivity starts and no fragment is added yet.
        tabClick.onClick(select);

        // A value of "2" for "isJ" switches to tab two after the initial selection. The flag is
        // then reset to an empty string so the redirect happens once. "isLifeService" works the
        // same way with value "1".
        if (MySharedPreference.get("isJ", "", getApplicationContext()).equals("2")) {
            freshTab(tvTwo);
            addOrShowFragment(getSupportFragmentManager().beginTransaction(),
                    getFragmentByTabView((String) tvTwo.getTag()));
            MySharedPreference.save("isJ", "", getApplicationContext());
        } else if (MySharedPreference.get("isLifeService", "", getApplicationContext()).equals("1")) {
            //进入生活缴费
            freshTab(tvLifeService);
            addOrShowFragment(getSupportFragmentManager().beginTransaction(),
                    getFragmentByTabView((String) tvLifeService.getTag()));
            MySharedPreference.save("isLifeService", "", getApplicationContext());
        }
    }


    /**
     * Runs from AActivity.onCreate before the tab listeners are wired, so the config request
     * starts before any tab is shown.
     */
    @Override
    public void init() {
        //获取页面配置信息
        this.GetAppConfig();
    }

    View.OnClickListener tabClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tabs three and four need a non-empty "userid" preference. Without one, the click
            // only opens LoginActivity, leaving the selected tab and the current fragment
            // unchanged.
            if (v == tvFour || v == tvThree) {
                if (MySharedPreference.get("userid", "", getApplicationContext()).equals("")) {
                    Intent in = new Intent(activity, LoginActivity.class);
                    startActivity(in);
                } else {
                    freshTab(v);
                    addOrShowFragment(getSupportFragmentManager().beginTransaction(),
                            getFragmentByTabView((String) v.getTag()));
                }
            } else {
                freshTab(v);
                addOrShowFragment(getSupportFragmentManager().beginTransaction(),
                        getFragmentByTabView((String) v.getTag()));
            }
        }
    };

    //刷新tab  把上一个选中的ui 关闭  把点击的选中
    private void freshTab(View selectTab) {
        selectTab.setSelected(true);
        // Clicking the same tab twice keeps it selected instead of toggling it off.
        if (lastSelect != null && lastSelect != selectTab) {
            lastSelect.setSelected(false);
        }
        lastSelect = selectTab;
    }

    private void addOrShowFragment(FragmentTransaction transaction, Fragment targetFragment) {
        // Clicking the tab already shown returns here, and the transaction is never committed.
        if (currentFragment == targetFragment)
            return;
        // The first fragment is added without hiding anything. Later ones hide the current
        // fragment, then either add the target with its class name as tag on a first visit or just
        // show it again.
        if (currentFragment == null) {
            transaction.add(R.id.fl_root, targetFragment, targetFragment.getClass().getCanonicalName()).commit();
        } else {
            if (!targetFragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.fl_root, targetFragment, targetFragment.getClass().getCanonicalName()).commit();
            } else {
                transaction.hide(currentFragment).show(targetFragment).commit();
            }
        }
        currentFragment = targetFragment;
    }

    /**
     * Returns the fragment already registered under this tag, building a fresh instance only when
     * none is registered.
     */
    private Fragment getFragmentByTabView(String canonical_name) {
        // This finds fragments added earlier by addOrShowFragment, which registers each one under
        // the same canonical name.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(canonical_name);
        if (fragment == null) {
            //Fragment不存在时new一个
            try {
                // Requires a public no-argument constructor. If reflection throws, the trace is
                // printed and null is returned.
                fragment = (Fragment) Class.forName(canonical_name).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    @Override
    public int setlayout() {
        return R.layout.ac_main;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If no tab was ever selected, nothing is written, and onCreate then falls back to tv_one.
        if (lastSelect != null) {
            outState.putInt("selectTabID", lastSelect.getId());
        }
    }

    //记录页面的配置信息
    public void GetAppConfig() {
        // The progress dialog opened here is closed in both callbacks. The request sends terminal
        // "2".
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("terminal", "2");
        Requrst.Requset(AppHttpUrl.GetAppConfig, hashMap, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e(">>返回参数>>>", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // On status 0, eight string fields of "result" are copied into preferences
                    // under the same key names. Otherwise "result" is read as a message and shown
                    // as a toast.
                    if (jsonObject.getInt("status") == 0) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                        MySharedPreference.save("about", jsonObject1.getString("about"), getApplicationContext());
                        MySharedPreference.save("userrule", jsonObject1.getString("userrule"), getApplicationContext());
                        MySharedPreference.save("usehelp", jsonObject1.getString("usehelp"), getApplicationContext());
                        MySharedPreference.save("servertel", jsonObject1.getString("servertel"), getApplicationContext());
                        MySharedPreference.save("newversions", jsonObject1.getString("newversions"), getApplicationContext());
                        MySharedPreference.save("appupdateurl", jsonObject1.getString("appupdateurl"), getApplicationContext());
                        MySharedPreference.save("topuprate", jsonObject1.getString("topuprate"), getApplicationContext());
                        MySharedPreference.save("uservipruleurl", jsonObject1.getString("uservipruleurl"), getApplicationContext());
                    } else {
                        showToast(jsonObject.getString("result"));
                    }
                } catch (JSONException e) {
                    // A missing field stops the copying partway. Fields saved before it stay
                    // saved.
                    e.printStackTrace();
                }
                // Placed after the try/catch so the dialog closes on success and on parse failure
                // alike.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int perCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(perCode, permissions, grantResults);

        // Only request code 10086 is handled. It counts as granted only when at least two results
        // exist and the first two equal 0, the value of PackageManager.PERMISSION_GRANTED. For
        // example, a one-element array goes to the failure branch.
        if (perCode == 10086) {//输入相对应的请求码
            if (grantResults.length > 1 && grantResults[0] == 0 && grantResults[1] == 0) {
                //授权通过
                Fragment fragmentByTabView = getFragmentByTabView(OneFragment.class.getCanonicalName());
                if (fragmentByTabView instanceof OneFragment) {
                    ((OneFragment) fragmentByTabView).permissionCallback(true);
                }
            } else {
                //授权失败
                Fragment fragmentByTabView = getFragmentByTabView(OneFragment.class.getCanonicalName());
                if (fragmentByTabView instanceof OneFragment) {
                    ((OneFragment) fragmentByTabView).permissionCallback(false);
                }
            }
        }

    }

}
