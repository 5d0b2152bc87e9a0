/*
 * Handles a WeatherDay response through the shared GenericsCallback; like Weather7DayCallback
 * beside it, it hands its superclass null rather than a CallbackHolder.
 */
package com.talvalix.djxxsingsong.fragment.weather;

import com.hfd.common.net.GenericsCallback;
import com.talvalix.djxxsingsong.bean.WeatherDay;

import okhttp3.Call;

class WeatherDayCallback extends GenericsCallback<WeatherDay> {
    protected WeatherDayCallback() {
        super(null);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        throw null;
    }

    @Override
    public void onResponse(WeatherDay response, int id) {
        throw null;
    }
}
