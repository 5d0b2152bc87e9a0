package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' OkHttpUtils (com.zhy:okhttputils is not served): builds requests, runs them
 * on OkHttp's own threads and hands each result to its Callback on the main thread.
 */
public class OkHttpUtils {

    private static OkHttpUtils instance;
    /**
     * The library lets an app install its own configured client with initClient; this stub has no
     * such call and always sends through this default client.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** Sends the request; an unsuccessful status or a parse failure ends in onError like a network error. */
    public void execute(Request request, final Callback callback, final int id) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Unlike the library, this stub does not check for a cancelled call and never
                // calls onBefore or onAfter.
                try (Response r = response) {
                    if (!callback.validateReponse(r, id)) {
                        throw new IOException("request failed, response code " + r.code());
                    }
                    sendSuccessResultCallback(callback.parseNetworkResponse(r, id), callback, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, callback, id);
                }
            }
        });
    }

    public void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id) {
        mainHandler.post(() -> callback.onError(call, e, id));
    }

    @SuppressWarnings("unchecked")
    public void sendSuccessResultCallback(final Object object, final Callback callback, final int id) {
        mainHandler.post(() -> callback.onResponse(object, id));
    }
}
