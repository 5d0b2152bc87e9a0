package util;

import android.widget.Toast;

import com.hw.lrcviewlib.LrcRow;
import com.talvalix.djxxsingsong.LCAppcation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Short messages to the user, and the lyric rows of a song's LRC text. */
public final class ToastUtil {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d{1,3}))?]");

    public static void show(String msg) {
        Toast.makeText(LCAppcation.instance, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }

    /**
     * One row per time tag of the LRC text ("[mm:ss.xx]line"; a line may carry several tags), in time
     * order. Tags without a time (title, artist) give no row; no lyrics give an empty list.
     */
    public static ArrayList<LrcRow> parseLyrics(String lrc) {
        ArrayList<LrcRow> rows = new ArrayList<>();
        if (lrc == null) {
            return rows;
        }
        for (String line : lrc.split("\\r?\\n")) {
            Matcher tag = TIME_TAG.matcher(line);
            ArrayList<Long> times = new ArrayList<>();
            int end = 0;
            while (tag.find() && tag.start() == end) {
                String fraction = tag.group(3) == null ? "0" : (tag.group(3) + "00").substring(0, 3);
                times.add((Long.parseLong(tag.group(1)) * 60 + Long.parseLong(tag.group(2))) * 1000 + Long.parseLong(fraction));
                end = tag.end();
            }
            for (long time : times) {
                rows.add(new LrcRow(time, line.substring(end).trim()));
            }
        }
        rows.sort(Comparator.comparingLong(row -> row.time));
        return rows;
    }
}
