/*
 * Lets the user rate an order from one to five stars, add optional text, and post the review to
 * one of three comment endpoints. Each star checkbox and its ll_ row set star and leave only that
 * box checked. tv_r publishes the review and sends nothing while star is 0. All three requests
 * send the same fields: orderid from the intent, star, the content text and the stored userid. A
 * status of 0 closes the screen; any other status shows the server's result text and keeps the
 * screen open.
 */
package com.alvatix.tangsw.activity.mine.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class OrderPingJActivity extends AActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.checkbox5)
    CheckBox checkbox5;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * 0 means no rating has been picked yet; a star click sets it to 1–5, matching the checked
     * box.
     */
    int star = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the takeout detail screen sets isWM, right before it opens this one.
        if (isFinishing()) {
            // This runs only when the activity is really finishing, not when it is recreated, for
            // example on rotation, so isWM survives a configuration change.
            MySharedPreference.save("isWM","",getApplicationContext());
        }
    }

    @Override
    public int setlayout() {
        return R.layout.activity_order_ping_j;
    }

    @Override
    public void init() {
        tvTitle.setText("评价");

        tvR.setText("发布");
        tvR.setVisibility(View.VISIBLE);

        init_star();
    }

    /**
     * Each star click calls this first, so afterwards exactly one box is checked; the rating is a
     * single choice, not a filled row of stars.
     */
    public void init_star(){
        checkbox1.setChecked(false);
        checkbox2.setChecked(false);
        checkbox3.setChecked(false);
        checkbox4.setChecked(false);
        checkbox5.setChecked(false);
    }

    @OnClick({R.id.checkbox1, R.id.checkbox2, R.id.checkbox3, R.id.checkbox4, R.id.checkbox5, R.id.tv_r,R.id.ll_01,R.id.ll_02,R.id.ll_03,R.id.ll_04,R.id.ll_05})
    public void onClick(View view) {
        switch (view.getId()) {
            // A checkbox and its ll_ row behave the same. Tapping the checked one again clears and
            // re-checks it, so a rating can't be removed. Example: tapping ll_03 gives star 3 with
            // only checkbox3 checked.
            case R.id.checkbox1:
            case R.id.ll_01:
                init_star();
                checkbox1.setChecked(true);
                star = 1;
                break;
            case R.id.checkbox2:
            case R.id.ll_02:
                init_star();
                checkbox2.setChecked(true);
                star = 2;
                break;
            case R.id.checkbox3:
            case R.id.ll_03:
                init_star();
                checkbox3.setChecked(true);
                star = 3;
                break;
            case R.id.checkbox4:
            case R.id.ll_04:
                init_star();
                checkbox4.setChecked(true);
                star = 4;
                break;
            case R.id.checkbox5:
            case R.id.ll_05:
                init_star();
                checkbox5.setChecked(true);
                star = 5;
                break;
            case R.id.tv_r:
                // star is 0 only until the first star click, so this blocks publishing without a
                // rating.
                if(star == 0){
                    showToast("请对这次服务进行评价");
                    return;
                }

                // isWM is checked before isJF. With neither set to "1", the general order endpoint
                // is used. isJF is cleared once its review is accepted and isWM when the screen is
                // left, so a retry after a failure goes to the same endpoint.
                if(MySharedPreference.get("isWM", "",getApplicationContext()).equals("1")){
                    AddTakeOutOrderComment();
                }else if(MySharedPreference.get("isJF", "",getApplicationContext()).equals("1")){
                    AddUserScoreOrderComment();
                } else {
                    AddUserOrderComment();
                }
                break;
        }
    }

    /**
     * 积分订单评价
     */
    private void AddUserScoreOrderComment(){

        // The dialog stays up until a reply arrives. onSuccess dismisses it after parsing, outside
        // the try, so a malformed reply still clears it.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", getIntent().getStringExtra("orderid"));
        // star is sent as its decimal string, for example "4".
        params.put("star",star+"");
        params.put("content", et_content.getText().toString());
        params.put("userid", MySharedPreference.get("userid", "",getApplicationContext()));

        Requrst.Requset(AppHttpUrl.AddUserScoreOrderComment, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String string) {

                Log.e(">>返回参数>>>",string);

                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // getInt throws if status is missing; the catch only logs, so the screen stays
                    // open.
                    int status = jsonObject.getInt("status");
                    if(status !=0){
                        Tools.showToast(getApplicationContext(),jsonObject.getString("result"));
                    }else{
                        MySharedPreference.save("isJF","",getApplicationContext());
                        showToast("评价成功！");
                        // finish leads to onDestroy with isFinishing true, which clears isWM.
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                // A transport error keeps the chosen star and the text, so the user can publish
                // again.
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(),e.toString());
            }
        });
    }

    /**
     * 用户订单评价
     */
    public void AddUserOrderComment(){

        // Same request fields as the scoring-order review, but sent to the general endpoint, and a
        // success clears no preference flag.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", getIntent().getStringExtra("orderid"));
        params.put("star",star+"");
        params.put("content", et_content.getText().toString());
        params.put("userid", MySharedPreference.get("userid", "",getApplicationContext()));

        Requrst.Requset(AppHttpUrl.AddUserOrderComment, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String string) {

                Log.e(">>返回参数>>>",string);

                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int status = jsonObject.getInt("status");
                    if(status !=0){
                        Tools.showToast(getApplicationContext(),jsonObject.getString("result"));
                    }else{
                        showToast("评价成功！");
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(),e.toString());
            }
        });
    }

    /**
     * 外卖订单评价
     */
    public void AddTakeOutOrderComment(){

        // Takeout variant; isWM is not cleared here but in onDestroy, after finish runs.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", getIntent().getStringExtra("orderid"));
        params.put("star",star+"");
        params.put("content", et_content.getText().toString());
        params.put("userid", MySharedPreference.get("userid", "",getApplicationContext()));

        Requrst.Requset(AppHttpUrl.AddTakeOutOrderComment, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String string) {

                Log.e(">>返回参数>>>",string);

                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int status = jsonObject.getInt("status");
                    if(status !=0){
                        Tools.showToast(getApplicationContext(),jsonObject.getString("result"));
                    }else{
                        showToast("评价成功！");
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(),e.toString());
            }
        });
    }

}
