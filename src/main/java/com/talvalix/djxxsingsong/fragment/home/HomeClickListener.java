/*
 * Routes taps on the home screen's fixed controls by the type given at construction. Type 0 opens
 * search, type 1 opens the play page for the host's current song, and any other value shows recent
 * plays.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.view.View;

import util.ToastUtil;

public final class HomeClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment host;

    public HomeClickListener(HomeFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                host.toClass(HomeSearchActivity.class);
                break;
            case 1:
                // Needs both a current song and a non-empty music list; otherwise it only shows a
                // toast.
                if (host.currentSong == null ||
                        host.musicList == null || host.musicList.isEmpty()) {
                    ToastUtil.show("暂无歌曲可播放");
                    return;
                }
                // 跳转到播放页
                host.openPlayActivity(host.currentSong,false);
                break;
            default:
                HomeFragment.showRecentPlays(host);
                break;
        }
    }
}
