/*
 * Builds an order form from a product passed in as JSON and submits it, with two pricing modes
 * chosen by the "shoptype" extra. For "7" the two counters count two ticket kinds with separate
 * unit prices that are added together. For any other value they count rooms and nights, and one
 * unit fee is multiplied by both. init sets the labels, the unit prices and the VIP discounts, and
 * the plus and minus handlers in onClick change roomnum and daynum and rebuild the totals from
 * those shared fields. A date must be chosen before submitting; for non-"7" products, choosing it
 * calls GetHotelFee to refresh the fee. On success the order call forwards the order id and the
 * displayed totals to ConfirmOrderActivity.
 */
package com.alvatix.tangsw.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bruce.pickerview.LoopScrollListener;
import com.bruce.pickerview.LoopView;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.bean.ProductDetail;
import com.alvatix.tangsw.bean.ProductdateBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.utils.UserInfoPre;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

//订单  酒店，活动与门票统一xml
public class HotelOrderActivity extends AActivity {

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.vipprice)
    TextView vipprice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.et_room_num)
    EditText etRoomNum;
    @BindView(R.id.et_day_num)
    EditText etDayNum;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_deta)
    TextView tvDeta;
    @BindView(R.id.tv_totalfee)
    TextView tvTotalfee;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Formats today's date as yyyy-MM-dd into times, which the date picker uses as its starting
     * selection.
     */
    SimpleDateFormat df;
    /**
     * Holds the date scrolled to in PopupDta; it reaches requireTime only when that popup's
     * confirm button is tapped.
     */
    String requireTime2 = "";
    /**
     * The chosen date; while it is the empty string, submission stops with a toast. It is sent as
     * indate for hotel orders and as bookdate for ticket orders.
     */
    String requireTime = "";
    String times = "";
    /**
     * In shoptype "7" mode this counts first-kind tickets, priced at adultFee, and can go down to
     * 0. Otherwise it counts rooms and cannot drop below 1.
     */
    int roomnum = 1;//房间数
    /**
     * In shoptype "7" mode this counts second-kind tickets, priced at childFee, and starts at 0.
     * Otherwise it counts nights and cannot drop below 1.
     */
    int daynum = 1;//天数
    ProductDetail productDetail;
    /**
     * Recomputed from the counters and unit prices on every plus or minus tap and after
     * GetHotelFee, then shown in both tvFee and tvTotalfee.
     */
    Float totalfee = 0f;//总金额
    /**
     * Set in init and replaced by GetHotelFee once a date is picked, so later counter changes use
     * the server's per-room-per-night price.
     */
    Float fee = 0f;//一间普通票/房费价格
    /**
     * A per-unit amount; the shown discount is discountfee * roomnum * daynum, for example 15 * 2
     * * 3 = 90.00.
     */
    Float discountfee = 0f;//一间VIP小计优惠
    Float adultFee = 0f;//成人价
    Float childFee = 0f;//儿童价
    /**
     * Per-ticket differences of sale price minus VIP price. They are set only for VIP users whose
     * from value is not 1, and are otherwise left at 0.
     */
    Float CHdiscountfee = 0f;//成人VIP优惠
    Float ERdiscountfee = 0f;//儿童VIP优惠
    /**
     * Pattern ##0.00 always prints two decimals, so 12.5 becomes 12.50 and 0 becomes 0.00.
     */
    DecimalFormat fnum;
    /**
     * Read from the "shopid" extra and only passed on to ConfirmOrderActivity.
     */
    String shopId;
    /**
     * Backs the PopupDta list; it is filled from productDetail's dates, and the selected index is
     * mapped back to a date string through it.
     */
    List<String> timeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the extras and parses productDetail with Gson, then sets the labels and starting
     * prices for the chosen mode. The "dataJson" and "shoptype" extras must be present, because
     * their values are dereferenced without a null check.
     */
    @Override
    public void init() {

        // Read before any pricing because the VIP branches below check it: when from is 1, a VIP
        // user is charged the sale price and no discount is set.
        from = getIntent().getIntExtra("from", 0);
        shopId = getIntent().getStringExtra("shopid");
        tvTitle.setText("提交订单");
        Gson gson = new Gson();
        Type type = new TypeToken<ProductDetail>() {
        }.getType();
        productDetail = gson.fromJson(getIntent().getExtras().getString("dataJson"), type);

        Glide.with(getApplicationContext()).load(productDetail.getLogo()).into(logo);
        name.setText(productDetail.getProductname());

        df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        // Captured once here, so the picker always opens on the date this screen was created.
        times = df.format(new Date());

        fnum = new DecimalFormat("##0.00");

        // The activity/ticket mode relabels the two counters as two ticket kinds and shows the
        // remaining stock of each next to them.
        if (getIntent().getExtras().getString("shoptype").equals("7")) {
            tvRoom.setText("男士票");
            tvDay.setText("女士票");
            tvRoomNum.setVisibility(View.VISIBLE);
            tvDayNum.setVisibility(View.VISIBLE);
            tvDeta.setText("预约日期");
            tvTime.setText("选择预约时间");
            tvRoomNum.setText("(剩余" + productDetail.getRemaincount() + ")");
            tvDayNum.setText("(剩余" + productDetail.getChildrencount() + ")");
            // The second counter starts at 0 here, unlike the hotel mode, so the starting total
            // covers only first-kind tickets.
            daynum = 0;
            etDayNum.setText("0");
            price.setText("￥" + productDetail.getChildrenfee() + "-" + productDetail.getSale_fee());

            // When no first-kind stock remains, that counter also starts at 0. The starting total
            // then prints 0.00, and the item count is unchanged until a counter is tapped.
            if (Integer.valueOf(productDetail.getRemaincount()) == 0) {
                roomnum = 0;
                etRoomNum.setText("0");
            }
            if (UserInfoPre.isVip()) {

                if (from == 1) {
                    adultFee = Float.valueOf(productDetail.getSale_fee());
                    childFee = Float.valueOf(productDetail.getChildrenfee());
                } else {
                    adultFee = Float.valueOf(productDetail.getVip_fee());
                    childFee = Float.valueOf(productDetail.getVipchildrenfee());

                    // A discount is recorded only when both price strings are non-empty and differ
                    // as text. For example, sale "100" and VIP "80" give CHdiscountfee 20 and show
                    // 已优惠￥20.00.
                    if (!TextUtils.isEmpty(productDetail.getSale_fee()) && !TextUtils.isEmpty(productDetail.getVip_fee()) && !productDetail.getSale_fee().equals(productDetail.getVip_fee())) {  //有优惠
                        CHdiscountfee = Float.valueOf(productDetail.getSale_fee()) - adultFee;
                        tvDiscount.setText("已优惠￥" + fnum.format(CHdiscountfee));
                    }

                    if (!TextUtils.isEmpty(productDetail.getChildrenfee()) && !TextUtils.isEmpty(productDetail.getVipchildrenfee()) && !productDetail.getChildrenfee().equals(productDetail.getVipchildrenfee())) {
                        // Not shown yet, because the second counter starts at 0; it enters the
                        // discount text once that counter is raised.
                        ERdiscountfee = Float.valueOf(productDetail.getChildrenfee()) - childFee;
                    }
                }
            } else {//非VIP
                adultFee = Float.valueOf(productDetail.getSale_fee());
                childFee = Float.valueOf(productDetail.getChildrenfee());
            }

            // This shows the price of the starting first-kind tickets (roomnum), with daynum
            // starting at 0.
            tvFee.setText("￥" + fnum.format(adultFee * roomnum));//初始时，取默认VIP或会员优惠价
            // With roomnum 1 and daynum 0 the total is just adultFee; for example, 88 shows as
            // ￥88.00.
            tvTotalfee.setText("￥" + fnum.format(adultFee * roomnum));
        } else {
            // The hotel and other mode: only one unit price applies, VIP or sale, and no separate
            // second-kind price exists.
            if (UserInfoPre.isVip()) {//普通门票查询一张只有一个VIP价

                // from=1,点击插播跳转
                if (from == 1) {
                    fee = Float.valueOf(productDetail.getSale_fee());
                } else {
                    fee = Float.valueOf(productDetail.getVip_fee());

                    if (!TextUtils.isEmpty(productDetail.getSale_fee()) && !TextUtils.isEmpty(productDetail.getVip_fee()) && !productDetail.getSale_fee().equals(productDetail.getVip_fee())) {
                        tvDiscount.setText("已优惠￥" + fnum.format(Float.valueOf(productDetail.getSale_fee()) - fee));
                        // Stored per unit so the counter handlers can scale it by rooms times
                        // nights.
                        discountfee= Float.valueOf(productDetail.getSale_fee()) - fee;
                    }
                }
            } else {
                fee = Float.valueOf(productDetail.getSale_fee());
            }

            // At one room for one night, the fee and the total both equal the single unit price.
            tvFee.setText("￥" + fnum.format(fee));  //初始时，取默认VIP或会员优惠价
            tvTotalfee.setText("￥" + fnum.format(fee));

            // The list price and the VIP price are both shown whatever the user's membership; the
            // charged price lives in fee.
            price.setText("￥" + productDetail.getSale_fee());

            vipprice.setText("VIP价￥" + productDetail.getVip_fee());
        }

    }

    /**
     * Declared here but assigned at the start of init, from the "from" extra, with a default of 0.
     */
    int from = 0;//从哪跳来

    /**
     * Routes the date row, the submit button and the four plus/minus buttons. Each counter case
     * changes roomnum or daynum, recomputes totalfee from the unit prices, rewrites the discount
     * text, and in "7" mode recounts the item kinds.
     */
    @OnClick({R.id.lay_time, R.id.btn_ok, R.id.bt_room_jia, R.id.bt_room_jian, R.id.bt_day_jia, R.id.bt_day_jian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_time:
                selectTime();//加载日期选项
                break;
            case R.id.btn_ok://下单
                // The date check comes first, so no order request is sent until a date has been
                // picked.
                if (getIntent().getStringExtra("shoptype").equals("7")) {
                    if ("".equals(requireTime)) {
                        showToast("请选择预约时间");
                        return;
                    }
                    AddTravelOrder();
                } else {
                    if ("".equals(requireTime)) {
                        showToast("请选择入住时间");
                        return;
                    }
                    AddHotelOrder();
                }

                break;
            case R.id.bt_room_jia:
                if (getIntent().getExtras().getString("shoptype").equals("7")) {
                    // Raising stops once roomnum equals the parsed remaining count, so the
                    // first-kind quantity never goes past the stock shown in tvRoomNum.
                    if (Integer.valueOf(productDetail.getRemaincount()) == roomnum) {
                        return;
                    }

                    etRoomNum.setText("" + (++roomnum));
                    // Both kinds are added; for example, adultFee 100, childFee 60, roomnum 2 and
                    // daynum 1 give 260.00.
                    totalfee = adultFee * roomnum + childFee * daynum;
                    tvFee.setText("￥" + fnum.format(totalfee));
                    tvTotalfee.setText("￥" + fnum.format(totalfee));
                    // The discount text is rewritten only when it is already non-empty, meaning
                    // init found a discount. Text that started empty stays empty.
                    if (UserInfoPre.isVip() && !"".equals(tvDiscount.getText().toString())) {  //会员且需要优惠
                        tvDiscount.setText("已优惠￥" + fnum.format(CHdiscountfee * roomnum + ERdiscountfee * daynum));//优惠总价格
                    }
                    // Arriving with from equal to 1 always clears the discount text, even right
                    // after the line above wrote it.
                    if (from == 1) {//插播
                        tvDiscount.setText("");
                    }

                    // Counts how many of the two ticket kinds have a non-zero quantity, so the
                    // label reads 0, 1 or 2 items rather than a total of tickets.
                    if (roomnum == 0 && daynum == 0) {
                        tv_num.setText("共" + 0 + "件商品  合计：");
                    } else if (roomnum != 0 && daynum != 0) {
                        tv_num.setText("共" + 2 + "件商品  合计：");
                    } else {
                        tv_num.setText("共" + 1 + "件商品  合计：");
                    }
                } else {
                    etRoomNum.setText("" + (++roomnum));
                    // The hotel total is multiplied rather than added; for example, fee 180 with 2
                    // rooms and 3 nights gives 1080.00. This branch has no upper limit on rooms.
                    totalfee = fee * roomnum * daynum;
                    tvFee.setText("￥" + fnum.format(totalfee));
                    tvTotalfee.setText("￥" + fnum.format(totalfee));
                    if (UserInfoPre.isVip() && !"".equals(tvDiscount.getText().toString())) {
                        tvDiscount.setText("已优惠￥" + fnum.format(discountfee * roomnum * daynum));//优惠总价格
                    }
                    if (from == 1) {//插播
                        tvDiscount.setText("");
                    }
                }
                break;
            case R.id.bt_room_jian:
                if (getIntent().getExtras().getString("shoptype").equals("7")) {
                    // In "7" mode the first counter may reach 0, because the other ticket kind can
                    // carry the order alone.
                    if (roomnum == 0) {
                        return;
                    }
                    etRoomNum.setText("" + (--roomnum));

                    totalfee = adultFee * roomnum + childFee * daynum;
                    tvFee.setText("￥" + fnum.format(totalfee));
                    tvTotalfee.setText("￥" + fnum.format(totalfee));
                    if (UserInfoPre.isVip() && !"".equals(tvDiscount.getText().toString())) {
                        tvDiscount.setText("已优惠￥" + fnum.format(CHdiscountfee * roomnum + ERdiscountfee * daynum));//优惠总价格
                    }
                    if (from == 1) {//插播
                        tvDiscount.setText("");
                    }
                    if (roomnum == 0 && daynum == 0) {
                        tv_num.setText("共" + 0 + "件商品  合计：");
                    } else if (roomnum != 0 && daynum != 0) {
                        tv_num.setText("共" + 2 + "件商品  合计：");
                    } else {
                        tv_num.setText("共" + 1 + "件商品  合计：");
                    }
                } else {
                    // In hotel mode at least one room is kept, so the total never drops to zero
                    // from this button.
                    if (roomnum == 1) {
                        return;
                    }
                    etRoomNum.setText("" + (--roomnum));

                    totalfee = fee * roomnum * daynum;
                    tvFee.setText("￥" + fnum.format(totalfee));
                    tvTotalfee.setText("￥" + fnum.format(totalfee));
                    if (UserInfoPre.isVip() && !"".equals(tvDiscount.getText().toString())) {
                        tvDiscount.setText("已优惠￥" + fnum.format(discountfee * roomnum * daynum));//优惠总价格
                    }
                    if (from == 1) {//插播
                        tvDiscount.setText("");
                    }
                }
                break;
            case R.id.bt_day_jia:
                if (getIntent().getExtras().getString("shoptype").equals("7")) {
                    // The second-kind stock string is parsed as a float and rounded, so a value
                    // such as "5.0" still gives a limit of 5.
                    if (Math.round(Float.valueOf(productDetail.getChildrencount())) == daynum) {
                        return;
                    }
                    etDayNum.setText("" + (++daynum));
                    totalfee = adultFee * roomnum + childFee * daynum;
                    tvFee.setText("￥" + fnum.format(totalfee));
                    tvTotalfee.setText("￥" + fnum.format(totalfee));
                    if (UserInfoPre.isVip() && !"".equals(tvDiscount.getText().toString())) {
                        tvDiscount.setText("已优惠￥" + fnum.format(CHdiscountfee * roomnum + ERdiscountfee * daynum));//优惠总价格
                    }
                    if (from == 1) {//插播
                        tvDiscount.setText("");
                    }

                    if (roomnum == 0 && daynum == 0) {
                        tv_num.setText("共" + 0 + "件商品  合计：");
                    } else if (roomnum != 0 && daynum != 0) {
                        tv_num.setText("共" + 2 + "件商品  合计：");
                    } else {
                        tv_num.setText("共" + 1 + "件商品  合计：");
                    }
                } else {
                    etDayNum.setText("" + (++daynum));
                    totalfee = fee * roomnum * daynum;
                    tvFee.setText("￥" + fnum.format(totalfee));
                    tvTotalfee.setText("￥" + fnum.format(totalfee));
                    if (UserInfoPre.isVip() && !"".equals(tvDiscount.getText().toString())) {
                        tvDiscount.setText("已优惠￥" + fnum.format(discountfee * roomnum * daynum));//优惠总价格
                    }
                    if (from == 1) {//插播
                        tvDiscount.setText("");
                    }
                }
                break;
            case R.id.bt_day_jian:
                if (getIntent().getExtras().getString("shoptype").equals("7")) {
                    // The second counter's floor is 0 in "7" mode and 1 in the hotel branch below.
                    if (daynum == 0) {
                        return;
                    }
                    etDayNum.setText("" + (--daynum));

                    totalfee = adultFee * roomnum + childFee * daynum;
                    tvFee.setText("￥" + fnum.format(totalfee));
                    tvTotalfee.setText("￥" + fnum.format(totalfee));
                    if (UserInfoPre.isVip() && !"".equals(tvDiscount.getText().toString())) {
                        tvDiscount.setText("已优惠￥" + fnum.format(CHdiscountfee * roomnum + ERdiscountfee * daynum));//优惠总价格
                    }
                    if (from == 1) {//插播
                        tvDiscount.setText("");
                    }
                    if (roomnum == 0 && daynum == 0) {
                        tv_num.setText("共" + 0 + "件商品  合计：");
                    } else if (roomnum != 0 && daynum != 0) {
                        tv_num.setText("共" + 2 + "件商品  合计：");
                    } else {
                        tv_num.setText("共" + 1 + "件商品  合计：");
                    }
                } else {
                    if (daynum == 1) {
                        return;
                    }
                    etDayNum.setText("" + (--daynum));
                    // Uses the current fee, which may come from GetHotelFee if a date was already
                    // picked.
                    totalfee = fee * roomnum * daynum;
                    tvFee.setText("￥" + fnum.format(totalfee));
                    tvTotalfee.setText("￥" + fnum.format(totalfee));
                    if (UserInfoPre.isVip() && !"".equals(tvDiscount.getText().toString())) {
                        tvDiscount.setText("已优惠￥" + fnum.format(discountfee * roomnum * daynum));//优惠总价格
                    }
                    if (from == 1) {//插播
                        tvDiscount.setText("");
                    }
                }
                break;
        }
    }

    /**
     * Opens the library date picker starting at today. The chosen date is stored as year-month-day
     * built from the raw integers, with no zero padding.
     */
    public void selectTime() {
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {

            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                tvTime.setText(year + "-" + month + "-" + day);
                requireTime = year + "-" + month + "-" + day;
                //"7"代表活动类型，不用查询金额
                if (!"7".equals(getIntent().getStringExtra("shoptype"))) {
                    GetHotelFee();
                }
            }
        }).textConfirm("确定") //text of confirm button
                .textCancel("取消") //text of cancel button
                .btnTextSize(16) // button text size
                .viewTextSize(25) // pick view text size
                .colorCancel(Color.parseColor("#666666")) //color of cancel button
                .colorConfirm(Color.parseColor("#666666"))//color of confirm button
                .minYear(1990) //min year in loop
                .maxYear(2550) // max year in loop
                .dateChose(times) // date chose when init popwindow
                .build();
        pickerPopWin.showPopWin(this);
    }

    //查询金额（查询住宿价格时）
    public void GetHotelFee() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("productid", getIntent().getStringExtra("productid"));
        map.put("indate", requireTime);
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetHotelFee, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonO = new JSONObject(result);
                    // A non-zero status means the "result" field holds a message string, shown as
                    // a toast; a zero status means it holds an object with the fee fields.
                    if (jsonO.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), jsonO.getString("result"));
                    } else {
                        JSONObject json2 = jsonO.getJSONObject("result");
                        if (UserInfoPre.isVip() && from != 1) {
                            if (!TextUtils.isEmpty(json2.getString("preferentialfee"))) {

                                // preferentialfee is taken per room per night and multiplied by
                                // both counts for display. It is also stored in discountfee.
                                Float dis = Float.valueOf(json2.getString("preferentialfee"));
                                discountfee = dis;
                                // The discount text is written here even if init left it empty.
                                // That lets the later counter handlers keep scaling it, because
                                // they only update non-empty discount text.
                                tvDiscount.setText("已优惠￥" + fnum.format(dis * roomnum * daynum));//优惠总价格
                            }
                            if (!TextUtils.isEmpty(json2.getString("vipfee"))) {

                                fee = Float.valueOf(json2.getString("vipfee"));
                                // Uses the current counters, so a user who changed rooms or nights
                                // before picking a date sees the total at the new price.
                                totalfee = fee * roomnum * daynum;
                                tvFee.setText("￥" + fnum.format(totalfee));
                                tvTotalfee.setText("￥" + fnum.format(totalfee));
                            }
                        } else {
                            if (!TextUtils.isEmpty(json2.getString("salefee"))) {
                                fee = Float.valueOf(json2.getString("salefee"));
                                totalfee = fee * roomnum * daynum;
                                tvFee.setText("￥" + fnum.format(totalfee));
                                tvTotalfee.setText("￥" + fnum.format(totalfee));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch, so the progress dialog is closed even when parsing
                // the response throws a JSONException.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception error) {
                Tools.showToast(getApplicationContext(), error.toString());
                dismissProgressDialog();
            }
        });
    }


    //生成住宿订单
    public void AddHotelOrder() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("productid", getIntent().getStringExtra("productid"));
        map.put("terminal", "2");
        map.put("roomcount", "" + roomnum);
        map.put("indate", requireTime);
        map.put("indays", "" + daynum);
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.AddHotelOrder, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonO = new JSONObject(result);
                    if (jsonO.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), jsonO.getString("result"));
                    } else {
                        Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                        intent.putExtra("orderid", jsonO.getString("result"));
                        intent.putExtra("dataJson", getIntent().getExtras().getString("dataJson"));
                        intent.putExtra("roomcount", "" + roomnum);
                        intent.putExtra("indays", "" + daynum);
                        // The discount and total are passed as their displayed text, including the
                        // ￥ prefix, not as numbers.
                        intent.putExtra("disfee", tvDiscount.getText().toString());
                        intent.putExtra("totalfee", tvTotalfee.getText().toString());
                        intent.putExtra("shoptype", getIntent().getExtras().getString("shoptype"));
                        intent.putExtra("type", 1);//标明订单类型
                        intent.putExtra("shopid", shopId);
                        intent.putExtra("from", from);

                        startActivity(intent);
                        // Finishing here removes this form from the back stack, so going back from
                        // the confirmation screen skips it.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception error) {
                Tools.showToast(getApplicationContext(), error.toString());
                dismissProgressDialog();
            }
        });
    }

    //生成门票订单
    public void AddTravelOrder() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("productid", getIntent().getStringExtra("productid"));
        map.put("terminal", "2");
        map.put("mancount", "" + roomnum);
        map.put("bookdate", requireTime);
        map.put("childrencount", "" + daynum);
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.AddTravelOrder, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonO = new JSONObject(result);
                    if (jsonO.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), jsonO.getString("result"));
                    } else {
                        Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                        intent.putExtra("orderid", jsonO.getString("result"));
                        intent.putExtra("dataJson", getIntent().getExtras().getString("dataJson"));
                        intent.putExtra("roomcount", "" + roomnum);
                        intent.putExtra("indays", "" + daynum);
                        intent.putExtra("totalfee", tvTotalfee.getText().toString());
                        intent.putExtra("shoptype", getIntent().getExtras().getString("shoptype"));
                        intent.putExtra("type", 1);

                        intent.putExtra("disfee", tvDiscount.getText().toString());
                        intent.putExtra("shopid", shopId);
                        intent.putExtra("from", from);

                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception error) {
                Tools.showToast(getApplicationContext(), error.toString());
                dismissProgressDialog();
            }
        });
    }

    //选择日期的窗口
    public class PopupDta extends PopupWindow implements View.OnClickListener {
        Activity activity;
        LoopView loop_view;
        LoopView loop_view2;
        TextView tv_cancel;
        TextView tv_ok;
        TextView tv_null;


        public PopupDta(Activity activity) {
            this.activity = activity;
            View v = LayoutInflater.from(activity).inflate(R.layout.pop_deta, null);
            this.setContentView(v);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            BitmapDrawable dw = new BitmapDrawable();
            this.setBackgroundDrawable(dw);
            this.setFocusable(true); //获取焦点
            this.setOutsideTouchable(false);
            this.setAnimationStyle(R.style.myPopupWindow);
            View view = LayoutInflater.from(activity).inflate(R.layout.fragment_main, null);
            showAtLocation(view, Gravity.CENTER, 0, 0);
            // The list is filled after showAtLocation, which runs in the constructor.
            init(v);
        }

        private void init(View v) {
            tv_null = v.findViewById(R.id.tv_null);
            tv_cancel = v.findViewById(R.id.tv_cancel);
            tv_ok = v.findViewById(R.id.tv_ok);
            loop_view = (LoopView) v.findViewById(R.id.loop_view);
            loop_view.setInitPosition(0);  //设置当前选中item
            loop_view.setCanLoop(false);//设置是否循环
            loop_view.setTextSize(25);//设置字体大小
            // Every date string in productDetail's date list is appended to timeList, which is
            // then handed to the LoopView.
            for (ProductdateBean b : productDetail.getProductdate()) {
                timeList.add(b.getDate());
            }

            loop_view.setDataList(timeList);
            loop_view.setLoopListener(new LoopScrollListener() {
                @Override
                public void onItemSelect(int item) {
                    // Only the scroll callback writes requireTime2, mapping the wheel index back
                    // through timeList.
                    requireTime2 = timeList.get(item);
                }
            });
            tv_cancel.setOnClickListener(this);
            tv_ok.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_null:
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_ok:
                    // Confirming copies the scrolled date into requireTime, the same field the
                    // picker sets and the submit check reads.
                    requireTime = requireTime2;
                    tvTime.setText(requireTime);
                    dismiss();
                    break;
            }
        }
    }

    @Override
    public int setlayout() {
        return R.layout.activity_hotel_order;
    }

}
