/*
 * Serves the play page's song sheet. It toggles the shared player, downloads after a storage
 * permission check, and either queues or files into a playlist the song at the page's current
 * position in playList.
 */
package com.talvalix.djxxsingsong.fragment.home;

import com.talvalix.djxxsingsong.bean.MusicBean;
import app.dialog.AddToPlaylistDialog;
import app.dialog.SaveCallback;
import app.dialog.AddToPlaylistCallback;
import app.dialog.PlayerActionCallback;
import app.dialog.PlayNextCallback;
import util.ToastUtil;
import common.RequestHelper;

public final class PlayActivityListener implements PlayerActionCallback, SaveCallback, PlayNextCallback, AddToPlaylistCallback {

    public final PlayActivity activity;


    public PlayActivityListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.playerManager.isPlaying()) {
            activity.playerManager.pause();
        } else {
            activity.playerManager.resume();
        }
    }

    @Override
    public void save() {
        if (!RequestHelper.hasStoragePermission(activity)) {
            RequestHelper.requestStoragePermission(activity);
            // When permission is missing, only the request is made, and downloadSong is not called
            // on this tap.
            return;
        }
        activity.downloadSong();
    }


    @Override
    public void playNext() {
        // 确保目标歌曲和音频源有效
        MusicBean.DataBean nextSongData = (MusicBean.DataBean) activity.playList.get(activity.position);
        if (nextSongData == null || nextSongData.getMusic() == null) {
            ToastUtil.show("当前歌曲无效，无法添加到下一首");
            return;
        }

        activity.playerManager.enqueue(nextSongData);
        ToastUtil.show("已将《" + nextSongData.getTitle() + "》添加到下一首播放");


    }

    @Override
    public void addToPlaylist() {
        MusicBean.DataBean targetSong = (MusicBean.DataBean) activity.playList.get(activity.position);
        AddToPlaylistDialog dialog = new AddToPlaylistDialog(activity, targetSong);

        // Mode 1 marks the play page; the playlists reload on every show, as they do for the
        // search page.
        dialog.setOnShowListener(new DialogOnShowListener(dialog, 1));

        dialog.listener = new AddToPlaylistListener(activity, targetSong);
        dialog.show();
    }
}
