/*
 * Receives song-change events for the home fragment and hands them to the UI thread as a type-0
 * UiUpdateRunnable.
 */
package com.talvalix.djxxsingsong.fragment.home;

import app.media.PlayRequestListener;
import com.talvalix.djxxsingsong.bean.MusicBean;

// 首页的监听器
public final class HomeSongListener implements PlayRequestListener {
    public final HomeFragment host;
    public HomeSongListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onSongSelected(MusicBean.DataBean bean, boolean isPlaying) {
        // 在主线程更新UI; a fragment no longer attached has nothing to show
        if (host.getActivity() != null) {
            // Type 0 makes the runnable cast this listener back to HomeSongListener to reach the
            // fragment.
            host.getActivity().runOnUiThread(new UiUpdateRunnable(this, bean, isPlaying,0));
        }
    }
}
