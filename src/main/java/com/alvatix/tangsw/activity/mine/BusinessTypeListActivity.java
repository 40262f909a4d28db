/*
 * Shows a fixed list of merchant types and hands the tapped one back to its caller. The thirteen
 * BusinessTypeData entries are copied into a list that backs a CommonAdapter, whose rows show only
 * the type name. A tap puts the type's code and name into a result Intent under SHOP_TYPE and
 * SHOP_TYPE_NAME, sets RESULT_OK and finishes.
 */
package com.alvatix.tangsw.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvatix.base.adapter.listview.CommonAdapter;
import com.alvatix.base.adapter.listview.ViewHolder;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.bean.BusinessTypeData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BusinessTypeListActivity extends AActivity {

    /**
     * Extra keys shared with callers: ApplyActivity reads the result through these same constants.
     */
    public static final String SHOP_TYPE = "shopType";
    public static final String SHOP_TYPE_NAME = "shopTypeName";

    /**
     * Each entry pairs a string code, which is what gets sent on, with the label shown in the
     * list.
     */
    private BusinessTypeData[] data = {
            new BusinessTypeData("1", "酒店"),
            new BusinessTypeData("2", "美食"),
            new BusinessTypeData("3", "休闲娱乐"),
            new BusinessTypeData("4", "外卖"),
            new BusinessTypeData("5", "女人帮"),
            new BusinessTypeData("6", "民宿"),
            new BusinessTypeData("7", "旅游资讯"),
            new BusinessTypeData("8", "生活教育"),
            new BusinessTypeData("9", "二手之家"),
            new BusinessTypeData("10", "精品特产"),
            new BusinessTypeData("11", "家装建材"),
            new BusinessTypeData("12", "生活服务"),
            new BusinessTypeData("13", "论坛")
    };
    private CommonAdapter<BusinessTypeData> contentAdapter;
    /**
     * An ArrayList copy of the array, so the adapter receives a growable list rather than the
     * fixed-size view that Arrays.asList returns.
     */
    private List<BusinessTypeData> contentList = new ArrayList<>(Arrays.asList(data));

    @Override
    public int setlayout() {
        return R.layout.activity_busines_type_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("选择商家类型");
        contentAdapter = createContentAdapter(contentList);
        ListView lvContent = (ListView) findViewById(R.id.lv_content);
        lvContent.setAdapter(contentAdapter);
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is fetched from the adapter by position, so a tap always maps to the
                // entry that row displays.
                BusinessTypeData item = (BusinessTypeData) parent.getAdapter().getItem(position);
                Intent result = new Intent();
                result.putExtra(SHOP_TYPE, item.getShopType());
                result.putExtra(SHOP_TYPE_NAME, item.getShopTypeName());
                // This is the only place the screen sets RESULT_OK. Leaving with Back keeps the
                // default RESULT_CANCELED, which ApplyActivity ignores.
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    private CommonAdapter<BusinessTypeData> createContentAdapter(List<BusinessTypeData> data) {
        // convert fills each item_text_full row with the type's name only, so the code is never
        // displayed.
        return new CommonAdapter<BusinessTypeData>(activity, data, R.layout.item_text_full) {
            @Override
            public void convert(ViewHolder holder, BusinessTypeData item, int position) {
                holder.setText(R.id.tv_text, item.getShopTypeName());
            }
        };
    }
}
