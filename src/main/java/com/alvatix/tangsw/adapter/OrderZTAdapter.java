/*
 * Renders a list of OrderBean orders as RecyclerView rows and routes taps on them. One adapter
 * class serves several order lists, told apart by the fragment_type given to the constructor. That
 * value picks which logo, name and count text onBind shows, which status label or action button
 * appears, and which detail activity click_view opens. onBind resets the recycled holder through
 * intiview, fills the content, applies the status branch, then the delete override, and attaches
 * the row click last. Taps on the delete button go out through OnAdapterClick with the row's
 * position, while row taps start activities directly.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity1;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity3;
import com.alvatix.tangsw.bean.OrderBean;

/**
 * The context field used throughout is not declared here, so it is inherited from
 * BaseRecyclerAdapter. OrderZTView holds the views of one row.
 */
public class OrderZTAdapter extends BaseRecyclerAdapter<OrderBean,OrderZTAdapter.OrderZTView> {
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    LayoutInflater inflater;
    /**
     * Chooses the list variant. The code handles 1 to 5. Type 3 gets the shared product content
     * but no status styling and no row click, and any other value behaves the same way.
     */
    int fragment_type=0;

    public OnAdapterClick getOnAdapterClick() {
        return onAdapterClick;
    }

    public void setOnAdapterClick(OnAdapterClick onAdapterClick) {
        this.onAdapterClick = onAdapterClick;
    }

    /**
     * Listener for the delete button only. It is read when the button is tapped, not when the row
     * is bound, so it can be set after binding and still be used. Null means delete taps are
     * ignored.
     */
    OnAdapterClick onAdapterClick;

    /**
     * OnClick receives the realPosition passed to onBind for the row whose delete button was
     * tapped.
     */
    public interface OnAdapterClick{
        void OnClick(int position);
    }
    /**
     * Stores the variant and prepares the inflater; the context is passed on to the base class.
     */
    public OrderZTAdapter(Context context,int fragment_type) {
        super(context);
        this.fragment_type = fragment_type;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public OrderZTView onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can add the row itself, while the
        // parent still supplies the layout params.
        View groups=inflater.inflate(R.layout.item_order_zt_item,parent,false);
        OrderZTView myviewstasts=new OrderZTView(groups);
        return myviewstasts;
    }

    @Override
    public void onBind(OrderZTView viewHolder,final  int realPosition, OrderBean data) {
        // Holders are reused across rows. intiview therefore hides both status areas and drops the
        // old button listener before any branch below shows what this row needs. Without it, a
        // recycled row could keep a previous order's button.
        intiview(viewHolder);
        // List type 2 shows the shop logo and name, puts the order time in tv_num, and copies the
        // status name into tvOne. Its status branch below only sets tvOne's visibility and color,
        // so it relies on this text.
        if (fragment_type==2){
            // Glide loads the image asynchronously and replaces any earlier request on the same
            // recycled ImageView.
            Glide.with(context).load(data.getShoplogo()).into(viewHolder.ivImg);
            viewHolder.tvTop.setText(data.getOrderstatusname());
            viewHolder.tv_name.setText(data.getShopname());
            viewHolder.tv_fee.setText("￥"+data.getTotalfee());
            viewHolder.tv_num.setText("下单时间："+data.getCreatetime());
            viewHolder.tvOne.setText(data.getOrderstatusname());
        }else {
            Glide.with(context).load(data.getProductlogo()).into(viewHolder.ivImg);
            viewHolder.tvTop.setText(data.getOrderstatusname());
            viewHolder.tv_name.setText(data.getProductname());
            viewHolder.tv_fee.setText("￥"+data.getTotalfee());
            // TextUtils.isEmpty also covers null. An empty or null shoptype falls back to the
            // plain quantity text, and so does any code other than "7" and "1".
            if (!TextUtils.isEmpty(data.getShoptype())){
                String customseticon = "";
                if (data.getShoptype().equals("7")){
                    // For shoptype "7", indays fills the second count. A null value or the literal
                    // text "null" leaves that count empty, so the label never prints null.
                    if (data.getIndays() != null && !data.getIndays().equals("null")){
                        customseticon = data.getIndays();
                    }
                    viewHolder.tv_num.setText("男士票：" + data.getBookcount()+"丨女士票：" + customseticon);
                }else if (data.getShoptype().equals("1")){
                    viewHolder.tv_num.setText("数量：" +data.getBookcount()+"丨天数：" + data.getIndays());
                }else {
                    viewHolder.tv_num.setText("数量：" +data.getBookcount());
                }
            }else {
                viewHolder.tv_num.setText("数量：" +data.getBookcount());
            }
        }
        // Status styling maps the order status code to either the llTwotv area with tvTop and the
        // tvBottom button, or the single label tvOne, plus colors. getOrderstatus must not be null
        // for types 1, 2, 4 and 5, since equals is called on it. A code not listed for a type
        // leaves both areas hidden, as intiview left them.
        if (fragment_type==1){
            // Type 1: "0" offers 支付 as a white text button, and "2" offers 评价 on the btn_click
            // background. Codes "1" and "3" to "6" only show the status name in tvOne, colored
            // bg_title for "1" and tv_9 for the rest.
            if (data.getOrderstatus().equals("0")) {
                viewHolder.llTwotv.setVisibility(View.VISIBLE);
                viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
                viewHolder.tvBottom.setText("支付");
                viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvBottom.setBackgroundResource(R.drawable.bule_btn);
            } else if (data.getOrderstatus().equals("1")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setText(data.getOrderstatusname());
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.bg_title));
            }else if (data.getOrderstatus().equals("2")){
                viewHolder.llTwotv.setVisibility(View.VISIBLE);
                viewHolder.tvTop.setText(data.getOrderstatusname());
                viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.bg_yellow));
                viewHolder.tvBottom.setText("评价");
                viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.bg_title));
                viewHolder.tvBottom.setBackgroundResource(R.drawable.btn_click);
            }else if (data.getOrderstatus().equals("3")) {
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setText(data.getOrderstatusname());
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
            }else if (data.getOrderstatus().equals("4")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setText(data.getOrderstatusname());
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
            }else if (data.getOrderstatus().equals("5")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setText(data.getOrderstatusname());
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
            }else if (data.getOrderstatus().equals("6")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setText(data.getOrderstatusname());
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
            }
        }else if (fragment_type==2){
            // Type 2 uses its own mapping. "0" 支付, "3" 收货 and "4" 评价 get buttons. "1", "2", "5"
            // and "6" show tvOne with the text already set in the content step above.
            if (data.getOrderstatus().equals("0")){
                viewHolder.llTwotv.setVisibility(View.VISIBLE);
                viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
                viewHolder.tvBottom.setText("支付");
                viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvBottom.setBackgroundResource(R.drawable.bule_btn);
            }else if (data.getOrderstatus().equals("5")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
            }else if (data.getOrderstatus().equals("4")){
                viewHolder.llTwotv.setVisibility(View.VISIBLE);
                viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
                viewHolder.tvBottom.setText("评价");
                viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvBottom.setBackgroundResource(R.drawable.bule_btn);
            }else if (data.getOrderstatus().equals("1")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.bg_title));
            }else if (data.getOrderstatus().equals("2")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.bg_title));
            }else if (data.getOrderstatus().equals("3")){
                viewHolder.llTwotv.setVisibility(View.VISIBLE);
                viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
                viewHolder.tvBottom.setText("收货");
                viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvBottom.setBackgroundResource(R.drawable.bule_btn);
            }else if (data.getOrderstatus().equals("6")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
            }
        }else if (fragment_type==3){

        }else if (fragment_type==4){
            // Type 4: "0" 支付, "2" 收货 and "3" 评价 get buttons, with the status name in tvTop. Codes
            // "1" and "4" to "7" show the status name in tvOne, colored tv_meiHong for "1" and "6"
            // and tv_9 for the rest.
            if (data.getOrderstatus().equals("0")){
                viewHolder.llTwotv.setVisibility(View.VISIBLE);
                viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
                viewHolder.tvTop.setText(data.getOrderstatusname());
                viewHolder.tvBottom.setText("支付");
                viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvBottom.setBackgroundResource(R.drawable.bule_btn);
            }else  if (data.getOrderstatus().equals("1")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setText(data.getOrderstatusname());
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
            }else if (data.getOrderstatus().equals("2")){
                viewHolder.llTwotv.setVisibility(View.VISIBLE);
                viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.tvTop.setText(data.getOrderstatusname());
                viewHolder.tvBottom.setText("收货");
                viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvBottom.setBackgroundResource(R.drawable.bule_btn);

            }else if (data.getOrderstatus().equals("3")){
                viewHolder.llTwotv.setVisibility(View.VISIBLE);
                viewHolder.tvTop.setText(data.getOrderstatusname());
                viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.bg_yellow));
                viewHolder.tvBottom.setText("评价");
                viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.bg_title));
                viewHolder.tvBottom.setBackgroundResource(R.drawable.btn_click);
            }else if (data.getOrderstatus().equals("4")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setText(data.getOrderstatusname());
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
            }else if (data.getOrderstatus().equals("7")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setText(data.getOrderstatusname());
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
            }else if (data.getOrderstatus().equals("6")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setText(data.getOrderstatusname());
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
            }else if (data.getOrderstatus().equals("5")){
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne.setText(data.getOrderstatusname());
                viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
            }
        }else if (fragment_type==5){
            // Type 5 mixes order kinds. An ordertype of "2" is styled exactly like type 4, and
            // anything else is styled exactly like type 1. getOrdertype must not be null here.
            if (data.getOrdertype().equals("2")){
                if (data.getOrderstatus().equals("0")){
                    viewHolder.llTwotv.setVisibility(View.VISIBLE);
                    viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
                    viewHolder.tvTop.setText(data.getOrderstatusname());
                    viewHolder.tvBottom.setText("支付");
                    viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.tvBottom.setBackgroundResource(R.drawable.bule_btn);
                }else  if (data.getOrderstatus().equals("1")){
                    viewHolder.tvOne.setVisibility(View.VISIBLE);
                    viewHolder.tvOne.setText(data.getOrderstatusname());
                    viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
                }else if (data.getOrderstatus().equals("2")){
                    viewHolder.llTwotv.setVisibility(View.VISIBLE);
                    viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.black));
                    viewHolder.tvTop.setText(data.getOrderstatusname());
                    viewHolder.tvBottom.setText("收货");
                    viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.tvBottom.setBackgroundResource(R.drawable.bule_btn);
                }else if (data.getOrderstatus().equals("3")){
                    viewHolder.llTwotv.setVisibility(View.VISIBLE);
                    viewHolder.tvTop.setText(data.getOrderstatusname());
                    viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.bg_yellow));
                    viewHolder.tvBottom.setText("评价");
                    viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.bg_title));
                    viewHolder.tvBottom.setBackgroundResource(R.drawable.btn_click);
                }else if (data.getOrderstatus().equals("4")){
                    viewHolder.tvOne.setVisibility(View.VISIBLE);
                    viewHolder.tvOne.setText(data.getOrderstatusname());
                    viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
                }else if (data.getOrderstatus().equals("7")){
                    viewHolder.tvOne.setVisibility(View.VISIBLE);
                    viewHolder.tvOne.setText(data.getOrderstatusname());
                    viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
                }else if (data.getOrderstatus().equals("6")){
                    viewHolder.tvOne.setVisibility(View.VISIBLE);
                    viewHolder.tvOne.setText(data.getOrderstatusname());
                    viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
                }else if (data.getOrderstatus().equals("5")){
                    viewHolder.tvOne.setVisibility(View.VISIBLE);
                    viewHolder.tvOne.setText(data.getOrderstatusname());
                    viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
                }
            }else {
                if (data.getOrderstatus().equals("0")) {
                    viewHolder.llTwotv.setVisibility(View.VISIBLE);
                    viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
                    viewHolder.tvBottom.setText("支付");
                    viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.tvBottom.setBackgroundResource(R.drawable.bule_btn);
                } else if (data.getOrderstatus().equals("1")){
                    viewHolder.tvOne.setVisibility(View.VISIBLE);
                    viewHolder.tvOne.setText(data.getOrderstatusname());
                    viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.bg_title));
                }else if (data.getOrderstatus().equals("2")){
                    viewHolder.llTwotv.setVisibility(View.VISIBLE);
                    viewHolder.tvTop.setText(data.getOrderstatusname());
                    viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.bg_yellow));
                    viewHolder.tvBottom.setText("评价");
                    viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.bg_title));
                    viewHolder.tvBottom.setBackgroundResource(R.drawable.btn_click);
                }else if (data.getOrderstatus().equals("3")) {
                    viewHolder.tvOne.setVisibility(View.VISIBLE);
                    viewHolder.tvOne.setText(data.getOrderstatusname());
                    viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
                }else if (data.getOrderstatus().equals("4")){
                    viewHolder.tvOne.setVisibility(View.VISIBLE);
                    viewHolder.tvOne.setText(data.getOrderstatusname());
                    viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
                }else if (data.getOrderstatus().equals("5")){
                    viewHolder.tvOne.setVisibility(View.VISIBLE);
                    viewHolder.tvOne.setText(data.getOrderstatusname());
                    viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
                }else if (data.getOrderstatus().equals("6")){
                    viewHolder.tvOne.setVisibility(View.VISIBLE);
                    viewHolder.tvOne.setText(data.getOrderstatusname());
                    viewHolder.tvOne.setTextColor(context.getResources().getColor(R.color.tv_9));
                }
            }
        }
        // Deletable orders override every status styling above: tvOne is hidden, tvTop is cleared
        // and the button is relabelled 删除. A null iscandelete counts as not deletable. Only this
        // path installs a button listener, so buttons on other rows carry no listener from this
        // adapter.
        if (data.getIscandelete()!=null&&data.getIscandelete().equals("1")){
            viewHolder.llTwotv.setVisibility(View.VISIBLE);
            viewHolder.tvOne.setVisibility(View.GONE);
            viewHolder.tvTop.setText("");
            viewHolder.tvBottom.setText("删除");
            viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvBottom.setBackgroundResource(R.drawable.bule_btn);
            // A new listener on each bind captures this row's realPosition. Because intiview
            // removes the old listener first, a recycled holder never reports an earlier row's
            // position.
            viewHolder.tvBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAdapterClick!=null){
                        onAdapterClick.OnClick(realPosition);
                    }
                }
            });
        }

        // The row click is attached last and on itemView, so it covers the whole row. A tap on the
        // delete button is taken by the button's own listener instead.
        viewHolder.click_view(data);
    }

    /**
     * Resets the visibility and the button listener that the status and delete branches may have
     * turned on, so each row has to opt back in.
     */
    public void  intiview(OrderZTView viewHolder){
         viewHolder.llTwotv.setVisibility(View.GONE);
         viewHolder.tvOne.setVisibility(View.GONE);
         // Clearing this matters for the delete path. Without it, a row that was deletable when
         // last bound would keep calling OnClick with the old position.
         viewHolder.tvBottom.setOnClickListener(null);
    }

    /**
     * Non-static inner class, so its click code reads the adapter's fragment_type and context when
     * tapped. Its view fields are package-visible so the binding class in this package can assign
     * them.
     */
    class OrderZTView extends RecyclerView.ViewHolder{

        ImageView ivImg;
        TextView tv_tianshu;

        TextView tvTop;
        TextView tvBottom;

        TextView tv_name;
        TextView tv_num;
        TextView tv_fee;

        LinearLayout llTwotv;
        TextView tvOne;

        OrderZTView(View view) {
            super(view);
            // Fills the view fields from this row's layout. It runs once per holder, so the fields
            // stay fixed while the holder is rebound to other orders.
            ButterKnife.bind(this, view);
        }

        /**
         * Sets a fresh itemView listener on every bind, replacing the previous one, so the
         * captured data always belongs to the current row.
         */
        public  void  click_view(final  OrderBean data){

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each detail screen gets the order id as the extra orderid and a fixed
                        // isJF value: "2" for types 1, 2 and 4, and "1" for type 5. For type 3 and
                        // any other value, a row tap has no effect.
                        if (fragment_type==1){
                            Intent intent=new Intent(context, OrderXiangQActivity.class);
                            intent.putExtra("orderid", data.getOrderid());
                            intent.putExtra("isJF", "2");
                            context.startActivity(intent);
                        }else if (fragment_type==2){
                            Intent intent=new Intent(context, OrderXiangQActivity1.class);
                            intent.putExtra("orderid", data.getOrderid());
                            intent.putExtra("isJF", "2");
                            context.startActivity(intent);
                        }else if (fragment_type==4){
                            Intent intent=new Intent(context, OrderXiangQActivity3.class);
                            intent.putExtra("isJF", "2");
                            intent.putExtra("orderid", data.getOrderid());
                            context.startActivity(intent);
                        }else if (fragment_type==5){
                            // Type 5 picks the screen by ordertype "1" versus anything else, while
                            // onBind styled it by "2" versus anything else. For example, an
                            // ordertype of "3" is styled like a type 1 row but opens
                            // OrderXiangQActivity3.
                            if (data.getOrdertype().equals("1")){
                                Intent intent=new Intent(context, OrderXiangQActivity.class);
                                intent.putExtra("orderid", data.getOrderid());
                                intent.putExtra("isJF", "1");
                                // FLAG_ACTIVITY_CLEAR_TOP is set only for type 5. If an instance
                                // of the target activity is already in the task, the activities
                                // above it are closed before it is shown with this intent.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }else {
                                Intent intent=new Intent(context, OrderXiangQActivity3.class);
                                intent.putExtra("orderid", data.getOrderid());
                                intent.putExtra("isJF", "1");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        }
                    }
                });

            }
    }
}
