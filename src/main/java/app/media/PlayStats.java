package app.media;

import android.content.Context;
import android.content.SharedPreferences;

/** Listening statistics kept on the device: "total_seconds" is the time songs have played. */
public final class PlayStats {
    public static PlayStats instance;
    public final SharedPreferences preferences;

    public PlayStats(Context context) {
        this.preferences = context.getSharedPreferences("play_stats", Context.MODE_PRIVATE);
    }
}
