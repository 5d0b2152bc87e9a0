/*
 * Runs the player tab: it finds its views, joins the shared MusicPlayerManager singleton's
 * listener lists and takes its song list from MusicCache. initView must come before initData,
 * because initData uses the controller and playlist set there. Songs from this tab's list are
 * played through loadCurrentSong, which plays playlist from currentIndex under the source tag
 * "lilv_fragment_list". It then refreshes the title, singer, favorite icon, lyrics and progress
 * display and restarts the progress runnable. Button taps arrive through PlayerClickListener and
 * change currentIndex or the controller before calling back here. Saving needs storage permission,
 * whose result returns through PermissionHelper to onPermissionsGranted.
 */
package app.playertab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hfd.common.base.BaseDialog;
import com.hw.lrcviewlib.LrcView;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean.DataBean;
import com.talvalix.djxxsingsong.bean.MusicCache;
import com.talvalix.djxxsingsong.fragment.home.CompletionListener;
import com.talvalix.djxxsingsong.fragment.home.PlayActivity;
import com.talvalix.djxxsingsong.fragment.home.ProgressSeekListener;
import com.talvalix.djxxsingsong.fragment.home.SongChangeCallbackAdapter;

import com.talvalix.djxxsingsong.adtakubase.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import lyric.LyricSetting;

import app.permission.PermissionCallback;
import app.permission.PermissionHelper;

import app.media.DownloadRecords;
import app.media.FavoriteSongs;
import app.media.MusicPlayerManager;
import app.media.PlayHistory;

import app.dialog.PlayerSheetDialog;

import util.ToastUtil;

/**
 * 音乐播放数据设置
 *
 *
 */
public class PlayerFragment extends BaseDialog implements PermissionCallback {
    public TextView titleText;
    public TextView singerText;
    public LrcView lyricView;
    public MusicPlayerManager playbackController;
    /**
     * Songs, each cast to DataBean on access; set in initView from MusicCache and possibly null or
     * empty, which callers check before indexing it.
     */
    public List playlist;
    /**
     * Index into playlist of the song shown; loadCurrentSong needs 0 <= currentIndex <
     * playlist.size().
     */
    public int currentIndex;
    public ImageView favoriteButton;
    public ImageView moreButton;
    public SeekBar progressBar;
    public TextView currentTimeText;
    public TextView durationText;
    public ImageView loopButton;
    public ImageView prevButton;
    public ImageView playToggleButton;
    public ImageView nextButton;
    public ImageView downloadButton;
    public ArrayList lyricLines;
    public Handler handler;
    /**
     * The pending progress runnable; scheduleProgressUpdate cancels it before posting a
     * replacement, so only the newest one stays queued.
     */
    public app.media.ProgressUpdater progressRunnable;
    /**
     * Kept so that initData can take it off the controller's listeners before adding a fresh one,
     * and onDestroyView can remove it too.
     */
    public SongChangeCallbackAdapter playerCallback;
    public AlertDialog loadingDialog;

    /**
     * Does nothing without a song; otherwise it flips the favorite state of the song at
     * currentIndex and sets the heart icon to match.
     */
    public static final void toggleFavorite(final PlayerFragment player) {
        List list = player.playlist;
        if (list != null && !list.isEmpty()) {
            // The favorite state is looked up for each song, so the icon follows FavoriteSongs
            // rather than a local flag.
            DataBean item = (DataBean) list.get(player.currentIndex);
            if (FavoriteSongs.isFavorite(player.mContext , item)) {
                FavoriteSongs.removeFavorite(player.mContext, item);
                player.favoriteButton.setImageResource(R.mipmap.img_sc_u);
                ToastUtil.show("已取消收藏");
            } else {
                FavoriteSongs.addFavorite(player.mContext, item);
                player.favoriteButton.setImageResource(R.mipmap.img_sc);
                ToastUtil.show("已添加到我的喜欢");
            }
        }
    }

    /** The play screen's song sheet for the current song: play/pause, save, play next, add to a playlist. */
    public static void showMoreSheet(PlayerFragment player) {
        if (player.playlist == null || player.playlist.isEmpty()) return;
        DataBean song = (DataBean) player.playlist.get(player.currentIndex);
        PlayerSheetDialog sheet = new PlayerSheetDialog(player.mContext);
        sheet.bindSong(song.getTitle(), song.getSinger(), song.getCover());
        sheet.currentSong = song;
        sheet.refreshPlayState();
        // One PlayerSheetActions object takes all four sheet callbacks for this song.
        PlayerSheetActions actions = new PlayerSheetActions(player, song);
        sheet.playToggleCallback = actions;
        sheet.saveCallback = actions;
        sheet.playNextCallback = actions;
        sheet.addToPlaylistCallback = actions;
        sheet.show();
    }

    /**
     * Both toast-context accessors return the same mContext.
     */
    public static Context getSuccessToastContext(PlayerFragment player) {
        return player.mContext;
    }

    public static void onDownloadFinished(PlayerFragment player, DataBean song) {
        // Records the song in DownloadRecords under this fragment's context.
        DownloadRecords.addDownloadRecord(player.mContext, song);
    }

    public static Context getFailureToastContext(PlayerFragment player) {
        return player.mContext;
    }

    /**
     * While true, scheduleProgressUpdate returns at once and posts no new progress runnable.
     */
    public boolean progressFrozen = false;

    @Override
    public final void initClick() {
        // The tags select the branch in PlayerClickListener.onClick; moreButton's 6 reaches the
        // sheet through the default branch.
        favoriteButton.setOnClickListener(new PlayerClickListener(this, 5));
        nextButton.setOnClickListener(new PlayerClickListener(this, 1));
        prevButton.setOnClickListener(new PlayerClickListener(this, 2));
        playToggleButton.setOnClickListener(new PlayerClickListener(this, 3));
        downloadButton.setOnClickListener(new PlayerClickListener(this, 4));
        loopButton.setOnClickListener(new PlayerClickListener(this, 0));
        moreButton.setOnClickListener(new PlayerClickListener(this, 6));
    }

    public final void playNext() {
        if (playlist == null || playlist.isEmpty()) {
            ToastUtil.show("暂无歌曲可播放");
            return;
        }
        // A queued song (下一首播放) takes priority over both repeat and advance: one of this list plays
        // here, one from another list through the controller.
        int queued = playlist.indexOf(playbackController.queue.peek());
        // The result is -1 when the queue's head is not in this list, and the controller may then
        // play it from its own list.
        if (queued >= 0) {
            playbackController.queue.poll();
            currentIndex = queued;
            loadCurrentSong();
            return;
        }
        // When playQueued reports true, the controller has handled the tap and this tab's index
        // stays put.
        if (playbackController.playQueued()) return;
        // Mode 2 is single-song loop, so next replays the same song.
        if (playbackController.repeatMode == 2) {
            loadCurrentSong();
            return;
        }
        // 下一首
        currentIndex = (currentIndex + 1) % playlist.size();
        loadCurrentSong();
    }

    public void loadCurrentSong() {
        // Reads the song before any null check, so playlist must be non-null and currentIndex in
        // range here; the history entry is added before playback starts.
        DataBean dataBean = (DataBean) playlist.get(currentIndex);
        // 记录播放历史
        PlayHistory.getInstance(mContext).add(dataBean);
        // 初始化播放器逻辑
        String trackingId = "lilv_fragment_list";
        // PlayerClickListener's play/pause compares this tag with playlistSource to tell whether
        // this list is the one loaded.
        playbackController.playList(mContext, playlist, currentIndex, trackingId);
        if (playlist != null) {
            DataBean song = (DataBean) playlist.get(currentIndex);
            titleText.setText(song.getTitle());
            singerText.setText(song.getSinger());
            // img_sc when favorited and img_sc_u otherwise, the same pair toggleFavorite uses.
            if (FavoriteSongs.isFavorite(mContext, song)) {
                favoriteButton.setImageResource(R.mipmap.img_sc);
            } else favoriteButton.setImageResource(R.mipmap.img_sc_u);

        }

// 加载歌词
        if (playlist != null && !playlist.isEmpty() && currentIndex < playlist.size()) {
            // The result is taken as non-null, because isEmpty is called on it next.
            lyricLines = ToastUtil.parseLyrics(((DataBean) playlist.get(currentIndex)).getLrc());

            if (!lyricLines.isEmpty()) {
                lyricView.setLrcData(lyricLines);
            } else {
                lyricView.setLrcData(null);  // 没有歌词时清除
            }

// 设置歌词样式
            LyricSetting setting = lyricView.getLrcSetting();
            setting.currentTextSize = 40;
            setting.timeTextColor = Color.parseColor("#FFFFFF");
            setting.normalTextSize = 25;
            setting.normalTextColor = Color.parseColor("#ADCADF");
            setting.currentTextColor = Color.parseColor("#FFFFFF");

            // All three widths take the window width, read again on every load.
            setting.viewWidth = DisplayUtil.getWindowWidth();
            setting.lineWidth = DisplayUtil.getWindowWidth();
            setting.textWidth = DisplayUtil.getWindowWidth();

            setting.timeLineColor = Color.parseColor("#FFFFFF");
            setting.indicatorColor = Color.parseColor("#FFFFFF");

            lyricView.applySetting();
        }
        else {
            lyricView.setLrcData(null);
            lyricLines = null;  // 清除内部的歌词列表
        }

        // The bar resets to zero and the song's stored duration text is shown before
        // scheduleProgressUpdate starts a fresh runnable.
        progressBar.setProgress(0);
        currentTimeText.setText("00:00");
        durationText.setText(dataBean.getSongTime());
        scheduleProgressUpdate(); // 调用更新进度条
    }

    public final void saveCurrentSong() {
        // With no song there is nothing to save and no dialog appears.
        if (playlist == null || playlist.isEmpty()) return;
        DataBean song = (DataBean) playlist.get(currentIndex);
        // 显示保存提示
        loadingDialog = new AlertDialog.Builder(mContext)
                .setMessage("正在保存...")
                .setCancelable(false)
                .create();
        // setCancelable(false) keeps the back key from closing the dialog while the save runs; the
        // dialog stays reachable through loadingDialog.
        loadingDialog.show();
        // 后台保存
        new SaveMusicTask(this, song).execute();
    }

    @Override
    public final void initData() {
        List list = this.playlist;
        if (list != null && !list.isEmpty()) {
            // Shows the stored duration before anything plays; the check is needed because the
            // main list may not have loaded yet.
            durationText.setText(((DataBean) list.get(currentIndex)).getSongTime());
        }
        currentTimeText.setText("00:00");

        // Created here, so scheduleProgressUpdate, which posts to it, works only after initData.
        handler = new Handler(Looper.getMainLooper());
        //进度条拖动监听
        progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this, 1));
        // Removing the old callback first keeps a rebuilt view from stacking a second callback on
        // the shared controller.
        if (playerCallback != null) {
            playbackController.listeners.remove(playerCallback);
        }
        playerCallback = new SongChangeCallbackAdapter(this, 1);
        playbackController.addListener(playerCallback);

        // 初始化播放器逻辑 (nothing to play until the main list has loaded)
        if (list != null && !list.isEmpty()) {
            loadCurrentSong();
        }
    }

    public final void scheduleProgressUpdate() {
        if (progressFrozen) return; // 进度冻结时不刷新

        // The null checks cover the first call, when no runnable exists yet; the post below still
        // needs the handler from initData.
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }

        progressRunnable = new app.media.ProgressUpdater(this, 13);
        handler.post(progressRunnable);
    }

    @Override
    public final int setLayout() {
        return R.layout.fragment_lilv;
    }

    @Override
    public final void initView() {
        titleText = (TextView) fvbi(R.id.player_title);
        singerText = (TextView) fvbi(R.id.player_author);
        lyricView = (LrcView) fvbi(R.id.player_lrc);

        favoriteButton = (ImageView) fvbi(R.id.player_collect);
        moreButton = (ImageView) fvbi(R.id.player_more);

        currentTimeText = (TextView) fvbi(R.id.tv_playing_time);
        progressBar = (SeekBar) fvbi(R.id.playing_progress);
        durationText = (TextView) fvbi(R.id.tv_all_time);

        loopButton = (ImageView) fvbi(R.id.player_loop);
        prevButton = (ImageView) fvbi(R.id.player_forward);
        playToggleButton = (ImageView) fvbi(R.id.player_play);
        nextButton = (ImageView) fvbi(R.id.player_next);
        downloadButton = (ImageView) fvbi(R.id.player_download);


        // 获取播放管理器实例并加入监听列表
        playbackController = MusicPlayerManager.getInstance();
        // Removal happens before adding, and the add only happens if the list has no equal entry;
        // both depend on CompletionListener equality.
        CompletionListener listener = new CompletionListener(this, 1);
        playbackController.completionListeners.remove(listener);
        CompletionListener newListener = new CompletionListener(this, 1);
        ArrayList songListeners = playbackController.completionListeners;
        if (!songListeners.contains(newListener)) {
            songListeners.add(newListener);
        }
        // Read last, after the listeners are registered; initData decides from this list whether
        // anything loads.
        playlist = MusicCache.getMainMusicList();
    }

    @Override
    public void onDestroyView() {
        // The shared controller stops calling this tab's views; onViewCreated adds a new callback.
        playbackController.listeners.remove(playerCallback);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A playlist made from the sheet's "新建歌单" gets the song, as on the play screen.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            PlayActivity.addNewPlaylist(mContext, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to PermissionHelper with this fragment as the PermissionCallback.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Only 123, the code the download button requests with, resumes the save; other codes are
        // ignored.
        if (requestCode == 123) {
            // 用户同意了权限，继续下载
            saveCurrentSong();
        }
    }
    @Override
    public void onPermissionsDenied() {
        // 权限被拒绝
    }


}
