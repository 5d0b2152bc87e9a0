package app.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** The lifecycle events of all activities, as ActivityTracker records them in a mode other than 0. */
public class ActivityRecord {
    public String lastCreated, lastStarted, lastResumed, lastPaused, lastStopped;
    public long lastCreatedTime, lastStartedTime, lastResumedTime, lastPausedTime, lastStoppedTime;
    public boolean inForeground;
    public int resumedCount;
    public final List<String> activeActivities = new ArrayList<>();
    public final List<Long> activeCreateTimes = new ArrayList<>();
    public final List<String> destroyedActivities = new ArrayList<>();
    public final List<Long> destroyedTimes = new ArrayList<>();
}
