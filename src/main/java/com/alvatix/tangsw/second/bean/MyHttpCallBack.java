/*
 * Base callback for the app's network requests. A reply reaches the subclass's onResult only if
 * the request's activity still exists and VerifyCodeUtils accepts the status record, and failure
 * messages are shown through Tip. The constructors only pass the activity, the optional page state
 * and the reply type up to ObtainCallBack.
 */
package com.alvatix.tangsw.second.bean;

import android.support.v4.app.FragmentActivity;

import com.base.network.rxjava.bean.PageInfo;
import com.alvatix.base.utils.text.Tip;
import com.alvatix.network.tsw.callback.ObtainCallBack;
import com.alvatix.network.tsw.rec.BaseRec;

import java.lang.reflect.Type;

public abstract class MyHttpCallBack<T extends BaseRec> extends ObtainCallBack<T> {

    public MyHttpCallBack(FragmentActivity activity, PageInfo pageInfo, Type reType) {
        super(activity, pageInfo, reType);
    }

    public MyHttpCallBack(FragmentActivity activity, PageInfo pageInfo) {
        super(activity, pageInfo);
    }

    public MyHttpCallBack(FragmentActivity activity, Type reType) {
        super(activity, reType);
    }

    public MyHttpCallBack(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void onFailure(String msg) {
        Tip.showShort(msg);
    }

    @Override
    public void onResponse(T rec, BaseRec errorRec) {
        // The activity is held weakly, so once it has been collected the reply is dropped and
        // onResult never runs. A FragmentActivity selects the Activity overload of dispose, which
        // returns true only for status 0.
        if (mWeakAct.get() != null) {
            if (VerifyCodeUtils.dispose(mWeakAct.get(), errorRec)) {
                if (pageInfo != null) {
                    // The page state gets the reply's total count before onResult runs, so
                    // subclasses see the paging already updated.
                    pageInfo.setHasNext(rec.getTotalcount());
                }
                onResult(rec);
            }
        }
    }

    public abstract void onResult(T rec);
}
