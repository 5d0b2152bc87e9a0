/*
 * Handles a Weather7DayList response through the shared GenericsCallback; like the other callbacks
 * in this package, it passes null to the superclass instead of a CallbackHolder.
 */
package com.talvalix.djxxsingsong.fragment.weather;

import com.hfd.common.net.GenericsCallback;
import com.talvalix.djxxsingsong.bean.Weather7DayList;

import okhttp3.Call;

class Weather7DayCallback extends GenericsCallback<Weather7DayList> {
    protected Weather7DayCallback() {
        super(null);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        throw null;
    }

    @Override
    public void onResponse(Weather7DayList response, int id) {
        throw null;
    }
}
