/*
 * Shows one forum post. The header is filled from intent extras, and on every resume a detail
 * request fetches the counts, the favorite and like state and a detail URL, which is loaded into
 * the WebView. The favorite and like buttons need a stored userid; each sends a toggle request and
 * sets the icon and count from the reply's status 0 or 1. The overflow button opens a bottom popup
 * that either hides the post on the server and closes the screen, or opens the report screen. The
 * comment button opens LuntanCommentActivity. Every request and child screen uses the same intent
 * extra "id".
 */
package com.alvatix.tangsw.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

//论坛详情
public class LuntanDetailActivity extends AActivity {
    @BindView(R.id.iv_head_activity_weipaiquan_listdetail)
    ImageView ivHead;
    @BindView(R.id.tv_name_activity_weipaiquan_listdetail)
    TextView tvName;
    @BindView(R.id.tv_time_activity_weipaiquan_listdetail)
    TextView tvTime;
    @BindView(R.id.tv_tag_activity_weipaiquan_listdetail)
    TextView tvTag;
    @BindView(R.id.wv_msg_activity_weipaiquan_listdetail)
    WebView webView;
    /**
     * Set from the response's "detailurl" just before initWeb runs. It stays empty until a detail
     * request succeeds.
     */
    String weburl = "";
    @BindView(R.id.iv_save_weipaiquan_listdetail)
    ImageView ivSave;
    @BindView(R.id.iv_like_weipaiquan_listdetail)
    ImageView ivLike;
    @BindView(R.id.tv_msg_luntan_save)
    TextView tvFavoritecount;
    @BindView(R.id.tv_msg_luntan_comment)
    TextView tvCommentcount;
    @BindView(R.id.tv_msg_luntan_like)
    TextView tvGoodcount;
    @BindView(R.id.iv_comment_weipaiquan_listdetail)
    ImageView ivComment;
    /**
     * Used only by the favorite branch of onClick; the like branch declares its own local.
     */
    Intent intent;

    @Override
    public int setlayout() {
        return R.layout.ac_luntan_detail;
    }

    /**
     * Name, time and avatar come straight from the intent. Counts and state come later from
     * GetBBSInfo.
     */
    @Override
    public void init() {
        tvName.setText(getIntent().getStringExtra("name"));
        tvTime.setText(getIntent().getStringExtra("time"));
        Glide.with(getApplicationContext()).load(getIntent().getStringExtra("logo")).into(ivHead);
    }

    /**
     * Runs each time the screen returns to the foreground, for example after the comment screen,
     * so counts refresh. Each run also configures the WebView again and reloads the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GetBBSInfo();//获取帖子详情
    }

    @OnClick({R.id.fg_save, R.id.fg_like, R.id.fg_comment, R.id.iv_r})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_r:
                error_change();
                break;
            case R.id.fg_save:
                // No stored userid: open login and return before any request is sent.
                if (MySharedPreference.get("userid", "", getApplicationContext()).equals("")) {
                    intent=new Intent(this,LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                UserBBSFavorites();
                break;
            case R.id.fg_like:
                if (MySharedPreference.get("userid", "", getApplicationContext()).equals("")) {
                    Intent intent=new Intent(this,LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                UserBBSGood();
                break;
            // No login check here; the comment screen checks the login itself before posting.
            case R.id.fg_comment:
                Intent intent_comment = new Intent(this, LuntanCommentActivity.class);
                intent_comment.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(intent_comment);
                break;
        }
    }

    /**
     * Applies the WebView settings, exposes a script bridge and loads weburl. It is called from
     * GetBBSInfo's success path, so it repeats on every resume.
     */
    void initWeb() {
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webView.getSettings().setSupportZoom(true);//支持缩放
        webView.getSettings().setBuiltInZoomControls(true);//设置内置缩放控件
        webView.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
        webView.getSettings().setUseWideViewPort(true);//支持viewport
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//排版适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // Exposes the object held in activity to page scripts under the name "android".
        webView.addJavascriptInterface(activity,"android");//留给js调用
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(weburl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load rather than proceeding.
                handler.cancel();
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                System.out.println(">>>url>>"+url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("url", "" + url);
            }
        });
    }

    /**
     * Applies a JavaScript-enabled settings profile to a given WebSettings, with zoom supported
     * but no zoom controls shown.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setSettings(WebSettings setting) {
        setting.setJavaScriptEnabled(true);
        setting.setBuiltInZoomControls(false);
        setting.setDisplayZoomControls(false);
        setting.setSupportZoom(true);// 支持缩放
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
    }


//获帖子详情

    public void GetBBSInfo() {
        // Fetches the post detail for the "id" extra, adding the userid when one is stored. The
        // progress dialog is dismissed on every path.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // getExtras() requires the intent to carry extras; "id" is read from them.
        map.put("bbsid", getIntent().getExtras().getString("id"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext())))
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetBBSInfo, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String s) {
                System.out.print(">>返回参数>>>" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            // From here on jsonObject is the inner result object; the default
                            // branch still reads "result" from the outer object.
                            jsonObject = jsonObject.getJSONObject("result");
                            // Only the string "1" shows the filled favorite icon; any other value
                            // shows the empty one. The like flag below works the same way.
                            if (jsonObject.getString("isfavorite").equals("1")) {
                                ivSave.setImageResource(R.mipmap.icon_lt_sc2_3x);
                            } else {
                                ivSave.setImageResource(R.mipmap.icon_lt_sc_3x);
                            }
                            if (jsonObject.getString("isgood").equals("1")) {
                                ivLike.setImageResource(R.mipmap.icon_lt_dz2_3x);
                            } else {
                                ivLike.setImageResource(R.mipmap.icon_lt_dz_3x);
                            }
                            tvFavoritecount.setText("收藏(" + jsonObject.getString("favoritecount") + ")");
                            tvCommentcount.setText("评论(" + jsonObject.getString("commentcount") + ")");
                            tvGoodcount.setText("点赞(" + jsonObject.getString("goodcount") + ")");
                            tvTag.setText("阅读" + jsonObject.getString("clickcount"));
                            // Stores the page URL before initWeb reads it.
                            weburl = jsonObject.getString("detailurl");
                            initWeb();
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Tools.showToast(getApplicationContext(), e.toString());
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

//收藏论坛帖子

    public void UserBBSFavorites() {
        // Toggles the favorite on the server. Status 0 shows the filled icon and 1 the empty one;
        // in both cases "result" is the new count. Example: status 0 with result "5" shows the
        // filled icon and the text 收藏(5). No progress dialog is shown for this request.
        HashMap<String, String> map = new HashMap<>();
        map.put("bbsid", getIntent().getExtras().getString("id"));
        // Sent without an emptiness check; onClick returns early when no userid is stored.
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.UserBBSFavorites, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String s) {
                System.out.print(">>返回参数>>>" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            ivSave.setImageResource(R.mipmap.icon_lt_sc2_3x);
                            tvFavoritecount.setText("收藏(" + jsonObject.getString("result") + ")");
                            break;
                        case 1:
                            ivSave.setImageResource(R.mipmap.icon_lt_sc_3x);
                            tvFavoritecount.setText("收藏(" + jsonObject.getString("result") + ")");
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

//点赞论坛帖子

    public void UserBBSGood() {
        // Mirrors UserBBSFavorites for likes: status 0 means liked, 1 means not liked, and
        // "result" carries the new like count.
        HashMap<String, String> map = new HashMap<>();
        map.put("bbsid", getIntent().getExtras().getString("id"));
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.UserBBSGood, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String s) {
                Log.e(">>返回参数>>>", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            ivLike.setImageResource(R.mipmap.icon_lt_dz2_3x);
                            tvGoodcount.setText("点赞(" + jsonObject.getString("result") + ")");
                            break;
                        case 1:
                            ivLike.setImageResource(R.mipmap.icon_lt_dz_3x);
                            tvGoodcount.setText("点赞(" + jsonObject.getString("result") + ")");
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Builds a full-window popup with a transparent background, anchored at the bottom of the
     * decor view. It reuses the three text items of a shared layout, relabelled here as hide,
     * report and cancel. Tapping the ll_cancle area or the cancel text only dismisses it.
     */
    private void error_change() {
        View view = LayoutInflater.from(activity).inflate(R.layout.weipaiquan_error, null);
        TextView tvShield = (TextView) view.findViewById(R.id.tv_sex_male);
        tvShield.setText("不再显示本条论坛");
        tvShield.setTextColor(activity.getResources().getColor(R.color.red));
        TextView tvReport = (TextView) view.findViewById(R.id.tv_sex_female);
        tvReport.setText("举报");
        tvReport.setTextColor(activity.getResources().getColor(R.color.red));
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_sex_cancle);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.myPopupWindow);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        view.findViewById(R.id.ll_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes at once; the screen itself closes only when the hide request
                // later returns status 0.
                UserShieldBBS();
                popupWindow.dismiss();
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report screen receives the same post id.
                Intent intent = new Intent(getApplicationContext(), JuBaoActivity.class);
                intent.putExtra("id", getIntent().getExtras().getString("id"));
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }

//帖子屏蔽

    public void UserShieldBBS() {
        // Asks the server to hide this post for the stored user. On status 0 the activity
        // finishes; other statuses show the server message and keep the screen open.
        HashMap<String, String> map = new HashMap<>();
        map.put("bbsid", getIntent().getExtras().getString("id"));
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.UserShieldBBS, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String s) {
                Log.e(">>返回参数>>>", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            finish();
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }
}
