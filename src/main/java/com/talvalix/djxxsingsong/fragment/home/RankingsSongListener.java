/*
 * Forwards player song changes to the ranking screen as a type-2 UiUpdateRunnable on the UI
 * thread.
 */
package com.talvalix.djxxsingsong.fragment.home;

import app.media.PlayRequestListener;
import com.talvalix.djxxsingsong.bean.MusicBean;

// 排行榜页面的监听器
public final class RankingsSongListener implements PlayRequestListener {
    public final RankingsActivity activity;
    public RankingsSongListener(RankingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSongSelected(MusicBean.DataBean bean, boolean isPlaying) {
        // Unlike the home listener, there is no attachment check; the activity is used directly.
        activity.runOnUiThread(new UiUpdateRunnable(this,bean,isPlaying,2));
    }
}
