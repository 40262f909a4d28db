/*
 * Opens a titled screen whose WebView, with JavaScript on, loads the address stored in pref
 * "about".
 */
package com.alvatix.tangsw.activity.mine.setting;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.utils.MySharedPreference;

import butterknife.BindView;

/**
 * 平台介绍: the page whose address GetAppConfig stores in pref "about".
 */
public class Setting3Activity extends AActivity {
    /**
     * tvTitle and webView are filled by Setting3Activity_ViewBinding, so they are null until that
     * binding has run.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_setting3;
    }

    @Override
    public void init() {
        tvTitle.setText("平台介绍");
        // A WebView runs no JavaScript by default, so it is switched on before loading.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the pages the user navigates to inside this WebView instead
        // of passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(MySharedPreference.get("about", "", getApplicationContext()));
    }
}
