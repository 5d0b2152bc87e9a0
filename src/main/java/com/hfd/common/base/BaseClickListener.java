package com.hfd.common.base;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A back button: a click finishes the host activity (or the activity of a host fragment). It
 * also carries its host for whoever holds it.
 */
public final class BaseClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public BaseClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
        if (activity != null) activity.finish();
    }
}
