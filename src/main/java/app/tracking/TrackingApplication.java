package app.tracking;

import android.app.Activity;
import android.app.Application;

/**
 * Application that keeps a static instance of itself and tracks the last resumed activity
 * through an ActivityTracker.
 */
public abstract class TrackingApplication extends Application {

    public int activityCount = 0;
    public Activity currentActivity; // last resumed activity
    public static TrackingApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the tracker is registered, so instance is already non-null when the tracker's
        // first resume callback runs.
        instance = this;

        // mode 0: stores the resumed activity in currentActivity
        registerActivityLifecycleCallbacks(new ActivityTracker(this, 0));
    }
}
