/*
 * Gives the app's fragments a shared base: the root view kept for findById, one progress dialog
 * created on first use and reused by the show and dismiss calls, and toasts through MyToast. The
 * dialog is closed again when the view is destroyed.
 */
package com.alvatix.tangsw.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alvatix.tangsw.utils.MyToast;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId() and binds the views;
 * once the view exists, findViews() and then configViews() run.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null until onCreateView runs, so findById works only after that.
     */
    private View rootView;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void configViews();

    /**
     * Looks up views that are not bound by ButterKnife. Optional.
     */
    protected void findViews() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews();
        configViews();
    }

    protected View findById(int id) {
        return rootView.findViewById(id);
    }

    public void showProgressDialog() {
        // The dialog is built once and reused for every later call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // This check lets a second call while the dialog is open do nothing.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        MyToast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Closes a dialog still open from an unfinished load, so it does not outlive the view.
        dismissProgressDialog();
        super.onDestroyView();
    }
}
