/*
 * Handles a ToolBean response through the shared GenericsCallback; this package-private class
 * gives its superclass null where other callbacks pass a CallbackHolder.
 */
package com.talvalix.djxxsingsong.fragment.tools;

import com.hfd.common.net.GenericsCallback;
import com.talvalix.djxxsingsong.bean.ToolBean;

import okhttp3.Call;

class ToolsCallback extends GenericsCallback<ToolBean> {
    protected ToolsCallback() {
        super(null);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        throw null;
    }

    @Override
    public void onResponse(ToolBean response, int id) {
        throw null;
    }
}
