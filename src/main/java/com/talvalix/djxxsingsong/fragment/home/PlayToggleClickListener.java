/*
 * Home screen play/pause button: it pauses, resumes, or opens the play page, depending on the
 * shared player's state.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.view.View;

import util.ToastUtil;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean;

public final class PlayToggleClickListener implements View.OnClickListener {
    public final HomeFragment host;
    public PlayToggleClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Falls back to pendingSong when nothing is current; a toast appears only if both are
        // null.
        MusicBean.DataBean target = host.currentSong != null ? host.currentSong : host.pendingSong;
        if (target == null) {
            ToastUtil.show("暂无歌曲可播放");
            return;
        }
        // ic_stop marks the paused state and img_home_play_start the playing state, matching the
        // icons UiUpdateRunnable sets.
        if (host.musicPlayer.isPlaying()) {
            host.musicPlayer.pause();
            host.playPauseButton.setImageResource(R.mipmap.ic_stop);
        } else {
            // A player with no loaded song can't resume, so the play page is opened with the
            // target song.
            if (host.musicPlayer.getCurrentBean() == null) {
                if (host.musicList != null && !host.musicList.isEmpty()) {
                    host.musicList.indexOf(target);
                    host.openPlayActivity(target,true);
                } else {
                    ToastUtil.show("暂无歌曲可播放");
                }
            } else {
                host.musicPlayer.resume();
                host.playPauseButton.setImageResource(R.mipmap.img_home_play_start);
            }
        }
    }
}
