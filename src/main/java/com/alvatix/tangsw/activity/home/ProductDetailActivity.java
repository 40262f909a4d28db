/*
 * Shows one product, fetched by the "productid" extra, and sends the user on to ordering,
 * favoriting, calling the shop, the shop page, comments or sharing. init binds the views, sets up
 * the WebView, then sends the product-detail and user-info requests. The detail response fills the
 * views, keeps the raw result JSON in dataJson and the parsed ProductDetail in productDetail, and
 * starts loading the share image into bitmap. Several click handlers and every share path read
 * productDetail, so they need that response to have arrived first. The share popup reports the
 * chosen channel through handler, and the QQ and Weibo SDKs report back through onActivityResult
 * and onNewIntent.
 */
package com.alvatix.tangsw.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.share.HYWXShareFunc;
import com.alvatix.tangsw.activity.share.HYWeiboShareFunc;
import com.alvatix.tangsw.activity.share.ShareBean;
import com.alvatix.tangsw.activity.share.ShareType;
import com.alvatix.tangsw.adapter.SelectGoodsAdapter;
import com.alvatix.tangsw.bean.ProductDetail;
import com.alvatix.tangsw.bean.ProductDetailBanner;
import com.alvatix.tangsw.common.MyDialog;
import com.alvatix.tangsw.common.MyDialogOnClick;
import com.alvatix.tangsw.common.RequestPer;
import com.alvatix.tangsw.common.XuAdapterListener;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.second.utils.ShareUtils;
import com.alvatix.tangsw.utils.GlideImageLoader;
import com.alvatix.tangsw.utils.GlideRoundTransform;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.utils.UserInfoPre;
import com.alvatix.tangsw.view.PopupShare;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the screen itself, it is the Weibo response callback target: onNewIntent hands incoming
 * intents to the Weibo API with this as the receiver.
 */
public class ProductDetailActivity extends AActivity implements IWeiboHandler.Response {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vipfee)
    TextView vipfee;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.mi)
    TextView mi;
    @BindView(R.id.unusetime)
    TextView unusetime;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.oldprice)
    TextView oldprice;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.fee0)
    TextView fee0;
    @BindView(R.id.commentNum)
    TextView commentNum;
    @BindView(R.id.payNum)
    TextView payNum;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.usetime)
    TextView usetime;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.item)
    LinearLayout item;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.usertime)
    TextView usertime;
    @BindView(R.id.lay_shop)
    LinearLayout lay_shop;
    @BindView(R.id.tvColonelProduct)
    TextView tvColonelProduct;
    @BindView(R.id.tvGeneralizeProduct)
    TextView tvGeneralizeProduct;
    @BindView(R.id.goodsmome)
    TextView goodsmome;
    @BindView(R.id.totalfee)
    TextView totalfee;
    @BindView(R.id.jun)
    TextView jun;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvMoodsProduct)
    TextView tvMoodsProduct;
    /**
     * Raw star string from the detail response, forwarded to the comment list screen; it stays
     * empty until the detail request succeeds.
     */
    String star = "";


    Intent intent;
    /**
     * Unparsed "result" object of the detail response, passed unchanged to every order screen so
     * they can rebuild the product without a new request.
     */
    String dataJson = "";
    /**
     * Null until the detail request returns status 0; every reader except the share button's click
     * case dereferences it without a check.
     */
    ProductDetail productDetail;
    TextView tv_vipfee, tv_productFee, tv_productName, tv_productGui, tv_totalfee;
    RecyclerView GuiRv;
    SelectGoodsAdapter selectAdapter;
    /**
     * Index into the sizecolor list of the highlighted spec; it starts at 0, so the first spec is
     * selected and its priceid captured when the grid first binds.
     */
    int selectpos;
    PopupWindow popupWindow;
    /**
     * Price id of the selected spec, written by the grid's bind callback and sent with the popup's
     * buy button; it stays empty when the product has no specs.
     */
    String priceid = "";
    /**
     * Two fixed decimals with at least one integer digit, e.g. 5 formats as "5.00" and 0.5 as
     * "0.50".
     */
    DecimalFormat fnum;
    /**
     * Checked by both buy buttons for users who are not VIP; each share channel sets it to true,
     * and so do from == 1 and a VIP user-info response.
     */
    boolean isShare = true;
    /**
     * Set only by the user-info response; it decides whether the spec popup's buy button skips the
     * share check.
     */
    boolean isVip;
    Tencent mTencent;
    /**
     * Thumbnail handed to every share channel; it holds the launcher icon until the share image
     * finishes loading, so an early share uses the icon.
     */
    Bitmap bitmap = null;
    private IWeiboShareAPI mWeiboShareAPI;
    IUiListener qqShareListener;
    /**
     * Launch extra; when it is 1 the "sell" view is shown, every VIP price text is blanked, and
     * the value is forwarded to the order screens.
     */
    int from = 0;
    @BindView(R.id.iv_r)
    ImageView ivR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to the layout once the base class has set the content view.
        ButterKnife.bind(this);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void init() {
        // Reads "from" before anything else, because the visibility of the sell view and later
        // price texts depend on it.
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        if (from == 1) {
            isShare = true;
        }
        // Bound again here so the views exist before this method starts writing text and
        // visibility into them.
        ButterKnife.bind(this);
        tvTitle.setText("商品详情");
        fee0.setText("抢购价：");
        fnum = new DecimalFormat("##0.00");
        iv_share.setVisibility(View.VISIBLE);
        ivR.setVisibility(View.VISIBLE);
        findViewById(R.id.sell).setVisibility(from == 1 ? View.VISIBLE : View.GONE);
        ivR.setImageResource(R.mipmap.icon_sc);
        oldprice.getPaint().setAntiAlias(true);
        // Replaces the paint flags outright, keeping anti-aliasing while adding the strike-through
        // so the market price reads as crossed out.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The WebView is configured before the detail request is sent, because the response loads
        // the product's detail page into it.
        initWeb();
        // The detail and user-info requests run independently, and either may finish first; only
        // the detail response fills the screen.
        GetShopProductInfo();
        getUserInfo();

        // QQ SDK instance used by shareToQQ; the listener below shows the SDK's completion object
        // or error message as a toast, and ignores a cancel.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        qqShareListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                showToast(o.toString());
            }

            @Override
            public void onError(UiError uiError) {
                showToast(uiError.errorMessage);
            }

            @Override
            public void onCancel() {
            }
        };
        // Registers this app with the Weibo client so the later share in shareWp and the response
        // handling in onNewIntent can work.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
    }

    /**
     * Sets the WebView to show the product's detail page scaled to the screen width, zoomable with
     * pinch but without on-screen zoom buttons.
     */
    void initWeb() {
        // No cache is used, so each visit fetches the detail page again.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setSupportZoom(true); //支持缩放
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setUseWideViewPort(true);   //设置此属性，可任意比例缩放
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode only exists from API 21, so it is set just on those versions.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setDomStorageEnabled(true); //支持DOM storage
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAppCacheEnabled(true);
        // Exposes this activity to the page's JavaScript under the name "android"; only methods
        // the platform allows for such bridges are reachable from the page.
        webview.addJavascriptInterface(activity, "android");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                return super.shouldOverrideUrlLoading(view, s);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose certificate fails, so the detail
                // area stays blank instead of showing it.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                System.out.println(">>>url>>" + url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }


    @OnClick({R.id.assess, R.id.bt_pay,R.id.iv_r, R.id.lay_shop,R.id. lay_call,R.id. iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // The share popup would later read productDetail through handler, so sharing is
                // blocked until the detail has loaded.
                if (productDetail == null) {
                    showToast("分享数据为空");
                    return;
                }
                new PopupShare(activity, handler, view);
                break;
            case R.id.iv_r:
                // An empty saved "userid" means not logged in, so the login screen opens instead
                // of the favorite toggle.
                if (MySharedPreference.get("userid", "", getApplicationContext()).equals("")) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    UserShopProductFavorites();
                }
                break;
            case R.id.lay_call:
                // Confirmation dialog showing the shop phone; only the confirm button places the
                // call through Tools.callPhone.
                new MyDialog(this, -1, "", productDetail.getShopphone(), "呼叫", "取消", null, new MyDialogOnClick() {
                    @Override
                    public void sureOnClick(View v) {
                        Tools.callPhone(ProductDetailActivity.this, productDetail.getShopphone());
                    }

                    @Override
                    public void cancleOnClick(View v) {

                    }
                }).show();
                break;
            case R.id.lay_shop:
                intent = new Intent(getApplicationContext(), BusinessDetailActivity.class);
                intent.putExtra("shopid", productDetail.getShopid());
                startActivity(intent);
                break;
            case R.id.assess:
                intent = new Intent(getApplicationContext(), CommentListActivity.class);
                // The product id is taken from the launching intent, not from productDetail, so
                // this works before the detail has loaded.
                intent.putExtra("productid", getIntent().getStringExtra("productid"));
                intent.putExtra("star", star);
                startActivity(intent);
                break;
            case R.id.bt_pay:
                if (MySharedPreference.get("userid", "", getApplicationContext()).equals("")) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    // While isShare is false a non-VIP user only gets a toast asking them to share
                    // first.
                    if (!isShare) {
                        showToast("非会员需要先点击右上角分享朋友圈才能购买");
                        return;
                    }
                    // Shop type picks the order flow: "5" opens the spec popup, "1", "6" and "7"
                    // go to the hotel order screen, "10" and "11" to the woman order screen, and
                    // any other value to the general order screen.
                    if (productDetail.getShoptype().equals("5")) {
                        selectPopwindow();
                    } else if (productDetail.getShoptype().equals("1") || productDetail.getShoptype().equals("6")|| productDetail.getShoptype().equals("7")) {
                        intent = new Intent(getApplicationContext(), HotelOrderActivity.class);
                        intent.putExtra("shoptype", productDetail.getShoptype());
                        intent.putExtra("shopid", productDetail.getShopid());
                        intent.putExtra("dataJson", dataJson);
                        intent.putExtra("from", from);
                        intent.putExtra("productid", getIntent().getStringExtra("productid"));
                        startActivity(intent);
                    } else if(productDetail.getShoptype().equals("11")||productDetail.getShoptype().equals("10")){
                        Intent intent = new Intent(getApplicationContext(), WomanOrderActivity.class);
                        intent.putExtra("shoptype", productDetail.getShoptype());
                        intent.putExtra("shopid", productDetail.getShopid());
                        intent.putExtra("dataJson", dataJson);
                        intent.putExtra("from", from);
                        intent.putExtra("productid", getIntent().getStringExtra("productid"));
                        startActivity(intent);
                    }else {
                        intent = new Intent(getApplicationContext(), PlaceOrderActivity.class);
                        intent.putExtra("productid", getIntent().getStringExtra("productid"));
                        intent.putExtra("shopid", productDetail.getShopid());
                        intent.putExtra("dataJson", dataJson);
                        intent.putExtra("from", from);
                        intent.putExtra("shoptype", productDetail.getShoptype());
                        startActivity(intent);
                    }

                }
                break;
        }
    }

    /**
     * Builds the image carousel from the banner URLs in list order; an empty list starts the
     * banner with no pages.
     */
    private void initBanner(List<ProductDetailBanner> datas) {
        List<String> images = new ArrayList<>();
        for (ProductDetailBanner businessBean : datas) {
            images.add(businessBean.getUrl());
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // start is called last so the banner runs with the loader, images and timing set above.
        banner.start();
    }

    /**
     * Rebuilds the sub-product rows from productDetail's subproduct list, one inflated row per
     * entry showing name, price and count.
     */
    private void Pint() {
        // Clearing first keeps a repeated call from appending a second set of rows.
        item.removeAllViews();
        for (int i = 0; i < productDetail.getSubproduct().size(); i++) {
            // Inflating without a parent means the row root's own layout params are not applied.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_product_detail, null);
            TextView goodsname = view.findViewById(R.id.goodsname);
            TextView goodsfee = view.findViewById(R.id.goodsfee);
            TextView goodsnum = view.findViewById(R.id.goodsnum);
            goodsname.setText(productDetail.getSubproduct().get(i).getName());
            goodsfee.setText(productDetail.getSubproduct().get(i).getPrice());
            goodsnum.setText(productDetail.getSubproduct().get(i).getCount());
            item.addView(view);
        }
    }

    /**
     * Opens a full-screen popup where the user picks a spec (color#size) and buys; it fills the
     * header from productDetail, then builds a 3-column grid of specs.
     */
    private void selectPopwindow() {
        View pp = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_goods, null);
        popupWindow = new PopupWindow(pp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.myPopupWindow);
        // 设置可以获取点击
        popupWindow.setFocusable(true);
        ImageView image = pp.findViewById(R.id.image);
        tv_totalfee = pp.findViewById(R.id.totalfee);
        tv_vipfee = pp.findViewById(R.id.vipfee);
        tv_productName = pp.findViewById(R.id.tv_productName);
        tv_productFee = pp.findViewById(R.id.tv_productFee);
        tv_productGui = pp.findViewById(R.id.tv_productGui);
        EditText etNum = pp.findViewById(R.id.et_num);
        GuiRv = pp.findViewById(R.id.rv);
        Glide.with(getApplicationContext()).load(productDetail.getLogo()).transform(new GlideRoundTransform(getApplicationContext())).into(image);
        tv_productName.setText(productDetail.getProductname());
        tv_productFee.setText("￥" + productDetail.getSale_fee());
        // Initial price texts: with specs and the VIP-discount flag "1" the discount text is
        // shown; with specs but no discount flag the first spec's VIP price is shown; with no
        // specs the sale and VIP fees are shown.
        if (productDetail.getSizecolor().size() > 0) {
            if (productDetail.getIsshowvipdiscount().equals("1")) {
                tv_vipfee.setText("VIP折扣：" + productDetail.getVipdiscount() + "折");
                if (from == 1) {
                    tv_vipfee.setText("");
                }
                tv_vipfee.setText("VIP折扣：" + productDetail.getVipdiscount() + "折");
                // Total is the first spec's price times the discount over ten, e.g. price "100"
                // with discount "8" gives 100 × 0.8 = 80, shown as "￥80.00"; a non-numeric price
                // or discount throws NumberFormatException.
                tv_totalfee.setText("￥" + fnum.format(Float.valueOf(productDetail.getSizecolor().get(0).getPrice()) * (Float.valueOf(productDetail.getVipdiscount()) / 10)));
            } else {
                tv_vipfee.setText("VIP价￥" + productDetail.getSizecolor().get(0).getVipprice());
                if (from == 1) {
                    tv_vipfee.setText("");
                }
            }
        } else {
            tv_totalfee.setText("￥" + productDetail.getSale_fee());
            tv_vipfee.setText("（VIP价￥" + productDetail.getVip_fee() + "）");
            if (from == 1) {
                tv_vipfee.setText("");
            }
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        GuiRv.setLayoutManager(gridLayoutManager);
        // Binding the grid later writes the selected spec's price, VIP price, chosen label and
        // total into these same text views, replacing the values set above.
        setAdapter();
        pp.findViewById(R.id.iv_diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        pp.findViewById(R.id.bt_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VIP users go straight to the order screen; others must pass the share check
                // first. Both paths send the selected priceid and close the popup.
                if (isVip) {
                    Intent intent = new Intent(getApplicationContext(), WomanOrderActivity.class);
                    intent.putExtra("productid", getIntent().getStringExtra("productid"));
                    intent.putExtra("priceid", priceid);
                    intent.putExtra("dataJson", dataJson);
                    intent.putExtra("from", from);
                    intent.putExtra("shoptype", productDetail.getShoptype());
                    startActivity(intent);
                    popupWindow.dismiss();
                } else {
                    if (!isShare) {
                        showToast("非会员需要先分享才能购买");
                        return;
                    }
                    Intent intent = new Intent(getApplicationContext(), WomanOrderActivity.class);
                    intent.putExtra("productid", getIntent().getStringExtra("productid"));
                    intent.putExtra("priceid", priceid);
                    intent.putExtra("dataJson", dataJson);
                    intent.putExtra("from", from);
                    intent.putExtra("shoptype", productDetail.getShoptype());
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            }
        });
        // Anchored to the banner only to get a window token; the CENTER gravity with zero offsets
        // centers the full-screen popup.
        popupWindow.showAtLocation(banner, Gravity.CENTER, 0, 0);
    }

    /**
     * Drives the spec grid through a callback adapter: the count is the sizecolor size, each bind
     * styles one cell, and a tap changes selectpos and rebinds all cells.
     */
    public void setAdapter() {
        selectAdapter = new SelectGoodsAdapter(getApplicationContext(), new XuAdapterListener() {
            @Override
            public int getNumber() {
                return productDetail.getSizecolor().size();
            }

            @Override
            public void onShow(final int number, Object t) {
                SelectGoodsAdapter.HoldView holdView = (SelectGoodsAdapter.HoldView) t;
                holdView.tv_name.setText(productDetail.getSizecolor().get(number).getColorname() + "#" + productDetail.getSizecolor().get(number).getSizename());
                // Binding the selected cell also updates the popup's header, so e.g. tapping index
                // 2 sets selectpos to 2, and the rebind paints cell 2 white on the selected shape
                // and sets priceid and the price texts from sizecolor entry 2.
                if (selectpos == number) {
                    holdView.tv_name.setTextColor(getResources().getColor(R.color.white));
                    holdView.tv_name.setBackgroundResource(R.drawable.shape_bg_select_goods);
                    priceid = productDetail.getSizecolor().get(number).getPriceid();
                    tv_productFee.setText("￥" + productDetail.getSizecolor().get(number).getPrice());
                    tv_vipfee.setText("VIP价￥" + productDetail.getSizecolor().get(number).getVipprice());
                    if (from == 1) {
                        tv_vipfee.setText("");
                    }
                    tv_productGui.setText("已选：" + productDetail.getSizecolor().get(number).getColorname() + "#" + productDetail.getSizecolor().get(number).getSizename() + ";");
                    // The total here is the plain spec price with two decimals, e.g. "59.9" shows
                    // as "￥59.90"; no discount is applied at this step.
                    tv_totalfee.setText("￥" + fnum.format(Float.valueOf(productDetail.getSizecolor().get(number).getPrice())));
                } else {
                    holdView.tv_name.setTextColor(getResources().getColor(R.color.black));
                    holdView.tv_name.setBackgroundResource(R.drawable.shape_bg_goods);
                }

            }

            @Override
            public void onClick(int number) {
                selectpos = number;
                // Rebinding every cell is what returns the previously selected cell to black text
                // on the normal shape.
                selectAdapter.notifyDataSetChanged();
            }
        });
        GuiRv.setAdapter(selectAdapter);
    }

    /**
     * Sends the product id, the saved longitude and latitude, and the user id when logged in, then
     * fills the screen from the response; the progress dialog is shown first and dismissed on
     * success or error.
     */
    public void GetShopProductInfo() {
        showProgressDialog();
        HashMap<String, String> p = new HashMap<>();
        p.put("productid", getIntent().getStringExtra("productid"));
        p.put("longitude", MySharedPreference.get("longitude", "", getApplicationContext()));
        p.put("latitude", MySharedPreference.get("latitude", "", getApplicationContext()));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            p.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetShopProductInfo, p, new Requrst.CallBack() {

            @Override
            public void onSuccess(String result) {
                Log.e(">>ProductDetail1返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int isSuccess = jsonObject.getInt("status");
                    // Status 0 is success, -97 clears the saved user id and opens login, and any
                    // other status shows the "result" text as a toast.
                    switch (isSuccess) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<ProductDetail>() {
                            }.getType();
                            // The raw result string is stored before parsing so the order screens
                            // get exactly what the server sent.
                            dataJson = jsonObject.getString("result");
                            productDetail = gson.fromJson(jsonObject.getString("result"), type);
                            name.setText(productDetail.getProductname());
                            oldprice.setText(productDetail.getMarket_fee());
                            tvGeneralizeProduct.setText(productDetail.getActivityDistributionAmount() + "元");
                            tvColonelProduct.setText(productDetail.getActivityDistributionAmount2() + "元");
                            tvMoodsProduct.setText(productDetail.getSalecount());
                            shopname.setText(productDetail.getShopname());
                            tvAddress.setText(productDetail.getShopaddress());
                            mi.setText(productDetail.getShoppdistance());
                            webview.loadUrl(productDetail.getProductdetailurl());
                            unusetime.setText(productDetail.getNocandate());
                            usetime.setText(productDetail.getUsetime());
                            rule.setText(productDetail.getBuyinfo());
                            initBanner(productDetail.getImages());
                            // A count of "0" shows the no-comment text; any other value, e.g.
                            // "12", shows as "12条评论".
                            if (productDetail.getCommentcount().equals("0")) {
                                commentNum.setText("暂无评论");
                            } else {
                                commentNum.setText(productDetail.getCommentcount() + "条评论");
                            }
                            // An isfavorite value of "1" shows the favorited icon, matching the
                            // icon the favorite toggle sets on status 0.
                            if (productDetail.getIsfavorite().equals("1")) {
                                ivR.setImageResource(R.mipmap.icon_sc_xz);
                            } else {
                                ivR.setImageResource(R.mipmap.icon_sc);
                            }
                            // Float.valueOf("") throws NumberFormatException, so the rating and
                            // score text are set only for a non-empty star, e.g. "4.5" gives 4.5
                            // stars and "4.5分".
                            if (!"".equals(productDetail.getStar())) {
                                ratingBar.setRating(Float.valueOf(productDetail.getStar()));
                                level.setText(Float.valueOf(productDetail.getStar())+"分");
                            }
                            star = productDetail.getStar();
                            vipfee.setVisibility(View.VISIBLE);
                            // Shop type "7" shows a price range from the childrenfee to the sale
                            // fee, e.g. "￥50-100", with the VIP range built the same way; other
                            // types show the single sale fee.
                            if (productDetail.getShoptype().equals("7")) {
                                fee.setText("￥" + productDetail.getChildrenfee() + "-" + productDetail.getSale_fee());
                                totalfee.setText("￥" + productDetail.getChildrenfee() + "-" + productDetail.getSale_fee());
                                vipfee.setText("（VIP价￥" + productDetail.getVipchildrenfee() + "-" + productDetail.getVip_fee() + "）");
                                if (from == 1) {
                                    vipfee.setText("");
                                }
                            } else {
                                fee.setText("￥" + productDetail.getSale_fee());
                                totalfee.setText("￥" + productDetail.getSale_fee());
                                vipfee.setText("（VIP价￥" + productDetail.getVip_fee() + "）");
                                if (from == 1) {
                                    vipfee.setText("");
                                }
                            }
                            // The launcher icon is the share thumbnail until the share image
                            // arrives; only onResourceReady replaces it, so a failed load leaves
                            // the icon.
                            bitmap = Tools.readBitMap(activity, R.mipmap.ic_launcher);
                            Glide.with(activity).load(productDetail.getShareimage()).
                                    error(R.mipmap.ic_launcher).
                                    into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            bitmap = Tools.drawableToBitmap(resource);
                                        }
                                    });
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }

    /**
     * Asks the server to toggle the product's favorite state and sets the icon from the reply:
     * status 0 shows the favorited icon, status 1 the plain one.
     */
    public void UserShopProductFavorites() {
        showProgressDialog();
        HashMap<String, String> p = new HashMap<>();
        p.put("productid", getIntent().getStringExtra("productid"));
        // Reached from the favorite button only after the login check, so the user id is normally
        // present here.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            p.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.UserShopProductFavorites, p, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>ProductDetail2返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int isSuccess = jsonObject.getInt("status");
                    switch (isSuccess) {
                        case 1:
                            ivR.setImageResource(R.mipmap.icon_sc);
                            break;
                        case 0:
                            ivR.setImageResource(R.mipmap.icon_sc_xz);
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }

    /**
     * Fetches the user's profile to learn VIP status; the user id is sent even when empty, no
     * progress dialog is shown, and request errors are ignored.
     */
    public void getUserInfo() {
        HashMap<String, String> p = new HashMap<>();
        p.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserInfo, p, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.e(">>ProductDetail3返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int isSuccess = jsonObject.getInt("status");
                    switch (isSuccess) {
                        case 0:
                            jsonObject = jsonObject.getJSONObject("result");
                            // A VIP user both skips the share check in the spec popup and passes
                            // the buy button's share check, because isShare is set to true as
                            // well.
                            isVip = UserInfoPre.isVip(jsonObject.getString("vip"));
                            if (isVip) {
                                isShare = true;
                            }
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

    }

    /**
     * Saves the current share bitmap as a local image, then shares that file to QQ from the save
     * callback, so the share waits until the path exists.
     */
    public void shareToQQ() {
        ShareUtils.imgUrlSaveLocal(bitmap, productDetail.getShareimage(), new ShareUtils.ImgSaveLocalListener() {
            @Override
            public void saveLocal(String imagePath) {
                Bundle params = new Bundle();
                params.putInt("req_type", 5);
                //手机本地路径
                params.putString("imageLocalUrl", imagePath);
                params.putString("appName", "示例商城");
                mTencent.shareToQQ(activity, params, qqShareListener);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shares the product's title, description, link and current bitmap to Weibo; the launcher icon
     * is set as the share icon.
     */
    public void shareWp() {
        ShareBean bean = new ShareBean();
        bean.setDesc(productDetail.getSharedesc());
        bean.setShare_icon(R.mipmap.ic_launcher);
        bean.setShareUrl(productDetail.getShareurl());
        bean.setTitle(productDetail.getSharetitle());
        bean.setShareLogo(bitmap);
        HYWeiboShareFunc.share(activity, bean, this);
    }

    //分享方式：0微信 1朋友圈 2QQ 3微博
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // WeChat chat and Moments differ only in the share type; both use the
                    // product's share link, title, description and the current bitmap.
                    HYWXShareFunc.shareImageWX(activity, ShareType.shareWechat, new ShareBean(productDetail.getShareurl()
                            , R.mipmap.ic_launcher, productDetail.getSharetitle(), productDetail.getSharedesc(), bitmap));
                    isShare = true;
                    break;
                case 1:
                    HYWXShareFunc.shareImageWX(activity, ShareType.shareTimeLine, new ShareBean(productDetail.getShareurl()
                            , R.mipmap.ic_launcher, productDetail.getSharetitle(), productDetail.getSharedesc(), bitmap));
                    isShare = true;
                    break;
                case 2:
                    shareToQQ();
                    isShare = true;
                    break;
                case 3:
                    // Weibo needs the phone-state permission: the callback is registered first,
                    // then the request is made, and the share runs only if the callback reports
                    // the permission granted.
                    String[] permission = {Manifest.permission.READ_PHONE_STATE};
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean isPermission) {
                            if (isPermission) {
                                shareWp();
                                isShare = true;
                            }
                        }
                    });
                    RequestPermission(permission);
                    break;
            }
        }
    };
}
