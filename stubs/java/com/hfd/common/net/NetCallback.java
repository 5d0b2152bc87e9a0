package com.hfd.common.net;

import java.lang.reflect.Type;

/** Stand-in for the common module's response parser: turns a response body into the given type. */
public interface NetCallback {

    <T> T transform(String body, Type type);
}
