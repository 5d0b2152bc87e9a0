/*
 * Receives every activity lifecycle callback and writes into a target chosen by mode. In record
 * mode it keeps the last class name and time for each event. It also keeps two parallel lists of
 * live activity names and their creation times, a log of destroyed activities with times, and a
 * resume counter that sets inForeground. The target's type must match the mode, or the casts
 * throw.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.lifecycle.ActivityRecord;

/**
 * Lifecycle callbacks. Mode 0 keeps the resumed activity in a TrackingApplication;
 * any other mode records lifecycle events of all activities in an ActivityRecord.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final int mode;
    /**
     * The target is cast inside each callback, so a wrong type fails at the first lifecycle event,
     * not at construction.
     */
    public final Object target; // typed per mode

    public ActivityTracker(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (mode) {
            case 0: { // TrackingApplication: no-op
                break;
            }
            default: { // ActivityRecord
                String name = activity.getClass().getName();
                ActivityRecord rec = (ActivityRecord) target;
                rec.lastCreated = name;
                rec.lastCreatedTime = System.currentTimeMillis();
                // The name and time are added at the same index, keeping the two lists aligned for
                // onActivityDestroyed.
                rec.activeActivities.add(rec.lastCreated);
                rec.activeCreateTimes.add(rec.lastCreatedTime);
                break;
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (mode) {
            case 0: { // TrackingApplication: no-op
                break;
            }
            default: { // ActivityRecord
                String name = activity.getClass().getName();
                ActivityRecord rec = (ActivityRecord) target;
                rec.lastStarted = name;
                rec.lastStartedTime = System.currentTimeMillis();
                break;
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (mode) {
            case 0: { // TrackingApplication: remember the resumed activity
                TrackingApplication app = (TrackingApplication) target;
                app.currentActivity = activity;
                break;
            }
            default: { // ActivityRecord
                String name = activity.getClass().getName();
                ActivityRecord rec = (ActivityRecord) target;
                rec.lastResumed = name;
                rec.lastResumedTime = System.currentTimeMillis();
                rec.inForeground = true;
                // Counts resumes minus pauses. Example: A resumes (1), B resumes (2), A pauses (1)
                // and the app is still in the foreground; B pauses (0) and it is in the
                // background.
                rec.resumedCount++;
                break;
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (mode) {
            case 0: { // TrackingApplication: no-op
                break;
            }
            default: { // ActivityRecord
                String name = activity.getClass().getName();
                ActivityRecord rec = (ActivityRecord) target;
                rec.lastPaused = name;
                rec.lastPausedTime = System.currentTimeMillis();
                // Using <= 0 also covers a pause without a recorded resume, which takes the count
                // below zero.
                if (--rec.resumedCount <= 0) {
                    rec.inForeground = false;
                }
                break;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (mode) {
            case 0: { // TrackingApplication: no-op
                break;
            }
            default: { // ActivityRecord
                String name = activity.getClass().getName();
                ActivityRecord rec = (ActivityRecord) target;
                rec.lastStopped = name;
                rec.lastStoppedTime = System.currentTimeMillis();
                break;
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (mode) {
            case 0: { // TrackingApplication: no-op
                break;
            }
            default: { // ActivityRecord
                String name = activity.getClass().getName();
                ActivityRecord rec = (ActivityRecord) target;
                // Matching is by class name, so when two live activities share a class, the first
                // entry with that name is removed.
                int index = rec.activeActivities.indexOf(name);
                if (index >= 0 && index < rec.activeActivities.size()) {
                    // Both removals use the same int index, which keeps activeCreateTimes aligned
                    // with activeActivities.
                    rec.activeActivities.remove(index);
                    rec.activeCreateTimes.remove(index);
                }
                // The destroy is logged even for activities missing from activeActivities, such as
                // one created before this tracker was registered.
                rec.destroyedActivities.add(name);
                rec.destroyedTimes.add(System.currentTimeMillis());
                break;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (mode) {
            case 0: { // TrackingApplication: no-op
                break;
            }
            default: { // ActivityRecord: no-op
                break;
            }
        }
    }




    // Unused lifecycle stubs.
    private final void logCreate(Activity activity, Bundle bundle) {
    }


    private final void logStop(Activity activity) {
    }


    private final void logStart(Activity activity) {
    }


    private final void logResume(Activity activity, Bundle bundle) {
    }


    private final void logPause(Activity activity, Bundle bundle) {
    }


    private final void logDestroy(Activity activity) {
    }


    private final void logSave(Activity activity) {
    }
}
