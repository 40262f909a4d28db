/*
 * Shows the signed-in user's avatar, name and phone from shared preferences and opens the screens
 * that change them. init() finds the views by hand and makes this activity the click listener for
 * six of them. onResume() fills the avatar, name and phone. onClick() dispatches on the view id to
 * close the screen, start another activity, or log out. onResume() uses ivHead, tvName and
 * tvPhone, which only init() assigns, so init() has to have run before it.
 */
package com.alvatix.tangsw.activity.mine.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.utils.GlideCircleTransform;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.bumptech.glide.Glide;

/**
 * 个人信息: avatar, nickname, phone, password and deregister rows, and log out. Logging out clears the stored
 * userid and returns RESULT_OK, so the caller can clear what it shows.
 */
public class MinePersonMActivity extends AActivity implements View.OnClickListener {
    /**
     * Assigned by findViewById in init() rather than by annotation, so they remain null until
     * init() runs.
     */
    ImageView ivHead;
    TextView tvName;
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_mine_person_m;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        findViewById(R.id.iv_l).setOnClickListener(this);
        findViewById(R.id.rl_name).setOnClickListener(this);
        findViewById(R.id.rl_phone).setOnClickListener(this);
        findViewById(R.id.rl_password).setOnClickListener(this);
        findViewById(R.id.rl_cancel).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a name or phone changed on the next screens shows here.
        String logo = MySharedPreference.get("userlogo", "", getApplicationContext());
        // An empty logo, which is also the default when "userlogo" is absent, shows the bundled
        // placeholder without calling Glide.
        if ("".equals(logo)) {
            ivHead.setImageResource(R.mipmap.icon_lt_ts_3x);
        } else {
            // Glide loads the address through GlideCircleTransform and falls back to the same
            // placeholder if the load fails.
            Glide.with(this).load(logo).transform(new GlideCircleTransform(this))
                    .error(R.mipmap.icon_lt_ts_3x).into(ivHead);
        }
        tvName.setText(MySharedPreference.get("username", "", getApplicationContext()));
        tvPhone.setText(MySharedPreference.get("phone", "", getApplicationContext()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_l:
                finish();
                break;
            case R.id.rl_name:
                Intent intent = new Intent(this, MineChangeNActivity.class);
                // Hands the next screen the name as currently displayed, which onResume took from
                // pref "username".
                intent.putExtra("name", tvName.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_phone:
                // The phone row and the cancel row open the same activity; the boolean extra
                // "change", set only here, is all that separates the two launches.
                startActivity(new Intent(this, MineChangePActivity.class).putExtra("change", true));
                break;
            case R.id.rl_cancel:
                startActivity(new Intent(this, MineChangePActivity.class));
                break;
            case R.id.rl_password:
                startActivity(new Intent(this, MineChangeMMActivity.class));
                break;
            case R.id.tv_logout:
                // Logging out overwrites "userid" with an empty string; "username", "phone" and
                // "userlogo" are left in place.
                MySharedPreference.save("userid", "", getApplicationContext());
                // The result must be set before finish() so that it is delivered to the caller.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
