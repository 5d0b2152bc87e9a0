/*
 * Sets up the application at startup and decides from a JSON config string whether each ad may
 * show. onCreate publishes the static instance, loads saved global data and opens a Room database.
 * isAdEnabled returns true only when device mode is off, configJson is set, adOpen is 1, no
 * complaint blocks ads and the ad's own key is 1. getSplashAdMode runs that check for the two
 * splash placements and counts how many pass. configJson and complaintSubmitted are instance state
 * read by every check, so all checks give false until configJson is filled.
 */
package com.talvalix.djxxsingsong;

import android.text.TextUtils;

import androidx.room.Room;

import app.tracking.TrackingApplication;

import com.talvalix.djxxsingsong.bean.GlobalData;
import com.talvalix.djxxsingsong.bean.MyDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import common.RequestHelper;

public class LCAppcation  extends TrackingApplication {
    /**
     * Set in onCreate, so it is null before the application has been created.
     */
    public static LCAppcation instance;
    public MyDatabase database;
    public static String oaid;
    public static String pendingTag = "";
    public static String channelName = "Umeng";
    public static int complaintCountdown = 4;
    public static int loadCount = 0;
    public static int errorCount = 0;
    public static int displayCount = 0;
    public static int launchCount = 0;
    public static int retryCount = 0;
    /**
     * The config JSON read by the ad checks; while it is null or empty, every check returns false.
     */
    public String configJson;
    /**
     * Once true, ads are blocked, but only while ad_complaint_switch is 1.
     */
    public boolean complaintSubmitted;

    /**
     * activityCount is inherited, not declared here; the constructor starts it at zero with no
     * complaint submitted.
     */
    public LCAppcation() {
        activityCount = 0;
        complaintSubmitted = false;
    }

    /**
     * Returns true only when configJson parses and its ad_complaint_switch is exactly 1; a missing
     * key or bad JSON lands in the catch and leaves false.
     */
    public final boolean isComplaintAdEnabled() {
        boolean enabled = false;
        // No config has come yet: the switch is off.
        if (TextUtils.isEmpty(configJson)) return false;
        try {
            JSONObject jsonObject = new JSONObject(configJson);
            enabled = jsonObject.getInt("ad_complaint_switch") == 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enabled;
    }
    /**
     * The checks run in order and the first failure returns false: device mode, empty config, a
     * blocking complaint, then an unreadable adOpen or one that is not 1, then the ad's own key
     * from info.key. Example: {"adOpen":1,"x":1} with info.key "x" and no complaint gives true,
     * while "x":0 or no "x" at all gives false.
     */
    public final boolean isAdEnabled(AdInfo info) {
        boolean enabled = false;
        boolean deviceMode = (Boolean) RequestHelper.get(false, "deviceMode");
        if (!deviceMode && !TextUtils.isEmpty(configJson)) {
            // check ad_complaint_switch
            if (isComplaintAdEnabled() && complaintSubmitted) return false;
            // check adOpen
            try {
                JSONObject jsonObject = new JSONObject(configJson);
                int adOpen = jsonObject.getInt("adOpen");
                if (adOpen != 1) return false;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
        // check the ad's own key
        if (TextUtils.isEmpty(configJson)) return false;
        try {
            JSONObject jsonObject = new JSONObject(configJson);
            enabled = jsonObject.getInt(info.key) == 1;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return enabled;
    }

    /**
     * Counts the enabled splash placements: 2 when both pass, 0 when neither does, and 1 when
     * exactly one does, without saying which.
     */
    public final int getSplashAdMode() {
        boolean firstEnabled = isAdEnabled(AdInfo.AD_SPLASH_FIRST);
        boolean secondEnabled = isAdEnabled(AdInfo.AD_SPLASH_SECOND);
        if (firstEnabled && secondEnabled) {
            return 2;
        }
        if (!firstEnabled && !secondEnabled) {
            return 0;
        }
        return 1;
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before anything else so code reaching LCAppcation.instance sees this application as
        // soon as onCreate runs.
        instance = this;
        GlobalData.getInstance().loadFromLocal(this);
        // allowMainThreadQueries lets callers query this database on the UI thread without Room
        // throwing.
        database = Room.databaseBuilder(getApplicationContext(),MyDatabase.class, "mymusicvideo-database.db")
                .allowMainThreadQueries().build();
    }

}
