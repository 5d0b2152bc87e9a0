package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Stand-in for okhttputils' PostStringBuilder: a POST whose body is the given text, sent as JSON. */
public class PostStringBuilder {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private String url;
    private String content;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).post(RequestBody.create(content, JSON)).build());
    }
}
