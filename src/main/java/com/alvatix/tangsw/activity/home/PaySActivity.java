/*
 * Shows the result screen after a purchase, filled from a PaySuccess object that init parses out
 * of the dataJson intent extra. That object sets the points line, the product name and the ticket
 * block, and the shoptype extra picks which of two layout blocks is visible. The two buttons then
 * leave the screen: one returns to MainActivity, and the other opens an order detail screen chosen
 * by shoptype and gettype, passing the order id kept in paySuccess. onClick therefore relies on
 * init having already stored paySuccess and on the shoptype extra being present.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.MainActivity;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity1;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity3;
import com.alvatix.tangsw.bean.PaySuccess;

import java.lang.reflect.Type;

import butterknife.BindView;
import butterknife.OnClick;

public class PaySActivity extends AActivity {


    @BindView(R.id.tv_gou)
    TextView tvGou;
    /**
     * Both click branches reuse this field, and each builds a new Intent into it before starting
     * the next screen.
     */
    Intent intent;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tvJifen)
    TextView tvJifen;
    /**
     * Set once in init from the dataJson extra and read again in onClick for the order id.
     */
    PaySuccess paySuccess;
    @BindView(R.id.iv_L)
    ImageView ivL;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_yuan_no)
    TextView tvYuanNo;
    @BindView(R.id.lay_quan)
    LinearLayout lay_quan;
    @BindView(R.id.tv_goods)
    TextView tv_goods;
    @BindView(R.id.lay_1)
    LinearLayout lay_1;
    @BindView(R.id.lay_2)
    LinearLayout lay_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_pay_s;
    }


    @Override
    public void init() {
        tvTitle.setText("购买成功");
        // The left header icon is hidden, so the only exits offered on screen are the two buttons.
        ivL.setVisibility(View.GONE);
        Gson gson = new Gson();
        // An anonymous TypeToken subclass captures the target type for Gson; for a non-generic
        // class this is the same type as PaySuccess.class.
        Type type = new TypeToken<PaySuccess>() {
        }.getType();

        paySuccess = gson.fromJson(getIntent().getStringExtra("dataJson"), type);

        // Givescore is used whenever it is non-empty. Otherwise the deducted score is shown as
        // points spent.
        if (!TextUtils.isEmpty(paySuccess.getGivescore())) {

            tvJifen.setText("恭喜你，获得" + paySuccess.getGivescore() + "点积分");
        } else {
            tvJifen.setText("本次抵扣" + paySuccess.getDeductscore() + "点积分");
        }
        tvProductName.setText(paySuccess.getProductname());
        // The ticket block is shown only when a ticket number came back; an empty or null number
        // hides the whole block rather than showing a blank value.
        if (!TextUtils.isEmpty(paySuccess.getTicketno())) {
            tvYuanNo.setText(paySuccess.getTicketno());
            lay_quan.setVisibility(View.VISIBLE);
        } else {
            lay_quan.setVisibility(View.GONE);
        }

        // shoptype "4" swaps to the second block and lists the product names one per line, e.g. a
        // productname of "A,B" is shown as A and B on two lines; any other value keeps the first
        // block.
        if (getIntent().getExtras().getString("shoptype").equals("4")) {
            lay_1.setVisibility(View.GONE);
            lay_2.setVisibility(View.VISIBLE);
            tv_goods.setText(paySuccess.getProductname().replace(",", "\n"));
        } else {
            lay_1.setVisibility(View.VISIBLE);
            lay_2.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.tv_detail, R.id.tv_gou})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gou://返回首页
                // NEW_TASK with CLEAR_TOP brings an existing MainActivity forward and removes the
                // activities above it, and finish also drops this screen.
                intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

                break;
            case R.id.tv_detail:

                // The detail target depends on shoptype: "4" opens OrderXiangQActivity1 with only
                // the order id; "5", "10" and "11" pick between OrderXiangQActivity and
                // OrderXiangQActivity3 by gettype; every other value opens OrderXiangQActivity.
                // Every branch except "4" also passes isJF as "2".
                if (getIntent().getExtras().getString("shoptype").equals("4")) {
                    intent = new Intent(getApplicationContext(), OrderXiangQActivity1.class);
                    intent.putExtra("orderid", paySuccess.getOrderid());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (getIntent().getExtras().getString("shoptype").equals("5") ||
                        getIntent().getExtras().getString("shoptype").equals("10") ||
                        getIntent().getExtras().getString("shoptype").equals("11")) {
                    // gettype must be present here because equals is called on it directly; only
                    // the exact value "1" goes to OrderXiangQActivity.
                    if (getIntent().getStringExtra("gettype").equals("1")) {
                        intent = new Intent(getApplicationContext(), OrderXiangQActivity.class);
                        intent.putExtra("isJF", "2");
                        intent.putExtra("orderid", paySuccess.getOrderid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        intent = new Intent(getApplicationContext(), OrderXiangQActivity3.class);
                        intent.putExtra("isJF", "2");
                        intent.putExtra("orderid", paySuccess.getOrderid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    intent = new Intent(getApplicationContext(), OrderXiangQActivity.class);
                    intent.putExtra("isJF", "2");
                    intent.putExtra("orderid", paySuccess.getOrderid());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }
}
