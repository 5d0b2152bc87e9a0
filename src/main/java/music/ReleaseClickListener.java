/*
 * Saves the stored released songs plus the screen's selected songs through GlobalData and finishes
 * WorksActivity, but only once allSelected is true.
 */
package music;

import android.view.View;
import android.widget.Toast;

import com.talvalix.djxxsingsong.bean.GlobalData;
import com.talvalix.djxxsingsong.bean.Mp3Bean;
import com.talvalix.djxxsingsong.fragment.specail.WorksActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Works' release button: once the commitment is agreed to, the songs join the released songs
 * ("我的作品") and the screen closes.
 */
public final class ReleaseClickListener implements View.OnClickListener {
    public final WorksActivity activity;
    public final int kind;

    public ReleaseClickListener(WorksActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Nothing is saved while allSelected is false; the user only sees the toast.
        if (!activity.allSelected) {
            Toast.makeText(activity, "请先阅读并同意《承诺书》", Toast.LENGTH_SHORT).show();
            return;
        }
        GlobalData data = GlobalData.getInstance();
        // The result is copied into a new list before adding, and duplicates are not filtered, so
        // releasing a song twice stores it twice.
        List<Mp3Bean> released = new ArrayList<>(data.getReleasedSongs());
        released.addAll(activity.selectedSongs);
        data.saveReleasedSongs(activity, released);
        Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
