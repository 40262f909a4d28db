/*
 * Binds group-buy orders into list rows and wires three actions on each row: paying a pending
 * order, deleting it through a server request, and opening its detail screen. The hosting screen
 * supplies a GetOrderTypeView. This adapter reads the order type from it for the payment screen
 * and calls it back to reload after a successful delete. Holders are recycled, so onBind resets
 * each row's visibilities on every call.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.mine.group.GroupDetailActivity;
import com.alvatix.tangsw.activity.mine.group.GroupPayActivity;
import com.alvatix.tangsw.bean.MyGroupBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupDetailAdapter extends BaseRecyclerAdapter<MyGroupBean, GroupDetailAdapter.GroupDetailView> {
    Context context;
    LayoutInflater layoutInflater;
    GetOrderTypeView view;

    public GroupDetailAdapter(Context context, GetOrderTypeView view) {
        super(context);
        this.context = context;
        this.view = view;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public GroupDetailView onCreateHolder(ViewGroup parent, int viewType) {
        return new GroupDetailView(layoutInflater.inflate(R.layout.item_group_detail2, parent, false));
    }

    @Override
    public void onBind(GroupDetailView viewHolder, int realPosition, final MyGroupBean data) {
        Glide.with(context)
                .load(data.getProductInfo().getProductLogo())
                .into(viewHolder.imgGroupd);
        viewHolder.titleGroupd.setText(data.getProductInfo().getProductName());
        viewHolder.costGroupd.setText(data.getProductInfo().getMarketFee());
        viewHolder.payGroupd.setText(data.getProductInfo().getCollagePrice());

        boolean b1 = data.getOrderStatus().equals("0");//判断是否是待付款
        // INVISIBLE rather than GONE keeps the pay button's space in the row layout.
        viewHolder.tvPay.setVisibility(b1 ? View.VISIBLE : View.INVISIBLE);
        // The listener is attached only for pending orders; on other rows the button is invisible
        // and takes no clicks.
        if (b1) {
            viewHolder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, GroupPayActivity.class);
                    intent.putExtra("img", data.getProductInfo().getProductLogo());
                    intent.putExtra("name", data.getProductInfo().getProductName());
                    // The payment screen gets a fixed quantity of "1" and the group-buy price
                    // rather than the market fee.
                    intent.putExtra("num", "1");
                    intent.putExtra("price", data.getProductInfo().getCollagePrice());
                    intent.putExtra("area", "");
                    intent.putExtra("orderId", data.getOrderId());
                    // getOrderType() returns an int that is sent as a string, so an order type of
                    // 2 arrives as the extra "2".
                    intent.putExtra("type",String.valueOf(GroupDetailAdapter.this.view.getOrderType()));
                    context.startActivity(intent);
                }
            });
        }
        // Maps status codes to labels: -99 timed out, 0 awaiting payment, 1 paid, 2 completed, 3
        // group buy failed, 4 cancelled by the user, 5 group buy succeeded, 6 shipped. An
        // unmatched code leaves the label as it was, which on a recycled holder is the previous
        // row's text.
        if (data.getOrderStatus().equals("-99")) {
            viewHolder.tv1Groupd.setText("已超时");
        } else if (data.getOrderStatus().equals("0")) {
            viewHolder.tv1Groupd.setText("待付款");
        } else if (data.getOrderStatus().equals("1")) {
            viewHolder.tv1Groupd.setText("已支付");
        } else if (data.getOrderStatus().equals("2")) {
            viewHolder.tv1Groupd.setText("已完成");
        } else if (data.getOrderStatus().equals("3")) {
            viewHolder.tv1Groupd.setText("拼团失败");
        } else if (data.getOrderStatus().equals("4")) {
            viewHolder.tv1Groupd.setText("用户取消");
        } else if (data.getOrderStatus().equals("5")) {
            viewHolder.tv1Groupd.setText("拼团成功");
        } else if (data.getOrderStatus().equals("6")) {
            viewHolder.tv1Groupd.setText("已发货");
        }
        // The delete button is shown or hidden per row from the bean's flag, but its listener is
        // attached either way.
        if (data.getDeleteButtonShowStatus()) {
            viewHolder.llDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llDelete.setVisibility(View.GONE);
        }
        viewHolder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> params = new HashMap<>();
                params.put("userid", MySharedPreference.get("userid", "", context.getApplicationContext()));
                params.put("orderId", data.getOrderId());
                Requrst.Requset(AppHttpUrl.DeleteCollageOrder, params, new Requrst.CallBack() {
                    @Override
                    public void onSuccess(String data) throws JSONException {
                        // A response that is not JSON or lacks an integer "status" makes these
                        // calls throw JSONException out of onSuccess.
                        JSONObject jsonObject = new JSONObject(data);
                        int status = jsonObject.getInt("status");
                        // Only status 0 counts as success, and the host is then asked to reload
                        // its data. Any other status is shown in a toast, so status 1 displays the
                        // number 1.
                        if (status == 0) {
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            GroupDetailAdapter.this.view.refreshData();
                        } else {
                            Toast.makeText(context, "status错误，status为" + status, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e("GroupDetailAdapter", "错误：" + e);
                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GroupDetailActivity.class);
                // The detail screen receives the order id under "OrderId" with a capital O, unlike
                // the "orderId" extra sent to the payment screen.
                intent.putExtra("OrderId", data.getOrderId());
                context.startActivity(intent);
            }
        });
    }

    public void onViewClicked() {

    }

    /**
     * ButterKnife.bind fills these fields by id when the holder is built, before onBind ever reads
     * them.
     */
    public class GroupDetailView extends RecyclerView.ViewHolder {

        ImageView imgGroupd;
        TextView titleGroupd;
        TextView costGroupd;
        TextView payGroupd;
        TextView tv1Groupd;
        LinearLayout llDelete;
        TextView tvPay;

        public GroupDetailView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the hosting screen. getOrderType() is read when the pay button is clicked,
     * and refreshData() is called after the server confirms a delete.
     */
    public interface GetOrderTypeView {
        int getOrderType();

        void refreshData();
    }
}
