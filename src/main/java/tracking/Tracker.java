package tracking;

import android.util.Log;

/** Records that a traced step under a path has finished. */
public final class Tracker {
    public final String path;

    public Tracker(String path) {
        this.path = path;
    }

    public static Tracker with(String path) {
        return new Tracker(path);
    }

    public void commit() {
        Log.d("Tracker", path + " done");
    }
}
