/*
 * A bottom sheet that lets the user pick one SKU from a list and a quantity, and builds the result
 * into an AddMallOrderInfo. setData must be called before the dialog is shown: it fills priceList
 * and creates orderInfo, and without it onCreateView dismisses at once. Tapping a SKU chip toggles
 * the selection and writes it into orderInfo. It then resets the quantity to 1, capped by that
 * SKU's stock. Every quantity change goes through changeNum, which updates orderInfo and reports
 * to the listener. Confirm needs a selection, dismisses the dialog and then hands orderInfo to
 * onConfirm.
 */
package com.alvatix.tangsw.second.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvatix.base.adapter.LayoutAdapter;
import com.alvatix.base.dialog.BaseDialogFragment;
import com.alvatix.base.listener.SingleOnClickListener;
import com.alvatix.base.utils.DisplayUtils;
import com.alvatix.base.utils.math.NumberMathUtils;
import com.alvatix.base.utils.text.Tip;
import com.alvatix.base.view.FlowLayout;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.second.bean.json.AddMallOrderInfo;
import com.alvatix.tangsw.second.bean.json.ProductSkuJSON;

import java.util.ArrayList;
import java.util.List;

public class SpecTangStoreDialogFragment extends BaseDialogFragment {

    private TextView tvPrice, tvInventory;

    //规格 Sku
    private LayoutAdapter<ProductSkuJSON> skuAdapter;

    private int currentCount = 1;
    private ProductSkuJSON currentItem;
    private List<ProductSkuJSON> priceList = new ArrayList<>();

    private AddMallOrderInfo orderInfo;
    private NumberMathUtils numberMathUtils;

    @Override public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The width fills the screen and the height is set to the value returned by
            // screenWidth().
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, new DisplayUtils().screenWidth());
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (orderInfo == null) {
            // Restored by the system (rotation, process restore) without setData: nothing to pick.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_spec_store, null);

        // The counter is wired to the minus, plus and number views and starts from currentCount,
        // which is 1 until changeNum runs.
        numberMathUtils = new NumberMathUtils(getActivity(), view.findViewById(R.id.tv_sub), view.findViewById(R.id.tv_add), view.findViewById(R.id.tv_num));
        numberMathUtils.setCurNum(currentCount).setListener(new NumberMathUtils.OnNumberChangeListener() {
                    @Override
                    public void onNumChange(int num) {
                        changeNum(num);
                    }
                });

        tvPrice = view.findViewById(R.id.tv_price);
        tvInventory = view.findViewById(R.id.tv_inventory);
        // Before any SKU is chosen, currentItem is null, so stock and price show only their labels
        // with an empty value.
        updateUI();

        view.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);

        // The adapter reads the same priceList field that setData copied into.
        skuAdapter = createSkuAdapter(priceList);
        ((FlowLayout) view.findViewById(R.id.fl_sku)).setAdapter(skuAdapter);
        return view;
    }

    public void updateUI() {
        tvInventory.setText(String.format("库存: %s", currentItem != null ? currentItem.getStockCount() : ""));
        tvPrice.setText(String.format("单价: ￥%s", currentItem != null ? currentItem.getSalePrice() : ""));
    }

    private SingleOnClickListener onClickListener = new SingleOnClickListener() {
        @Override
        public void onClickSub(View view) {
            switch (view.getId()) {
                // The adapter's convert attaches this listener to every SKU chip, and the cast
                // relies on the ProductSkuJSON tag set there.
                case R.id.tv_text:
                    // Tapping the chip that is already selected deselects it and clears orderInfo
                    // instead of choosing it again.
                    if (view.isSelected()) {
                        currentItem = null;
                        orderInfo.clear();
                    } else {
                        currentItem = (ProductSkuJSON) view.getTag();
                        orderInfo.updateSku(currentItem.getPriceId(), currentItem.getSalePrice(), currentItem.getSpecificationGroupName());
                    }
                    // Redrawing makes convert recompute each chip's selected state against the new
                    // currentItem.
                    skuAdapter.notifyDataChanged();
                    updateUI();
                    // changeNum(1) is called directly only when the counter already reads 1, so
                    // orderInfo and the listener still receive the new spec with count 1.
                    if (numberMathUtils.getCurNum() == 1) {
                        changeNum(1);
                    }
                    // The upper bound is the chosen SKU's stock, or 1 when nothing is selected, so
                    // with no selection the quantity is pinned at 1.
                    numberMathUtils.setCurNum(1).setMinOrMaxNum(1, currentItem != null ? currentItem.getStockCount() : 1);
                    break;
                case R.id.iv_close:
                    dismiss();
                    break;
                case R.id.tv_confirm:
                    // Confirm is refused with a "please choose a spec" tip while no SKU is
                    // selected.
                    if (currentItem == null) {
                        Tip.showShort("请选择规格");
                        return;
                    }
                    dismiss();
                    if (onChangeListener != null) {
                        onChangeListener.onConfirm(SpecTangStoreDialogFragment.this, orderInfo);
                    }
                    break;
            }
        }
    };

    /**
     * orderInfo must already exist, as set by setData. The spec passed to the listener is the
     * selected group name, or null when nothing is chosen.
     */
    public void changeNum(int num) {
        currentCount = num;
        orderInfo.setBuyCount(num);
        if (onChangeListener != null) {
            onChangeListener.onChange(SpecTangStoreDialogFragment.this, num, currentItem != null ? currentItem.getSpecificationGroupName() : null);
        }
    }

    private LayoutAdapter<ProductSkuJSON> createSkuAdapter(List<ProductSkuJSON> datas) {
        return new LayoutAdapter<ProductSkuJSON>(datas, R.layout.item_dialog_spec_store) {
            @Override public void convert(View view, int position, ProductSkuJSON data) {
                ((TextView) view).setText(data.getSpecificationGroupName());
                // With currentItem null no chip is selected, because equals(null) returns false.
                view.setSelected(data.equals(currentItem));
                view.setTag(data);
                view.setOnClickListener(onClickListener);
            }
        };
    }

    /**
     * A null list leaves the chips empty. Each call also replaces orderInfo with a fresh object,
     * dropping any SKU and count written into the old one.
     */
    public void setData(List<ProductSkuJSON> priceList) {
        this.priceList.clear();
        if (priceList != null) {
            this.priceList.addAll(priceList);
        }
        orderInfo = new AddMallOrderInfo();
    }

    public interface OnChangeListener {
        void onChange(SpecTangStoreDialogFragment dialog, int count, String spec);

        void onConfirm(SpecTangStoreDialogFragment dialog, AddMallOrderInfo info);
    }

    private OnChangeListener onChangeListener;

    public SpecTangStoreDialogFragment setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
        return this;
    }

}
