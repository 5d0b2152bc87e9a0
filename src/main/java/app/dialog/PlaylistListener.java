/*
 * Callback for the add-to-playlist sheet: a chosen playlist, or the new-playlist row.
 */
package app.dialog;

import com.talvalix.djxxsingsong.bean.PlaylistBean;

public interface PlaylistListener {
    void onSelect(PlaylistBean playlist);
    void onCancel();
}
