package common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.anythink.splashad.api.ATSplashEyeAd;
import com.hfd.common.net.ApiConfig;
import com.talvalix.djxxsingsong.LCAppcation;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.Map;

/** The app's stored settings, its backend requests and the storage permission that downloads need. */
public class RequestHelper {

    /** The splash ad's eye-ad view, handed from the splash screen to the main screen. */
    public static ATSplashEyeAd splashEyeAd;

    /** The stored setting {@code key}, or {@code defaultValue} when it was never set. */
    public static Object get(Object defaultValue, String key) {
        Object value = LCAppcation.instance.getSharedPreferences("settings", Context.MODE_PRIVATE).getAll().get(key);
        return value != null ? value : defaultValue;
    }

    /** A form POST of params to url (on the backend ApiConfig points at). */
    public static PostFormBuilder post(String url, Map<String, String> params) {
        return OkHttpUtils.post().url(ApiConfig.resolve(url)).params(params);
    }

    /** A POST whose body is set with content(json). */
    public static PostStringBuilder postString(String url) {
        return OkHttpUtils.postString().url(ApiConfig.resolve(url));
    }

    /** Whether downloads may be written to shared storage; from Android 11 on no permission is needed. */
    public static boolean hasStoragePermission(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the storage permission; the answer comes back under request code 123. */
    public static void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
    }
}
