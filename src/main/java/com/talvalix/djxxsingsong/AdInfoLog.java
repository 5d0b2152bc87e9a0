package com.talvalix.djxxsingsong;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;

/**
 * Logs an ad's info after a prefix, under a tag.
 */
public final class AdInfoLog {
    public static void log(ATAdInfo info, StringBuilder prefix, String tag) {
        Log.i(tag, prefix.append(info).toString());
    }
}
