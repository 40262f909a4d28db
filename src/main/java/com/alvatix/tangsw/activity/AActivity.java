/*
 * Serves as a base activity. onCreate inflates the layout id from setlayout, binds views with
 * ButterKnife, optionally installs swipe-back, calls init, and then makes the status bar
 * translucent. isCanSlideClose is read separately in onCreate, onPostCreate and onDestroy so that
 * the three SwipeBackHelper calls pair up. A subclass must therefore set it before calling
 * super.onCreate and not change it afterwards. The class also offers title-bar setup,
 * soft-keyboard helpers, status bar styling and toasts. It also has an AndPermission request flow
 * whose outcome goes to a registered RequestPer. JPush is told of each resume and pause.
 */
package com.alvatix.tangsw.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.dhunt.yb.acti.BaseActivity;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.common.RequestPer;
import com.alvatix.tangsw.utils.MyToast;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public abstract class AActivity extends BaseActivity {
    public AActivity activity = this;
    /**
     * Holds the Unbinder from the second ButterKnife.bind call. onDestroy releases it.
     */
    Unbinder unbinder;

    //全屏滑动退出当前界面开关
    protected boolean isCanSlideClose = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, so that the bound views exist when ButterKnife
        // looks them up.
        setContentView(setlayout());
        ButterKnife.bind(this);

        if (isCanSlideClose) {
            SwipeBackHelper.onCreate(this);
            //开启侧滑返回
            //getCurrentPage(this)获取当前Activity
            SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(true).setSwipeEdgePercent(0.2f).setSwipeSensitivity(0.5f).setSwipeRelateEnable(true).setSwipeRelateOffset(200);
        }
        // Only the Unbinder from this second bind is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        // init runs after binding, so subclasses can use bound views in it. It runs before any
        // code following the subclass's own super.onCreate call.
        init();

        // Type 2 ignores the color argument, so passing 0 is harmless here.
        setToolbar_Type(2, 0, false);  //状态栏
    }


    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    //使用该方法 xml里的 布局需要包含title
    public void setContentLayout2Title(int layoutId, String text, int l, int r) {
        setContentView(layoutId);
        ((TextView) fd(R.id.tv_title)).setText(text);
        ImageView iv_l = (ImageView) fd(R.id.iv_l);
        ImageView iv_r = (ImageView) fd(R.id.iv_r);
        // A zero resource id hides that icon. A non-zero one shows it. The left icon finishes the
        // activity, and the right one calls rListener, which subclasses override.
        if (l == 0) {
            iv_l.setVisibility(View.GONE);
        } else {
            iv_l.setVisibility(View.VISIBLE);
            iv_l.setImageResource(l);
            iv_l.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (r == 0) {
            iv_r.setVisibility(View.GONE);
        } else {
            iv_r.setVisibility(View.VISIBLE);
            iv_r.setImageResource(r);
            iv_r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rListener(v);
                }
            });
        }
    }


    //如果有右边按钮的点击监听  右边按钮的回调
    public void rListener(View v) {
    }

    public void Onclick(View view) {
        finish();
    }


    /**
     * 显示软键盘
     * 用法：
     * et.requestFocus();
     * showSoftInput(getCurrentFocus());
     *
     * @param view EditText
     */
    boolean isShowKeyBoard;

    /**
     * Registers a layout listener that asks the input method to show the keyboard on each layout
     * pass until a call returns true. The listener removes itself on the pass after that.
     * isShowKeyBoard is shared, so if it is still true from an earlier call, the new listener
     * removes itself at once without showing anything.
     */
    void showSoftInput(final View view) {
        if (view == null) return;

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isShowKeyBoard) {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) isShowKeyBoard = imm.showSoftInput(view, 0);
                }
            }
        });
    }


    /**
     * 关闭软键盘
     */
    public void hideSoftInput() {
        // With no focused view or window token, the method returns early and isShowKeyBoard is
        // left as it was.
        if (getCurrentFocus() == null || getCurrentFocus().getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The flag becomes false once the hide has been requested.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            isShowKeyBoard = false;
        }
    }

    /**
     * 关闭软键盘
     *
     * @param ac Activity
     */
    public void hideSoftKeyboard(Activity ac) {
        // Uses the focus of the activity that is passed in, not this one. HIDE_NOT_ALWAYS hides
        // only a keyboard that was not shown with SHOW_FORCED.
        View view = ac.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) ac.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 强制隐藏
     *
     * @param editText editText
     */
    public void hideSoftKey(EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制隐藏键盘
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);//showSoftInput
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Must match the check in onCreate, because onPostCreate should only be forwarded when
        // swipe-back was set up.
        if (isCanSlideClose) {
            SwipeBackHelper.onPostCreate(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isCanSlideClose) {
            SwipeBackHelper.onDestroy(this);
        }


        // Unbinder.EMPTY is ButterKnife's no-op binder, so the unbind step is skipped when binding
        // produced nothing.
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    public abstract void init();

    /**
     * Returns the layout resource that onCreate passes to setContentView before binding.
     */
    public abstract int setlayout();

    public void showToast(String message) {
        MyToast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * 类型 1：占位视图  2：沉浸式状态栏  3：修改状态栏颜色
     * color：状态栏颜色资源
     * TextType：true 浅色状态栏（深色图标）  false 清除该标志
     */
    public void setToolbar_Type(int Type, int color, boolean TextType) {
        Window window = activity.getWindow();
        // Type values other than 1 to 3 do nothing. Types 1 and 3 pass color to getColor, so it
        // must be a valid color resource id there.
        switch (Type) {
            case 1:
                // Type 1 adds a top-gravity view of status-bar height to the decor view, filled
                // with the color. Each call adds another such view.
                ViewGroup decor = (ViewGroup) window.getDecorView();
                View statusBarView = new View(window.getContext());
                int statusBarHeight = getStatusBarHeight(window.getContext());
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                statusBarHeight);
                layoutParams.gravity = Gravity.TOP;
                statusBarView.setLayoutParams(layoutParams);
                statusBarView.setBackgroundColor(getResources().getColor(color));
                decor.addView(statusBarView);
                break;
            case 2://Android4.4以后可以使用沉浸式状态栏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                break;
            case 3://修改状态栏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //调整状态栏
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    //设置状态栏颜色
                    getWindow().setStatusBarColor(getResources().getColor(color));
                    //清除SystemUI标志
                    getWindow().getDecorView().setSystemUiVisibility(0);
                    // The flags were just reset to 0, so on API 23 and up the only flag left set
                    // is the light-status-bar flag when TextType is true. When TextType is false,
                    // none are set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //更新状态栏上图标和文字的颜色，
                        View decorView = getWindow().getDecorView();
                        int option = decorView.getSystemUiVisibility();
                        if (TextType) {//浅色状态栏，深色图标
                            option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        } else {//清除浅色状态栏标志
                            option &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        }
                        decorView.setSystemUiVisibility(option);
                    }
                }
                break;
        }
    }

    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform dimen is not found. The height then stays 0
        // px, and the type-1 spacer view has no height.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int flag = 0;
        if (resourceId > 0) flag = resources.getDimensionPixelSize(resourceId);
        return flag;
    }

    /**
     * Receives the grant outcome. Set it through setRequestPer before calling RequestPermission.
     * While it is null, results are dropped.
     */
    RequestPer requestPer;

    public void setRequestPer(RequestPer requestPer) {
        this.requestPer = requestPer;
    }

    /**
     * 申请权限 包含失败
     *
     * @param permissions 申请权限的集合
     */
    final int requestcode = 111111;

    /**
     * Results arrive at permissionListener. The rationale callback shows AndPermission's default
     * rationale dialog.
     */
    public void RequestPermission(String[] permissions) {
        AndPermission.with(this)
                .requestCode(requestcode)
                .permission(permissions)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // requestPer is told the result through permissionListener once the user
                        // answers the rationale dialog.
                        AndPermission.rationaleDialog(activity, rationale).show();
                    }
                })
                .start();
    }

    /**
     * onSucceed forwards true only for request code 111111, while onFailed forwards false for any
     * code. When some denied permission is marked always denied, a settings dialog is opened with
     * request code 111.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
            if (requestCode == AActivity.this.requestcode) {
                if (requestPer != null) {
                    requestPer.isPermission(true);
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestPer != null) {
                requestPer.isPermission(false);
            }

            if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                // 用默认的设置对话框。
                AndPermission.defaultSettingDialog(activity, 111)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }

        }
    };

}
