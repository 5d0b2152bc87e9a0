/*
 * Player listener that keeps a PlayerSheetDialog's play icon in step with playback, acting only
 * when the reported song's music value equals the dialog's current song.
 */
package app.dialog;

import com.talvalix.djxxsingsong.bean.MusicBean;

import app.media.PlayRequestListener;
import com.talvalix.djxxsingsong.R;

/**
 * 播放器监听器
 */
public final class CurrentSongListener implements PlayRequestListener {
    public final PlayerSheetDialog player;

    public CurrentSongListener(PlayerSheetDialog dialog) {
        this.player = dialog;
    }

    @Override
    public final void onSongSelected(MusicBean.DataBean song, boolean playing) {
        PlayerSheetDialog dialog = this.player;
        MusicBean.DataBean currentSong = dialog.currentSong;
        // Returns when either song or the current music is null, or the songs differ.
        if (currentSong == null || song == null || currentSong.getMusic() == null || !dialog.currentSong.getMusic().equals(song.getMusic()))
            return;
        // post runs the icon change on the view's UI thread; playing shows img_home_play_start,
        // otherwise ic_stop.
        dialog.playToggleView.post(() -> player.playToggleView.setImageResource(playing ? R.mipmap.img_home_play_start : R.mipmap.ic_stop));
    }
}
