/*
 * Handles taps in the search results list and the actions of the song sheet opened from those
 * taps. One class serves as the child-click listener and, in fresh instances, as the sheet's
 * play-toggle, play-next and add-to-playlist callbacks. All instances work on the same search
 * activity, whose selectedSong is set before the sheet appears and read by the later actions.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.view.View;

import com.talvalix.djxxsingsong.R;
import grid.RecyclerAdapter;
import listener.HomeItemClickListener;
import app.listener.ItemChildClickListener;
import app.dialog.AddToPlaylistDialog;
import app.dialog.AddToPlaylistCallback;
import app.dialog.PlayerActionCallback;
import app.dialog.PlayerSheetDialog;
import app.dialog.PlaylistListener;
import app.dialog.PlayNextCallback;
import common.RequestHelper;
import util.ToastUtil;

public final class HomeSearchListener implements ItemChildClickListener, PlayerActionCallback, PlayNextCallback, AddToPlaylistCallback {

    public final HomeSearchActivity activity;

    public HomeSearchListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(RecyclerAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // The play icon reuses the row-tap handler in mode 3 with the same adapter and position,
        // then closes the search page.
        if (viewId == R.id.iv_bf) {
            // 跳转到播放页（携带当前列表）: the results, at the row, as a row tap does
            new HomeItemClickListener(activity, 3).onItemClick(adapter, view, position);
            activity.finish();
        } else {
            // 弹出歌曲操作面板
            activity.selectedSong = activity.searchResults.get(position);

            PlayerSheetDialog sheet = new PlayerSheetDialog(activity);
            sheet.bindSong(activity.selectedSong.getTitle(), activity.selectedSong.getSinger(), activity.selectedSong.getCover());
            sheet.currentSong = activity.selectedSong;
            sheet.refreshPlayState();
            sheet.playToggleCallback = new HomeSearchListener(activity);
            sheet.saveCallback = () -> {
                // 下载: after the storage permission (request 123) if it is still missing
                activity.pendingPosition = position;
                if (!RequestHelper.hasStoragePermission(activity)) {
                    RequestHelper.requestStoragePermission(activity);
                } else {
                    activity.saveSong(position);
                }
            };
            sheet.playNextCallback = new HomeSearchListener(activity);
            sheet.addToPlaylistCallback = new HomeSearchListener(activity);
            sheet.show();
        }
    }


    @Override
    public void onAction() {
        // Toggles the shared player rather than the selected song: it pauses or resumes whatever
        // is loaded.
        if (activity.playerManager.isPlaying()) {
            activity.playerManager.pause();
        } else {
            activity.playerManager.resume();
        }
    }

    @Override
    public void playNext() {
        // 确保目标歌曲和音频源有效
        if (activity.selectedSong == null || activity.selectedSong.getMusic() == null) {
            ToastUtil.show("当前歌曲无效，无法添加到下一首");
            return;
        }

        // The song is enqueued on the shared player; the checks above stop songs that are null or
        // have no audio address.
        activity.playerManager.enqueue(activity.selectedSong);
        ToastUtil.show("已将《" + activity.selectedSong.getTitle() + "》添加到下一首播放");
    }

    @Override
    public void addToPlaylist() {
        //设置歌单表
        PlaylistListener listener = new SearchPlaylistCallback(activity);

        AddToPlaylistDialog dialog = new AddToPlaylistDialog(activity, activity.selectedSong);
        dialog.setOnShowListener(new DialogOnShowListener(dialog, 0));

        dialog.listener = listener;
        dialog.show();
    }

}
