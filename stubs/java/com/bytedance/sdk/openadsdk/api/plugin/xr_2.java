// Stand-in for the Pangle ad SDK's plugin storage (com.bytedance, not served): the folders its files go to.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public final class xr_2 {
    /** The app's external files folder, or null while there is no external storage. */
    public static File ms(Context context) {
        return context.getExternalFilesDir(null);
    }

    /** The folder at path, made if missing; null if it can't be made. */
    public static File ms(Context context, String path, int mode) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
