/*
 * Shows the signed-in user's profile tab, with avatar, name, favourite counts and a VIP badge,
 * plus a set of entries that each open another screen. Whenever the fragment resumes or is shown
 * again with a stored userid, GetUserInfo fetches the profile, writes each field into
 * MySharedPreference and then fills the views from those saved values. The same preferences drive
 * the other decisions here: an empty userid sends any tap to the login screen, and the cached
 * userlogo picks the avatar when the views are first set up. The share link and QR URL from the
 * last successful fetch are kept in fields for the personal code screen.
 */
package com.alvatix.tangsw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.MyApplication;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.mine.ApplyActivity;
import com.alvatix.tangsw.activity.mine.BuyVipActivity;
import com.alvatix.tangsw.activity.mine.MineJiFActivity;
import com.alvatix.tangsw.activity.mine.MineRrSActivity;
import com.alvatix.tangsw.activity.mine.MineShouCActivity;
import com.alvatix.tangsw.activity.mine.MineTieZActivity;
import com.alvatix.tangsw.activity.mine.PersonalCodeActivity;
import com.alvatix.tangsw.activity.mine.address.MineAddressActivity;
import com.alvatix.tangsw.activity.mine.group.MyGroupActivity;
import com.alvatix.tangsw.activity.mine.money.MineMoneyActivity;
import com.alvatix.tangsw.activity.mine.order.MineMainActivity;
import com.alvatix.tangsw.activity.mine.person.MinePersonMActivity;
import com.alvatix.tangsw.activity.mine.setting.Setting1Activity;
import com.alvatix.tangsw.activity.mine.wallet.MineTeamActivity;
import com.alvatix.tangsw.bean.ShareInfo;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.second.activity.mime.ShopsBalanceListActivity;
import com.alvatix.tangsw.second.activity.store.StoreOrderListActivity;
import com.alvatix.tangsw.utils.GlideCircleTransform;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.utils.UserInfoPre;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FourFragment extends BaseFragment {
    /**
     * Request code for the profile screen opened from the avatar; onActivityResult matches on it
     * to learn that the user may have signed out there.
     */
    private static final int REQ_PERSONAL = 17;
    /**
     * Share details and QR image URL from the most recent successful GetUserInfo. Both stay null
     * until one succeeds, and the tv_code tap passes whatever they hold at that moment.
     */
    private ShareInfo shareInfo;
    private String shareQrcodeUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife fills these fields with the views of the given ids; GetUserInfo and
     * onActivityResult write to them.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_shopfavoritescount)
    TextView tvShopfavoritescount;
    @BindView(R.id.tv_productfavoritescount)
    TextView tvProductfavoritescount;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected void findViews() {
        // The avatar comes from the cached userlogo, so a picture shows before any network reply.
        // An empty value skips Glide and shows the default icon, which is also the error image if
        // the load fails.
        if (!"".equals(MySharedPreference.get("userlogo", "", MyApplication.getInstance()))){
            Glide.with(getActivity())
                    .load(MySharedPreference.get("userlogo","",MyApplication.getInstance()))
                    .transform(new GlideCircleTransform(getActivity()))
                    .error(R.mipmap.icon_lt_ts_3x)
                    .into(ivHead);
        }else {
            ivHead.setImageResource(R.mipmap.icon_lt_ts_3x);
        }
    }

    @Override
    protected void configViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_four;
    }

    /**
     * One handler serves every tappable entry: ButterKnife routes each listed id here and the
     * switch picks the screen.
     */
    @OnClick({R.id.iv_head, R.id.ll_team, R.id.ll_apply, R.id.ll_order, R.id.ll_address,
            R.id.ll_group, R.id.ll_shangpu, R.id.ll_shangpin, R.id.ll_jifeng,
            R.id.ll_luntan, R.id.ll_more, R.id.ll_vip, R.id.ll_wallet, R.id.ll_ershou,
            R.id.ll_shops_wallet,R.id.tv_code,R.id.tv_store_order})
    public void onClick(View view) {
        // Every entry requires a stored userid. With none, the tap opens the login screen instead
        // of its target and the switch is never reached.
        if (TextUtils.isEmpty(MySharedPreference.get("userid", "", getContext()))) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_code:
                PersonalCodeActivity.start(getActivity(),shareQrcodeUrl,shareInfo);
                break;
            case R.id.tv_store_order:
                startActivity(new Intent(getActivity(), StoreOrderListActivity.class));
                break;
            case R.id.iv_head:
                // Started for a result so that onActivityResult can clear the header when the user
                // comes back signed out.
                startActivityForResult(new Intent(getContext(), MinePersonMActivity.class),REQ_PERSONAL);
                break;
            case R.id.ll_team:
                startActivity(new Intent(getActivity(), MineTeamActivity.class));
                break;
            case R.id.ll_address:
                // The address list opens with type 1. The shop and product favourites below share
                // MineShouCActivity and differ only in the outtype extra.
                Intent i1 = new Intent(getActivity(), MineAddressActivity.class);
                i1.putExtra("type", 1);
                startActivity(i1);
                break;
            case R.id.ll_apply:
                startActivity(new Intent(getActivity(), ApplyActivity.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(getActivity(), MineMainActivity.class));
                break;
            case R.id.ll_shangpu:
                Intent i2 = new Intent(getActivity(), MineShouCActivity.class);
                i2.putExtra("outtype", "shangpu");
                startActivity(i2);
                break;
            case R.id.ll_shangpin:
                Intent i3 = new Intent(getActivity(), MineShouCActivity.class);
                i3.putExtra("outtype", "shangpin");
                startActivity(i3);
                break;
            case R.id.ll_jifeng:
                startActivity(new Intent(getActivity(), MineJiFActivity.class));
                break;
            case R.id.ll_luntan:
                startActivity(new Intent(getActivity(), MineTieZActivity.class));
                break;
            case R.id.ll_more:
                startActivity(new Intent(getActivity(), Setting1Activity.class));
                break;
            case R.id.ll_vip:
                startActivity(new Intent(getActivity(), BuyVipActivity.class));
                break;
            case R.id.ll_wallet:
                startActivity(new Intent(getActivity(), MineMoneyActivity.class));
                break;
            case R.id.ll_shops_wallet:
                startActivity(new Intent(getActivity(), ShopsBalanceListActivity.class));
                break;
            case R.id.ll_group:
                startActivity(new Intent(getActivity(), MyGroupActivity.class));
                break;
            case R.id.ll_ershou:
                startActivity(new Intent(getActivity(), MineRrSActivity.class));
                break;
            default:
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the profile screen is handled, and only when userid has
        // since been emptied. In that case the name, both counts and the avatar are blanked so
        // that nothing of the previous user remains. If the user is still signed in, nothing
        // changes here, and onResume refetches afterwards.
        if(requestCode==REQ_PERSONAL&&resultCode==Activity.RESULT_OK){
            if (TextUtils.isEmpty(MySharedPreference.get("userid", "", getContext()))) {
                tvName.setText("");
                tvProductfavoritescount.setText("");
                tvShopfavoritescount.setText("");
                ivHead.setImageResource(R.mipmap.icon_lt_ts_3x);
            }
        }
    }
    /**
     * Posts the stored userid to the GetUserInfo endpoint and handles the reply in the callback;
     * both callers check first that userid is non-empty.
     */
    public void GetUserInfo() {

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.GetUserInfo, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String jsonobj) {
                Log.e(">>返回参数>>>", jsonobj);
                try {
                    JSONObject jsonObject = new JSONObject(jsonobj);
                    // Status 0 carries the profile in result. Status -97 clears the stored userid
                    // and opens login, so later resumes skip the fetch until the user signs in
                    // again. Any other status shows the result text as a toast.
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            JSONObject result = jsonObject.getJSONObject("result");
                            // Each field is saved before any view is touched. getString throws
                            // JSONException on a missing key, which jumps to the catch: keys saved
                            // before it stay stored, while the views and share fields after it
                            // keep their old values.
                            MySharedPreference.save("username", result.getString("username"), MyApplication.getInstance());
                            MySharedPreference.save("userlogo", result.getString("userlogo"), MyApplication.getInstance());
                            MySharedPreference.save("phone", result.getString("phone"), MyApplication.getInstance());
                            MySharedPreference.save("sex", result.getString("sex"), MyApplication.getInstance());
                            MySharedPreference.save("sexname", result.getString("sexname"), MyApplication.getInstance());
                            MySharedPreference.save("balance", result.getString("balance"), MyApplication.getInstance());
                            MySharedPreference.save("score", result.getString("score"), MyApplication.getInstance());
                            MySharedPreference.save("vip", result.getString("vip"), MyApplication.getInstance());
                            MySharedPreference.save("productfavoritescount", result.getString("productfavoritescount"), MyApplication.getInstance());
                            MySharedPreference.save("shopfavoritescount", result.getString("shopfavoritescount"), MyApplication.getInstance());
                            // Uses the same avatar rule as findViews, now with the logo that was
                            // just saved.
                            if (!"".equals(MySharedPreference.get("userlogo", "", MyApplication.getInstance()))) {
                                Glide.with(getActivity())
                                        .load(MySharedPreference.get("userlogo", "", MyApplication.getInstance()))
                                        .transform(new GlideCircleTransform(getActivity()))
                                        .error(R.mipmap.icon_lt_ts_3x)
                                        .into(ivHead);
                            } else {
                                ivHead.setImageResource(R.mipmap.icon_lt_ts_3x);
                            }
                            // The views are filled by reading back the preferences just written,
                            // so they show exactly what was stored.
                            tvName.setText(MySharedPreference.get("username", "", MyApplication.getInstance()));
                            tvProductfavoritescount.setText(MySharedPreference.get("productfavoritescount", "", MyApplication.getInstance()));
                            tvShopfavoritescount.setText(MySharedPreference.get("shopfavoritescount", "", MyApplication.getInstance()));
                            // Badge visibility comes from UserInfoPre.isVip(), called after the
                            // vip value has been saved.
                            if (UserInfoPre.isVip()) {
                                ivVip.setVisibility(View.VISIBLE);
                            } else {
                                ivVip.setVisibility(View.GONE);
                            }
                            // Share data is read last, so both fields are replaced only when every
                            // key before this point was present.
                            shareQrcodeUrl =result.getString("shareQrcodeUrl");
                            shareInfo=new ShareInfo(result.getString("shareUrl"),
                                    result.getString("shareTitle"),
                                    result.getString("shareDesc"),
                                    result.getString("shareLogo"),
                                    result.getString("shareimage"));
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getActivity());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getActivity(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception error) {
                // A network failure shows the exception text as a toast; nothing is saved or
                // cleared.
                Tools.showToast(getActivity(), error.toString());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches whenever the fragment is shown again with a userid, because hiding and showing
        // a fragment does not pass through onResume.
        if (!hidden && !"".equals(MySharedPreference.get("userid", "", MyApplication.getInstance()))) {
            GetUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume with a userid, including after returning from any screen
        // opened here, so the counts and avatar reflect changes made there.
        if (!"".equals(MySharedPreference.get("userid", "", MyApplication.getInstance()))) {
            GetUserInfo();
        }
    }
}
