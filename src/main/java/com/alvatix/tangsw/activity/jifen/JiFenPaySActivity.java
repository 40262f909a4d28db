/*
 * Shows the result screen after a points purchase, filled from a PaySuccess object parsed from the
 * "dataJson" extra. From here the user can open the order's detail screen, which screen depending
 * on the "gettype" extra, or go back to MainActivity. Both choices finish this screen.
 */
package com.alvatix.tangsw.activity.jifen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.MainActivity;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity3;
import com.alvatix.tangsw.bean.PaySuccess;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.lang.reflect.Type;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 积分支付成功
 */
public class JiFenPaySActivity extends AActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_l)
    ImageView ivL;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_yuan_no)
    TextView tvYuanNo;
    /**
     * Parsed in init and read again by the detail button for the order id, so init must run before
     * any click.
     */
    PaySuccess paySuccess;

    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("购买成功");
        // Hides the back arrow, so the user leaves only through the two buttons below.
        ivL.setVisibility(View.GONE);
        Gson gson = new Gson();
        Type type = new TypeToken<PaySuccess>() {}.getType();
        // The shape of "dataJson" here must match PaySuccess; the product name and ticket number
        // are shown from it.
        paySuccess = gson.fromJson(getIntent().getStringExtra("dataJson"), type);
        tvProductName.setText(paySuccess.getProductname());
        tvYuanNo.setText(paySuccess.getTicketno());
    }

    @Override
    public int setlayout() {
        return R.layout.activity_ji_fen_pay_s;
    }

    @OnClick({R.id.tv_detail, R.id.tv_gou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                // A "gettype" of "2" (delivery) opens OrderXiangQActivity3; any other value opens
                // OrderXiangQActivity. Both get the order id and "isJF" set to "1".
                if (getIntent().getExtras().getString("gettype").equals("2")) {
                    intent = new Intent(getApplicationContext(), OrderXiangQActivity3.class);
                    intent.putExtra("orderid", paySuccess.getOrderid());
                    intent.putExtra("isJF","1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    intent = new Intent(getApplicationContext(), OrderXiangQActivity.class);
                    intent.putExtra("orderid", paySuccess.getOrderid());
                    intent.putExtra("isJF","1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_gou:
                // Stores "isJ" as "1" before returning, so MainActivity or a later screen can read
                // that flag.
                MySharedPreference.save("isJ","1",getApplicationContext());
                intent = new Intent(getApplicationContext(), MainActivity.class);
                // Clears the activities above an existing MainActivity, so the purchase screens
                // are not left on the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

}
