package com.hfd.common.base;

import android.view.View;

import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.fragment.home.HomeSearchActivity;
import com.talvalix.djxxsingsong.fragment.home.RankingsActivity;

import app.media.MusicPlayerManager;

/**
 * A button that calls its host: kind 1 runs the home search, kind 2 is the rankings' play-all
 * button (pause/resume while a song of the list is current, else play the list from the top).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public ActionClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            HomeSearchActivity.search((HomeSearchActivity) host);
            return;
        }
        RankingsActivity activity = (RankingsActivity) host;
        MusicPlayerManager player = activity.player;
        if (activity.musicList.contains(player.getCurrentBean())) {
            if (player.isPlaying()) player.pause();
            else player.resume();
        } else if (!activity.musicList.isEmpty()) {
            activity.startPlayback((MusicBean.DataBean) activity.musicList.get(0), 0);
        }
    }
}
