package com.alvatix.network.tsw.callback;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

import com.alvatix.network.tsw.rec.BaseRec;
import com.base.network.rxjava.bean.PageInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of one request. The reply is parsed into the type given to the constructor, or else
 * into the type argument of the (anonymous) subclass, e.g. {@code new MyHttpCallBack<XxxRec>(act) {..}}.
 * All methods run on the main thread.
 */
public abstract class ObtainCallBack<T> {

    protected WeakReference<FragmentActivity> mWeakAct;
    protected PageInfo pageInfo;
    private Type reType;
    private ProgressDialog progressDialog;

    public ObtainCallBack(FragmentActivity activity, PageInfo pageInfo, Type reType) {
        this.mWeakAct = new WeakReference<>(activity);
        this.pageInfo = pageInfo;
        this.reType = reType;
    }

    public ObtainCallBack(FragmentActivity activity, PageInfo pageInfo) {
        this(activity, pageInfo, null);
    }

    public ObtainCallBack(FragmentActivity activity, Type reType) {
        this(activity, null, reType);
    }

    public ObtainCallBack(FragmentActivity activity) {
        this(activity, null, null);
    }

    /**
     * The type the reply is parsed into; BaseRec when no concrete type can be found.
     */
    public Type getReType() {
        if (reType != null) {
            return reType;
        }
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                return arg;
            }
        }
        return BaseRec.class;
    }

    /**
     * Called before the request is sent.
     */
    public void onStart(boolean showProgress) {
        if (pageInfo != null) {
            pageInfo.setLoading(true);
        }
        FragmentActivity activity = mWeakAct.get();
        if (showProgress && activity != null && !activity.isFinishing()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    /**
     * rec is the reply in the callback's type (null unless status is 0); errorRec is the same
     * reply read as a plain BaseRec, so its status and message can be checked.
     */
    public abstract void onResponse(T rec, BaseRec errorRec);

    public abstract void onFailure(String msg);

    /**
     * Called last, after onResponse or onFailure.
     */
    public void onFinish() {
        if (pageInfo != null) {
            pageInfo.setLoading(false);
        }
        if (progressDialog != null) {
            FragmentActivity activity = mWeakAct.get();
            if (progressDialog.isShowing() && activity != null && !activity.isDestroyed()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
