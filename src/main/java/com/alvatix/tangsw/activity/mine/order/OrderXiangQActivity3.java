/*
 * Shows the detail of one order, and handles that order's next step. Each time the screen resumes
 * it fetches the detail from the server, using the normal-order or score-order endpoint as chosen
 * by the isJF flag. It fills the views and sets the single action button from the order status. A
 * click on that button reads the button's own label back to decide whether to open a payment
 * screen, request a refund, confirm receipt or open the comment screen. Confirming and refunding
 * reload the detail once the server reports success, so the button and status panels move on to
 * the new state.
 */
package com.alvatix.tangsw.activity.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.JifengDetailActivity;
import com.alvatix.tangsw.activity.home.BusinessDetailActivity;
import com.alvatix.tangsw.activity.home.ProductDetailActivity;
import com.alvatix.tangsw.activity.jifen.JiFenToPayActivity;
import com.alvatix.tangsw.bean.OrderBean;
import com.alvatix.tangsw.bean.OrderDetail;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderXiangQActivity3 extends AActivity {
    RelativeLayout activityOrderXiangQ;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    RelativeLayout rlHead;
    TextView tvShopname;
    ImageView ivImg;
    TextView tvProductname;
    TextView tvProductnum;
    TextView tvProductfee;
    TextView tvPaynum;
    /**
     * The single action button; its label is both what the user sees and the state onClick
     * dispatches on, so labels set in the status branches must match the strings compared in
     * onClick character for character.
     */
    TextView tv;
    LinearLayout llAddress;
    LinearLayout llShenhe;
    LinearLayout llYituikuan;
    LinearLayout llYiwancheng;
    ScrollView scrollView;
    TextView tvType;
    TextView tvPayphone;
    TextView tvTime;
    ImageView ivR;
    TextView tvR;
    TextView tvTotalfee;
    TextView tvOrderno;
    ImageView ivL;
    /**
     * Container of the action button; every detail load hides it first and shows it again only for
     * statuses that offer an action.
     */
    RelativeLayout rl;
    TextView level;
    RatingBar ratingBar;
    TextView tvPing;
    TextView tvAdd;

    TextView tvTitle;
    OrderBean data;
    /**
     * Null until the first successful detail load; the click handlers dereference it, so they rely
     * on that load having finished.
     */
    OrderDetail orderDetail;
    /**
     * Raw JSON text of the last successful detail result, forwarded unparsed to the payment
     * screens as the "dataJson" extra.
     */
    String dataJson="";
    /**
     * Captured once in init and mutated in place by the status 6 and 7 branches; the zeroed bottom
     * margin stays on this shared object for any later reload.
     */
    RelativeLayout.LayoutParams layoutParams;
    /**
     * The "2" default does not last: init replaces it with the intent extra, and every later
     * branch calls equals on it, so it must be non-null by then.
     */
    String isJF="2";//"2"为普通订单，否则为积分订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("订单详情");
        // The cast holds only while the scroll view sits in a RelativeLayout; the status branches
        // later edit these params to drop its bottom margin.
        layoutParams= (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        // From here on the launching intent's "isJF" extra alone decides the endpoints, pay screen
        // and product screen used.
        isJF=getIntent().getStringExtra("isJF");
        // Also stored in app preferences under key "isJF", where it outlives this screen.
        MySharedPreference.save("isJF", isJF, getApplicationContext());
    }

    /**
     * Dispatches on the button's current label rather than on the order status, so a label that
     * matches none of the four strings makes the click do nothing.
     */
    public void onClick() {
        if (tv.getText().toString().equals("支付")) {
            // Normal orders go to OrderToPayActivity along with the total fee. Score orders go to
            // JiFenToPayActivity and are sent no fee.
            if (isJF.equals("2")) {
            Intent intent = new Intent(this, OrderToPayActivity.class);
            intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
            intent.putExtra("dataJson", dataJson);//订单详情 json
            intent.putExtra("type", 2);
            intent.putExtra("fee", orderDetail.getTotalfee());//金额
            intent.putExtra("shoptype", orderDetail.getShoptype());
            startActivity(intent);
        }else{
                Intent intent = new Intent(this, JiFenToPayActivity.class);
                intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
                intent.putExtra("dataJson", dataJson);//订单详情 json
                intent.putExtra("type", 2);
                intent.putExtra("shoptype", orderDetail.getShoptype());
                startActivity(intent);
            }
        } else if (tv.getText().toString().equals("退款")) {
            UserApplyRefund();//申请退款
        } else if (tv.getText().toString().equals("确定收货")) {
            // Both order kinds confirm receipt through the same endpoint; each reloads its own kind
            // of order detail on success.
            if (isJF.equals("2")) {
                UserConfirmGetProduct();//确定收货
            }else{
                GetThirdPayLaterTicketNoS();
            }
        } else if (tv.getText().toString().equals("去评价")) {
            Intent  intent = new Intent(this, OrderPingJActivity.class);
            intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
            intent.putExtra("shoptype", orderDetail.getShoptype());
            startActivity(intent);
        }
    }

    /**
     * Opens the detail screen of the order's first product only, choosing the normal or score
     * product screen by isJF; needs a loaded orderDetail with a non-empty product list.
     */
    public void goodsClick() {
        // 点击商品，跳转到商品详情
        Intent intent;
        if (isJF.equals("2")) {
            intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
        }else
            intent = new Intent(getApplicationContext(), JifengDetailActivity.class);
        intent.putExtra("productid", orderDetail.getProductlist().get(0).getProductid());
        startActivity(intent);
    }

    /**
     * Needs a loaded orderDetail for its shop id.
     */
    public void RoShop() {
        // 点击订单店铺栏，跳转到店铺界面
        Intent intent = new Intent(getApplicationContext(), BusinessDetailActivity.class);
        intent.putExtra("shopid", orderDetail.getShopid());
        startActivity(intent);
    }

    /**
     * Fetches a normal order's detail and rebuilds the whole screen from it. Everything is reset
     * to hidden first, then the status branch shows only what that status needs, so calling this
     * again after a state change leaves no stale panel or button.
     */
    public void GetUserOrderInfo() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // The order id comes from the launching intent and the user id from preferences; with no
        // stored user an empty string is sent.
        params.put("orderid", getIntent().getStringExtra("orderid"));
        params.put("userid", MySharedPreference.get(
                "userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserOrderInfo, params,
                new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);// 尝试解析Json
                try {
                    JSONObject object = new JSONObject(result);
                    // A status of 0 marks success; any other value means "result" holds a message,
                    // which is shown as a toast instead.
                    if (0 == object.getInt("status")) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<OrderDetail>() {
                        }.getType();
                        // Kept as raw text before parsing so the pay screens get the exact server
                        // payload.
                        dataJson=object.getString("result");
                        orderDetail = gson.fromJson(object.getString("result"), type);
                        tvName.setText("收货人："+orderDetail.getLinkman());
                        tvPhone.setText(orderDetail.getLinkmanphone());
                        tvAddress.setText("收货地址："+orderDetail.getAddress());
                        tvShopname.setText(orderDetail.getShopname());
                        // Only the first product is shown, so get(0) needs a product list with at
                        // least one entry.
                        Glide.with(getApplicationContext())
                                .load(orderDetail.getProductlist().get(0).getProductlogo())
                                .into(ivImg);
                        tvProductnum.setText("数量："+orderDetail.getProductlist().get(0).getBookcount());
                        // tvProductnum shows the first product's count, while tvPaynum shows the
                        // order-level count.
                        tvPaynum.setText("数量："+orderDetail.getBookcount());
                        tvProductname.setText(orderDetail.getProductlist().get(0).getProductname());
                        tvProductfee.setText("￥"+orderDetail.getProductlist().get(0).getSale_fee());
                        tvOrderno.setText("订单号："+orderDetail.getOrderno());
                        tvPayphone.setText("购买手机号："+orderDetail.getUserphone());
                        tvTime.setText("下单时间："+orderDetail.getCreatetime());
                        tvTotalfee.setText("总价：" + "￥"+orderDetail.getTotalfee());
                        tvType.setText(orderDetail.getOrderstatusname());
                        // Hide every optional section before the status branch, which re-shows
                        // only what applies; an unknown status therefore leaves just the status
                        // name visible.
                        rl.setVisibility(View.GONE);
                        llAddress.setVisibility(View.GONE);
                        llShenhe.setVisibility(View.GONE);
                        llYituikuan.setVisibility(View.GONE);
                        llYiwancheng.setVisibility(View.GONE);
                        // The label is set even when the star value is empty, but the rating bar
                        // is only set when it is non-empty; for example "4.5" gives the label
                        // "4.5分" and a rating of 4.5.
                        level.setText(orderDetail.getCommemtstar()+ "分");//评论的星
                        if( !TextUtils.isEmpty( orderDetail.getCommemtstar()))
                            ratingBar.setRating(Float.valueOf( orderDetail.getCommemtstar()));
                        tvPing.setText( orderDetail.getCommemtcontent());

                        // Statuses map to actions: 0 pay, 1 refund, 2 confirm receipt, 3 comment;
                        // 4 to 7 offer no button and show at most an info panel.
                        if(orderDetail.getOrderstatus().equals("0")) {//待付款
                            rl.setVisibility(View.VISIBLE);
                            tv.setText("支付");
                            llAddress.setVisibility(View.VISIBLE);
                            tvType.setText(orderDetail.getOrderstatusname());
                            tvType.setTextColor(getResources().getColor(R.color.tv_meiHong));
                        }else if(orderDetail.getOrderstatus().equals("1")){
                            llAddress.setVisibility(View.VISIBLE);
                            tvType.setText(orderDetail.getOrderstatusname());
                            tvType.setTextColor(getResources().getColor(R.color.tv_meiHong));
                            rl.setVisibility(View.VISIBLE);
                            tv.setText("退款");
                        }else if(orderDetail.getOrderstatus().equals("2")){
                            llAddress.setVisibility(View.VISIBLE);
                            tvType.setText(orderDetail.getOrderstatusname());
                            tvType.setTextColor(getResources().getColor(R.color.tv_meiHong));
                            rl.setVisibility(View.VISIBLE);
                            tv.setText("确定收货");
                        }else if(orderDetail.getOrderstatus().equals("3")){
                            llAddress.setVisibility(View.VISIBLE);
                            tvType.setText( orderDetail.getOrderstatusname());
                            tvType.setTextColor(getResources().getColor(R.color.bg_yellow));
                            rl.setVisibility(View.VISIBLE);
                            tv.setText("去评价");
                            tv.setTextColor(getResources().getColor(R.color.bg_title));
                            tv.setBackgroundResource(R.drawable.btn_click);
                        }else if(orderDetail.getOrderstatus().equals("4")){
                            llAddress.setVisibility(View.VISIBLE);
                            tvType.setText(orderDetail.getOrderstatusname());
                            tvType.setTextColor(getResources().getColor(R.color.tv_9));
                            llYiwancheng.setVisibility(View.VISIBLE);
                        }else if(orderDetail.getOrderstatus().equals("5")){
                            llAddress.setVisibility(View.VISIBLE);
                            tvType.setText(orderDetail.getOrderstatusname());
                            tvType.setTextColor(getResources().getColor(R.color.tv_9));
                        }else if(orderDetail.getOrderstatus().equals("6")){
                            // With no action bar for statuses 6 and 7, the scroll view's bottom
                            // margin is set to 0.
                            layoutParams.bottomMargin=0;
                            scrollView.setLayoutParams(layoutParams);
                            llAddress.setVisibility(View.VISIBLE);
                            llShenhe.setVisibility(View.VISIBLE);
                            tvType.setText(orderDetail.getOrderstatusname());
                            tvType.setTextColor(getResources().getColor(R.color.tv_meiHong));
                        }else if(orderDetail.getOrderstatus().equals("7")){
                            layoutParams.bottomMargin=0;
                            scrollView.setLayoutParams(layoutParams);
                            llAddress.setVisibility(View.VISIBLE);
                            llYituikuan.setVisibility(View.VISIBLE);
                            tvType.setText(orderDetail.getOrderstatusname());
                            tvType.setTextColor(getResources().getColor(R.color.tv_9));
                        }
                    } else {
                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached on success, on server error and after a JSON error, so the progress
                // dialog closes in all three cases.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                // Transport failures close the dialog and show the exception's text as a toast.
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Same flow as GetUserOrderInfo against the score-order endpoint; this version never fills the
     * comment rating views, and its status branches offer fewer actions.
     */
    public void GetUserScoreOrderInfo() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", getIntent().getStringExtra("orderid"));
        params.put("userid", MySharedPreference.get(
                "userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserScoreOrderInfo, params,
                new Requrst.CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e(">>返回参数>>>", result);// 尝试解析Json
                        try {
                            JSONObject object = new JSONObject(result);
                            if (0 == object.getInt("status")) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<OrderDetail>() {
                                }.getType();
                                dataJson=object.getString("result");
                                orderDetail = gson.fromJson(object.getString("result"), type);
                                tvName.setText("收货人："+orderDetail.getLinkman());
                                tvPhone.setText(orderDetail.getLinkmanphone());
                                tvAddress.setText("收货地址："+orderDetail.getAddress());
                                tvShopname.setText(orderDetail.getShopname());
                                Glide.with(getApplicationContext())
                                        .load(orderDetail.getProductlist().get(0).getProductlogo())
                                        .into(ivImg);
                                tvProductnum.setText("数量："+orderDetail.getProductlist().get(0).getBookcount());
                                tvPaynum.setText("数量："+orderDetail.getBookcount());
                                tvProductname.setText(orderDetail.getProductlist().get(0).getProductname());
                                tvProductfee.setText("￥"+orderDetail.getProductlist().get(0).getSale_fee());
                                tvOrderno.setText("订单号："+orderDetail.getOrderno());
                                tvPayphone.setText("购买手机号："+orderDetail.getUserphone());
                                tvTime.setText("下单时间："+orderDetail.getCreatetime());
                                tvTotalfee.setText("总价：" + "￥"+orderDetail.getTotalfee());
                                tvType.setText(orderDetail.getOrderstatusname());
                                rl.setVisibility(View.GONE);
                                llAddress.setVisibility(View.GONE);
                                llShenhe.setVisibility(View.GONE);
                                llYituikuan.setVisibility(View.GONE);
                                llYiwancheng.setVisibility(View.GONE);

                                // For score orders only status 0 (pay) and 2 (confirm receipt)
                                // show the button; statuses 1 and 3 show no refund or comment
                                // action, and 4 does not show the completed panel.
                                if(orderDetail.getOrderstatus().equals("0")) {//待付款
                                    rl.setVisibility(View.VISIBLE);
                                    tv.setText("支付");
                                    llAddress.setVisibility(View.VISIBLE);
                                    tvType.setText(orderDetail.getOrderstatusname());
                                    tvType.setTextColor(getResources().getColor(R.color.tv_meiHong));
                                }else if(orderDetail.getOrderstatus().equals("1")){
                                    llAddress.setVisibility(View.VISIBLE);
                                    tvType.setText(orderDetail.getOrderstatusname());
                                    tvType.setTextColor(getResources().getColor(R.color.tv_meiHong));
                                }else if(orderDetail.getOrderstatus().equals("2")){
                                    llAddress.setVisibility(View.VISIBLE);
                                    tvType.setText(orderDetail.getOrderstatusname());
                                    tvType.setTextColor(getResources().getColor(R.color.tv_meiHong));
                                    rl.setVisibility(View.VISIBLE);
                                    tv.setText("确定收货");
                                }else if(orderDetail.getOrderstatus().equals("3")){
                                    llAddress.setVisibility(View.VISIBLE);
                                    tvType.setText( orderDetail.getOrderstatusname());
                                    tvType.setTextColor(getResources().getColor(R.color.bg_yellow));
                                }else if(orderDetail.getOrderstatus().equals("4")){
                                    llAddress.setVisibility(View.VISIBLE);
                                    tvType.setText(orderDetail.getOrderstatusname());
                                    tvType.setTextColor(getResources().getColor(R.color.tv_9));
                                }else if(orderDetail.getOrderstatus().equals("5")){
                                    llAddress.setVisibility(View.VISIBLE);
                                    tvType.setText(orderDetail.getOrderstatusname());
                                    tvType.setTextColor(getResources().getColor(R.color.tv_9));
                                }else if(orderDetail.getOrderstatus().equals("6")){
                                    layoutParams.bottomMargin=0;
                                    scrollView.setLayoutParams(layoutParams);
                                    llAddress.setVisibility(View.VISIBLE);
                                    llShenhe.setVisibility(View.VISIBLE);
                                    tvType.setText(orderDetail.getOrderstatusname());
                                    tvType.setTextColor(getResources().getColor(R.color.tv_meiHong));
                                }else if(orderDetail.getOrderstatus().equals("7")){
                                    layoutParams.bottomMargin=0;
                                    scrollView.setLayoutParams(layoutParams);
                                    llAddress.setVisibility(View.VISIBLE);
                                    llYituikuan.setVisibility(View.VISIBLE);
                                    tvType.setText(orderDetail.getOrderstatusname());
                                    tvType.setTextColor(getResources().getColor(R.color.tv_9));
                                }
                            } else {
                                Tools.showToast(getApplicationContext(), object.getString("result"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so after coming back from paying or commenting the
        // detail is fetched again and the button reflects the new status.
        if (isJF.equals("2")) {
            GetUserOrderInfo();
        }else{
            GetUserScoreOrderInfo();
        }
    }

    /**
     * Confirms receipt of a normal order; on success the normal detail is reloaded so the status
     * moves on and the button changes with it.
     */
    public void UserConfirmGetProduct() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", getIntent().getStringExtra("orderid"));
        params.put("userid", MySharedPreference.get(
                "userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.UserConfirmGetProduct, params,
                new Requrst.CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e(">>返回参数>>>", result);// 尝试解析Json
                        try {
                            JSONObject object = new JSONObject(result);
                            if (0 == object.getInt("status")) {
                                // Reload rather than editing views locally, so the screen shows
                                // the status the server now holds.
                                GetUserOrderInfo();
                            } else {
                                Tools.showToast(getApplicationContext(), object.getString("result"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
    /**
     * This confirms receipt of a score order, then reloads the score order
     * detail.
     */
    public void GetThirdPayLaterTicketNoS() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", getIntent().getStringExtra("orderid"));
        params.put("userid", MySharedPreference.get(
                "userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.UserConfirmGetProduct, params,
                new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);// 尝试解析Json
                try {
                    JSONObject object = new JSONObject(result);
                    if (0 == object.getInt("status")) {
                        // Reloads through the score endpoint, unlike UserConfirmGetProduct,
                        // because this path is taken only when isJF is not "2".
                        GetUserScoreOrderInfo();
                    } else {
                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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

    /**
     * Requests a refund for the order in the intent; only the normal-order status 1 branch sets
     * the refund label, so reloading the normal detail on success matches the order's kind.
     */
    public void UserApplyRefund() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", getIntent().getStringExtra("orderid"));
        params.put("userid", MySharedPreference.get(
                "userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.UserApplyRefund, params,
                new Requrst.CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e(">>返回参数>>>", result);// 尝试解析Json
                        try {
                            JSONObject object = new JSONObject(result);
                            if (0 == object.getInt("status")) {
                                // The refreshed status decides the next button or panel, such as
                                // the review panel shown for status 6.
                                GetUserOrderInfo();
                            } else {
                                Tools.showToast(getApplicationContext(), object.getString("result"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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

    /**
     * Layout resource for this screen.
     */
    @Override
    public int setlayout() {
        return R.layout.activity_order_xiang_q3;
    }
}
