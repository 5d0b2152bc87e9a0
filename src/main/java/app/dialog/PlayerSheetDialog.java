/*
 * Bottom sheet showing one song's title, singer, creator and cover, with buttons to save, play
 * next, add to a playlist and toggle playback. Clicks go through PlayerSheetClickListener, which
 * calls the callback fields the caller sets and, for the toggle, refreshPlayState. A
 * CurrentSongListener is registered with the shared MusicPlayerManager when the sheet is built and
 * removed on dismiss, so the icon follows playback while the sheet lives. Callers set currentSong
 * and call bindSong; both the refresh and the listener compare currentSong's music value with the
 * player's.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean;

import app.media.MusicPlayerManager;

import app.image.ImageLoader;

public final class PlayerSheetDialog extends BottomSheetDialog {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView singerView;
    public final TextView creatorView;
    public final ImageView coverView;
    public final ImageView playToggleView;
    public final MusicPlayerManager playerManager;
    public final CurrentSongListener playerListener;
    /**
     * bindSong does not set this; while it is null, refreshPlayState and the player listener leave
     * the icon alone.
     */
    public MusicBean.DataBean currentSong;
    public SaveCallback saveCallback;
    public AddToPlaylistCallback addToPlaylistCallback;
    public PlayerActionCallback playToggleCallback;
    public PlayNextCallback playNextCallback;

    public PlayerSheetDialog(Context context) {
        super(context);
        setContentView(R.layout.custom_bottom_dialog);
        // Clearing the window and sheet backgrounds leaves only the layout's own drawing visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
        // 初始化视图
        this.playerManager = MusicPlayerManager.getInstance();
        titleView = findViewById(R.id.tv_name);
        subtitleView = findViewById(R.id.tv_title);
        LinearLayout btnAdd = findViewById(R.id.add);
        LinearLayout btnAddToPlaylist = findViewById(R.id.add_gd);
        LinearLayout btnSave = findViewById(R.id.save);
        coverView = findViewById(R.id.tv_imag);
        creatorView = findViewById(R.id.tv_cz);
        singerView = findViewById(R.id.tv_gs);
        playToggleView = findViewById(R.id.tv_yc);
        playerListener = new CurrentSongListener(this);
        // Added here and removed only in dismiss, so each sheet must be dismissed to leave the
        // manager's listener list.
        playerManager.addListener(playerListener);

        // 设置点击监听器
        btnSave.setOnClickListener(new PlayerSheetClickListener(this, 0));
        btnAdd.setOnClickListener(new PlayerSheetClickListener(this, 1));
        btnAddToPlaylist.setOnClickListener(new PlayerSheetClickListener(this, 2));
        // Action 3 on the play icon runs the play toggle callback, then refreshPlayState. These
        // numbers must match the cases in PlayerSheetClickListener.
        playToggleView.setOnClickListener(new PlayerSheetClickListener(this, 3));
    }

    public void bindSong(String songName, String artistName, String coverUrl) {
        titleView.setText(songName);
        subtitleView.setText(artistName);
        // Singer and creator lines both show artistName behind their labels.
        String singer = "歌手：" + artistName;
        singerView.setText(singer);
        String creator = "创作者：" + artistName;
        creatorView.setText(creator);
        // Loads the cover into coverView with rounded corners, using the application instance as
        // context.
        ImageLoader.loadRounded(LCAppcation.instance, coverUrl, coverView, 20);
        // Binding always resets the icon to the image refreshPlayState uses when this song is not
        // playing.
        playToggleView.setImageResource(R.mipmap.ic_stop);
    }

    public void refreshPlayState() {
        if (currentSong == null) return;
        // 根据当前播放状态更新按钮
        MusicPlayerManager localPlayerManager = playerManager;
        MusicBean.DataBean currentBean = localPlayerManager.getCurrentBean();
        // Playing only when the player's current song has the same music value and the player
        // reports playing; with another song playing, this song shows ic_stop.
        boolean isPlaying = currentBean != null && currentSong.getMusic().equals(currentBean.getMusic()) && localPlayerManager.isPlaying();
        if (isPlaying) {
            playToggleView.setImageResource(R.mipmap.img_home_play_start);
        } else {
            playToggleView.setImageResource(R.mipmap.ic_stop);
        }
    }

    @Override
    public void dismiss() {
        // After the sheet closes, the listener leaves the manager's list so later playback events
        // no longer reach this sheet's views.
        super.dismiss();
        if (playerListener != null) {
            playerManager.listeners.remove(playerListener);
        }
    }
}
