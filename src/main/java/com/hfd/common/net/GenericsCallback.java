package com.hfd.common.net;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses the body into the subclass's type argument T
 * with the serializer it is given (the app hands in a Gson-holding CallbackHolder).
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    private final NetCallback serializer;

    public GenericsCallback(NetCallback serializer) {
        this.serializer = serializer;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return serializer.transform(response.body().string(), type);
    }
}
