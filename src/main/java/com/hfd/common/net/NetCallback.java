package com.hfd.common.net;

import java.lang.reflect.Type;

/** Turns a response body into the given type. */
public interface NetCallback {

    <T> T transform(String body, Type type);
}
