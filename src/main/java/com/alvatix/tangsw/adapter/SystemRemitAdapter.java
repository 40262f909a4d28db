/*
 * Lists remittance tiers for balance recharge (SystemRemitBean) and highlights one selected tier.
 * The selected index is kept in the field realPosition, which starts at 0, so the first row is
 * highlighted until setSelectPosition changes it. onBind compares each row's position with that
 * index and colours the amount blue-on-white-text or white-on-black-text. It also writes the same
 * choice into the bean's checked flag.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.bean.SystemRemitBean;

/**
 *  余额充值中的汇款list
 */
public class SystemRemitAdapter extends BaseRecyclerAdapter<SystemRemitBean, SystemRemitAdapter.HomeView> {
    Context context;
    LayoutInflater inflater;
    /**
     * Index of the selected row. setSelectPosition only stores it, so highlights and checked flags
     * change only for rows bound after the change.
     */
    int realPosition = 0;

    public SystemRemitAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_system_remit, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, SystemRemitBean data) {

        // Appending an empty string turns the start amount into its text form, so 100 becomes
        // "100", whatever type the getter returns.
        viewHolder.tv_remit.setText(data.getStartAmount() + "");
        viewHolder.tv_remit_give.setText("赠送" + data.getGiveAmount() + "元");
        viewHolder.tv_remit_zhekou.setText("送" + data.getGiveScore() + "积分");

        // The parameter realPosition hides the field of the same name. Here the row's own position
        // is compared with the stored selection read through getSelectPosition().
        if (getSelectPosition() == realPosition) {
            data.setChecked(true);
            viewHolder.tv_remit.setBackgroundResource(R.drawable.bg_system_remit_blue);
            viewHolder.tv_remit.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            data.setChecked(false);
            viewHolder.tv_remit.setBackgroundResource(R.drawable.bg_system_remit_white);
            viewHolder.tv_remit.setTextColor(context.getResources().getColor(R.color.black));
        }

    }

    public void setSelectPosition(int realPosition) {
        this.realPosition = realPosition;
    }

    public int getSelectPosition() {
        return realPosition;
    }

    public class HomeView extends RecyclerView.ViewHolder {
        TextView tv_remit, tv_remit_give, tv_remit_zhekou;

        public HomeView(View itemView) {
            super(itemView);
            tv_remit = (TextView) itemView.findViewById(R.id.tv_remit);
            tv_remit_give = (TextView) itemView.findViewById(R.id.tv_remit_give);
            tv_remit_zhekou = (TextView) itemView.findViewById(R.id.tv_remit_zhekou);

        }
    }
}
