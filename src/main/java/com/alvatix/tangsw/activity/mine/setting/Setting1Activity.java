/*
 * Settings menu screen. init sets the title, and setlayout supplies the layout. Taps on four rows
 * are sent through one handler: three rows open further settings screens and the fourth starts an
 * upgrade check. getVersion reads the installed version name.
 */
package com.alvatix.tangsw.activity.mine.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvatix.tangsw.MyApplication;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.tencent.bugly.beta.Beta;

import butterknife.BindView;
import butterknife.OnClick;

public class Setting1Activity extends AActivity {


    /**
     * tv_title	 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void init() {
        // tvTitle must already be bound from the layout returned by setlayout when init runs, or
        // this call fails.
        tvTitle.setText("平台介绍");
    }


    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4})
    public void onClick(View view) {
        // Each id listed in @OnClick needs a case here. An id without a case is silently ignored.
        switch (view.getId()) {
            case R.id.rl_1:
                //意见反馈
                startActivity(new Intent(this, Setting2Activity.class));
                break;
            case R.id.rl_2:
                startActivity(new Intent(this, Setting3Activity.class));
                break;
            case R.id.rl_3:
                startActivity(new Intent(this, Setting4Activity.class));
                break;
            case R.id.rl_4:
                //检查更新
                Beta.checkUpgrade(true,false);
                break;
        }
    }



    /**
     * Looks up this app's own package (flags 0) through the application instance and returns its
     * versionName. Any exception, such as the package not being found, returns the fixed fallback
     * text instead.
     */
    public String getVersion(){
        try {
            PackageManager pm= MyApplication.getInstance().getPackageManager();
            PackageInfo pinfo=pm.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            return pinfo.versionName;
         }
        catch (Exception e){
            return "未发现版本号";
        }
    }


    @Override
    public int setlayout() {
        return R.layout.activity_setting1;
    }

}
