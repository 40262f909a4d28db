/*
 * Screen whose only action is a back button that returns to MainActivity and finishes this screen.
 */
package com.alvatix.tangsw.activity.mine.group;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.alvatix.tangsw.MainActivity;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;

public class GroupInformActivity extends AActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

    }

    @Override
    public int setlayout() {
        return R.layout.activity_group_inform;
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // CLEAR_TOP removes the activities above an existing MainActivity, so going back does not
        // return here.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
