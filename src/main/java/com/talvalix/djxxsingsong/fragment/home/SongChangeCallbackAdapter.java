/*
 * Forwards the player's song-change reports to either the player screen or the player tab, chosen
 * by type, and moves the UI update onto the main thread. For the screen it uses runOnUiThread,
 * which runs the UiUpdateRunnable at once when already on that thread. For the tab it always posts
 * to a main-looper Handler, so the update runs later even when reported from the main thread.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.os.Handler;
import android.os.Looper;

import com.talvalix.djxxsingsong.bean.MusicBean;
import app.media.PlayRequestListener;
import app.playertab.PlayerFragment;

public final class SongChangeCallbackAdapter implements PlayRequestListener {
    public final int type;
    public final Object target;

    @Override // app.media.PlayRequestListener
    public final void onSongSelected(MusicBean.DataBean song, boolean isPlaying) {
        switch (this.type) {
            case 0:
                PlayActivity playActivity = (PlayActivity) this.target;
                playActivity.runOnUiThread(new UiUpdateRunnable(playActivity, song, isPlaying, 1));
                return;
            default:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                new Handler(Looper.getMainLooper()).post(new UiUpdateRunnable(playerFragment, song, isPlaying, 3));
                return;
        }
    }

    public SongChangeCallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
