/*
 * Receives the device OAID from the SDK callback, stores it in a static field on the application
 * class, and then fires three POST requests that read it back: a channel config request, a version
 * check and a device report. Responses go to nested callback classes of StartActivity. Only the
 * first two callbacks are given the activity.
 */
package com.talvalix.djxxsingsong;

import com.hfd.common.net.ApiConfig;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.player.CallbackHolder;
import common.RequestHelper;
import json.JsonUtil;

import java.util.HashMap;

public final class OaidLoadListener implements OnGetOaidListener {
    /**
     * Held so the first two callbacks can reach the activity and so the app label can be read
     * through its package manager.
     */
    public final StartActivity activity;
    public OaidLoadListener(StartActivity activity) {
        this.activity = activity;
    }

    // Stores the OAID, then sends the startup requests that depend on it
    @Override
    public final void onGetOaid(String oaid) {
        // Stored before any map is built, because the version and report maps read the static
        // field rather than the parameter.
        LCAppcation.oaid = oaid;
        HashMap<String, String> channelParams = new HashMap<>();
        channelParams.put("channel", LCAppcation.channelName);
        channelParams.put("weishiAppId", "YOUR_APP_ID");
        RequestHelper.post(ApiConfig.CHANNEL_CONFIG, channelParams).build()
                .execute(new StartActivity.ChannelConfigCallback(activity, new CallbackHolder(2)));
        HashMap<String, String> versionParams = new HashMap<>();
        versionParams.put("channel", LCAppcation.channelName);
        versionParams.put("weishiAppId", "YOUR_APP_ID");
        versionParams.put("oaid", LCAppcation.oaid);
        // The label is resolved at call time from the activity's own application info.
        versionParams.put("appName", activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        versionParams.put("lastVersion", "1.0.0");
        RequestHelper.post(ApiConfig.VERSION_CHECK, versionParams).build()
                .execute(new StartActivity.VersionCheckCallback(activity, new CallbackHolder(2)));
        HashMap<String, String> reportParams = new HashMap<>();
        reportParams.put("platform", LCAppcation.channelName);
        reportParams.put("oaid", LCAppcation.oaid);
        reportParams.put("weishiAppId", "YOUR_APP_ID");
        reportParams.put("version", "1.0.0");
        // Unlike the two form posts, this one turns the map into JSON and sends it as the raw
        // request body.
        RequestHelper.postString(ApiConfig.DEVICE_REPORT).content(JsonUtil.toJson(reportParams)).build()
                .execute(new StartActivity.DeviceReportCallback(new CallbackHolder(2)));
    }
}
