/*
 * Shows a success screen after a group purchase and offers two ways out. onCreate sets the title
 * after super.onCreate, so the view fields must already be bound when that call returns. init
 * hides two layouts and fills three text views from the intent extras name, totalAmount and
 * ticketno. onViewClicked, wired by the binding class, starts either MainActivity or
 * MyGroupActivity and closes this screen.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatix.tangsw.MainActivity;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.mine.group.MyGroupActivity;

public class GroupSucessActivity extends AActivity {
    TextView tvTitle;
    TextView tvProductName;
    TextView tvYuanNo1;
    TextView tvYuanNo2;
    TextView tvYuanNo3;
    LinearLayout layQuan3;
    LinearLayout layQuan1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("支付成功");
    }

    @Override
    public int setlayout() {
        return R.layout.activity_group_sucess;
    }

    @Override
    public void init() {
        layQuan1.setVisibility(View.GONE);
        layQuan3.setVisibility(View.GONE);
        tvProductName.setText(getIntent().getStringExtra("name"));
        tvYuanNo2.setText(getIntent().getStringExtra("totalAmount"));
        tvYuanNo3.setText(getIntent().getStringExtra("ticketno"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gou:
                Intent intent_all=new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in its task.
                // finish closes this screen so Back does not return to it.
                intent_all.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent_all);
                finish();

                break;

            case R.id.tv_group:
                Intent intent=new Intent(getApplicationContext(), MyGroupActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

                break;
        }
    }

}
