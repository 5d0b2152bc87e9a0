/*
 * Fragment base that inflates its view from setLayout(), or takes it from getViewBind when the
 * layout id is 0. Once that view exists it runs initView, initData and initClick in that order. It
 * keeps the root view for fvbi lookups and the attaching context for intents and the loading
 * dialog. It dismisses that dialog when the view is destroyed.
 */
package com.hfd.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the tab fragments. The view comes from setLayout(), or from getViewBind() when that is
 * 0; then initView, initData and initClick run in that order.
 */
public abstract class BaseDialog extends Fragment {
    public Context mContext;
    private View rootView;
    private ProgressDialog loadingDialog;

    public abstract int setLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initClick();

    /** The view of a fragment whose setLayout() is 0. */
    public View getViewBind(LayoutInflater inflater, ViewGroup container) {
        // A subclass whose setLayout() is 0 overrides this; the null default gives the fragment no
        // view.
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext is set here, before onCreateView, so intents and the dialog have a context from
        // the start.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = setLayout();
        rootView = layout != 0 ? inflater.inflate(layout, container, false) : getViewBind(inflater, container);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These run only after onCreateView has stored rootView, so fvbi finds views from initView
        // on.
        initView();
        initData();
        initClick();
    }

    public View fvbi(int id) {
        // This works only once onCreateView has set rootView.
        return rootView.findViewById(id);
    }

    public void toClass(Class<?> cls) {
        toClass(cls, null);
    }

    public void toClass(Class<?> cls, Bundle bundle) {
        startActivity(intentOf(cls, bundle));
    }

    public void toClass(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intentOf(cls, bundle), requestCode);
    }

    private Intent intentOf(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    /** Shows the loading dialog until dissmiss(). */
    public void showDialog() {
        // The dialog is built once and reused, so repeated showDialog calls show the same
        // non-cancelable dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dissmiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the loading dialog from outliving the fragment's view.
        dissmiss();
        super.onDestroyView();
    }
}
