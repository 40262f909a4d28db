/*
 * Shows a web page inside the screen. init() sets the title, enables JavaScript, keeps navigation
 * inside the WebView and loads the address saved in shared preferences under "uservipruleurl".
 */
package com.alvatix.tangsw.activity.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.utils.MySharedPreference;

import butterknife.BindView;

/**
 * 会员说明: the VIP rules page whose address GetAppConfig stores in pref "uservipruleurl".
 */
public class VipExplainActivity extends AActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_vip)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_vip_explain;
    }

    @Override
    public void init() {
        tvTitle.setText("会员说明");
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, following a link would hand the URL to an outside browser app.
        // With one set, pages open in this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(MySharedPreference.get("uservipruleurl", "", getApplicationContext()));
    }
}
