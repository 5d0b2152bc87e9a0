/*
 * Click handler for a song-actions dialog tied to WorksActivity's selectedSongs: action 0 only
 * closes the dialog, any other action removes the song at the callback's index. The owner's
 * payload is a PlaylistCallback whose data is the DialogHolder with the dialog and whose owner is
 * an AudioListController; that controller's extra is the WorksActivity and its data the
 * Mp3ItemProvider showing the list.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.talvalix.djxxsingsong.fragment.specail.WorksActivity;
import com.talvalix.djxxsingsong.fragment.wode.PlaylistCallback;

import app.ui.Mp3ItemProvider;

import floating.AudioListController;

import holder.DialogHolder;

import util.ToastUtil;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final DialogHolder owner;

    public DialogClickListener(DialogHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PlaylistCallback callback = (PlaylistCallback) owner.payload;
                if (callback != null) {
                    Dialog dialog = (Dialog) ((DialogHolder) callback.data).dialog;
                    if (dialog != null) dialog.dismiss();
                }
                return;
            default:
                PlaylistCallback current = (PlaylistCallback) owner.payload;
                // Without a callback the click does nothing and the dialog stays open.
                if (current == null) return;
                DialogHolder dialogHolder = (DialogHolder) current.data;
                // 从列表中删除
                int currentIndex = current.index;
                // Only indexes from 0 to size minus 1 remove a song; anything else falls through
                // to the plain dismiss at the end.
                if (currentIndex >= 0) {
                    AudioListController floatController = (AudioListController) current.owner;
                    if (currentIndex < ((WorksActivity) floatController.extra).selectedSongs.size()) {
                        WorksActivity listActivity = (WorksActivity) floatController.extra;
                        // remove(int) shifts later songs down by one, so indexes held for them
                        // elsewhere no longer match.
                        listActivity.selectedSongs.remove(currentIndex);
                        // Removing the last song, such as index 0 of a one-song list, closes the
                        // dialog and finishes the activity.
                        if (listActivity.selectedSongs.isEmpty()) {
                            ToastUtil.show("列表已清空");
                            Dialog dialog = (Dialog) dialogHolder.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // 如果列表为空，关闭 Activity
                            listActivity.finish();
                        } else {
                            // 更新列表
                            Mp3ItemProvider itemProvider = (Mp3ItemProvider) floatController.data;
                            // The adapter is handed the shortened list so the rows match it.
                            itemProvider.setData(listActivity.selectedSongs);

                            ToastUtil.show("已从列表中移除该歌曲");
                            Dialog dialog = (Dialog) dialogHolder.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        return;
                    }
                }
                // Reached for a negative or too-large index: the dialog closes and the list is
                // untouched.
                Dialog dialog = (Dialog) dialogHolder.dialog;
                if (dialog != null) dialog.dismiss();
        }
    }
}
