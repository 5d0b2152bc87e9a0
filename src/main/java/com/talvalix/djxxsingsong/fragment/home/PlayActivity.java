/*
 * Full-screen player around the shared MusicPlayerManager singleton. init reads the list, index,
 * progress and playing state from the launching intent, shows the song, hands the list to the
 * manager, and registers a completion listener and a song-change callback. updatePlayState swaps
 * the song info and lyrics whenever the playing URL changes, and it starts or stops a
 * once-per-second loop in which updateProgress reposts progressUpdater on handler to move the seek
 * bar, time text and lyrics. The control buttons handle favorites, saving through DownloadSongTask
 * with a permission retry, and adding songs to stored playlists. onDestroy clears the handler and
 * removes both listeners from the singleton.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.viewbinding.ViewBinding;

import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.adtakubase.activity.BaseBindActivity;
import com.talvalix.djxxsingsong.adtakubase.inter.insert.IAdInsertView;
import com.talvalix.djxxsingsong.adtakubase.inter.nativ.IAdNativeView;
import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.MusicCache;
import com.talvalix.djxxsingsong.bean.PlaylistBean;
import com.talvalix.djxxsingsong.databinding.ActivityPlayBinding;

import java.util.ArrayList;
import java.util.List;

import com.talvalix.djxxsingsong.adtakubase.util.DisplayUtil;
import lyric.LyricSetting;
import app.media.FavoriteSongs;
import app.media.MusicPlayerManager;
import app.media.PlayHistory;
import app.permission.PermissionHelper;
import app.permission.PermissionCallback;
import app.data.PlaylistRepository;
import util.ToastUtil;

public class PlayActivity extends BaseBindActivity<ActivityPlayBinding>
        implements PermissionCallback, IAdInsertView, IAdNativeView {
    /**
     * A raw list of MusicBean.DataBean; it comes from the intent first and is later replaced by
     * the manager's playlist or the cached main list.
     */
    public List playList;
    /**
     * The index into playList of the current song; updateLyrics reads the song at this index.
     */
    public int position;
    public MusicBean.DataBean currentSong;
    public MusicPlayerManager playerManager;
    public Handler handler;
    /**
     * While true, updatePlayState does not restart the progress loop.
     */
    public boolean userSeeking = false;
    /**
     * The Runnable posted on handler; each updateProgress run reposts it after 1000 ms until
     * removeCallbacks stops it.
     */
    public app.media.ProgressUpdater progressUpdater;
    // 歌词列表
    public ArrayList lyrics;
    public AlertDialog progressDialog;
    /**
     * Kept so that a repeat of init or onDestroy can remove this exact instance from
     * playerManager.listeners.
     */
    public SongChangeCallbackAdapter songChangeCallback;


    /**
     * 收藏/取消收藏按钮点击事件
     */
    public static void toggleCollection(PlayActivity activity) {
        if (activity.currentSong == null) return;

        // The icon set here matches updateSongInfo: img_sc when favorited, img_sc_u otherwise.
        if (FavoriteSongs.isFavorite(activity, activity.currentSong)) {
            // 当前已收藏，点击取消收藏
            FavoriteSongs.removeFavorite(activity, activity.currentSong);
            activity.mBinding.ivCollection.setImageResource(R.mipmap.img_sc_u);
            ToastUtil.showToast("已取消收藏");
        } else {
            // 当前未收藏，点击收藏
            FavoriteSongs.addFavorite(activity, activity.currentSong);
            activity.mBinding.ivCollection.setImageResource(R.mipmap.img_sc);
            ToastUtil.showToast("已添加到我的喜欢");
        }
    }

    public static ViewBinding getBinding(PlayActivity activity) {
        return activity.mBinding;
    }

    @Override
    public final void init() {
        playerManager = MusicPlayerManager.getInstance();
        // 先移除可能存在的旧监听器
        playerManager.completionListeners.remove(new CompletionListener(this, 0));
        // 添加监听器
        CompletionListener stateListener = new CompletionListener(this, 0);
        ArrayList stateListeners = playerManager.completionListeners;
        if (!stateListeners.contains(stateListener)) {
            stateListeners.add(stateListener);
        }

        // 设置返回按钮点击事件
        mBinding.ivBack.setOnClickListener(new PlayControlClickListener(this, 0));

        Intent intent = getIntent();
        if (intent != null) {
            // The list arrives as a Serializable extra of DataBean entries; if it is absent or
            // empty, nothing is played or recorded.
            playList = (List) intent.getSerializableExtra("music_list");
            position = intent.getIntExtra("current_position", 0);
            int playProgress = intent.getIntExtra("play_progress", 0);
            boolean isPlaying = intent.getBooleanExtra("is_playing", false);
            int duration = intent.getIntExtra("duration", 0);

            if (playList != null && !playList.isEmpty()) {
                // 获取当前歌曲
                currentSong = (MusicBean.DataBean) playList.get(position);

                // 更新UI信息
                updateSongInfo();

                // 使用传入的歌单和索引来播放，而不是重新获取播放列表
                playerManager.playList(this, playList, position, "play_activity");
                PlayHistory.getInstance(this).add(currentSong);

                // The progress and state handed in are those of the song the player had loaded:
                // they apply only to that song (a new one starts playing once prepared).
                if (currentSong.getMusic().equals(playerManager.currentUrl)) {
                    // 恢复播放进度
                    if (playProgress > 0 && duration > 0) {
                        playerManager.seekTo(playProgress);
                    }

                    // 根据传入的播放状态决定是否播放
                    if (isPlaying) {
                        playerManager.resume();
                    } else {
                        playerManager.pause();
                    }
                }
            }
        }

        // 设置下一首按钮点击事件
        mBinding.ivNext.setOnClickListener(new PlayControlClickListener(this, 1));

        // 设置上一首按钮点击事件
        mBinding.ivPrev.setOnClickListener(new PlayControlClickListener(this, 2));

        // 设置播放/暂停按钮点击事件
        mBinding.ivPlayPause.setOnClickListener(new PlayControlClickListener(this,3));

        // 获取歌词
        updateLyrics();

        if (currentSong != null) {
            // The end time comes from the song's metadata until updateProgress can read the real
            // duration from the player.
            mBinding.tvTimeStop.setText(currentSong.getSongTime());
        }
        mBinding.tvTimeStrat.setText("00:00");

        // 初始化 Handler
        handler = new Handler(Looper.getMainLooper());

        // 设置进度条变化监听
        mBinding.seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this, 0));

        // 收藏/取消收藏按钮点击事件
        mBinding.ivCollection.setOnClickListener(new PlayControlClickListener(this,4));

        // 下载按钮点击事件
        mBinding.ivDownload.setOnClickListener(new PlayControlClickListener(this,5));

        // 歌单按钮点击事件
        mBinding.ivGd.setOnClickListener(new PlayControlClickListener(this,6));

        // 循环播放按钮点击事件
        mBinding.ivXh.setOnClickListener(new PlayControlClickListener(this,7));

        // 更新循环模式图标
        updateLoopIcon();
        // 移除旧回调（如果有）
        if (songChangeCallback != null) {
            // Drops a callback left by an earlier init so that each player event reaches this
            // activity only once.
            playerManager.listeners.remove(songChangeCallback);
        }
        songChangeCallback = new SongChangeCallbackAdapter(this, 0);
        playerManager.addListener(songChangeCallback);

        // 插屏广告加载
        initInsert(AdInfo.AD_INTERSTITIAL_PLAY);
        // 原生广告加载
        initNative(AdInfo.AD_NATIVE_PLAY);
    }

    /**
     * A change of song is detected by music URL, not by object identity. Only then are the list,
     * index, info, lyrics and progress reset. The play icon and the progress loop are updated on
     * every call.
     */
    public static void updatePlayState(PlayActivity activity, MusicBean.DataBean song, boolean isPlaying) {
        if (song == null || activity.mBinding == null) return;
        // 检查歌曲是否变化
        if (activity.currentSong == null || !activity.currentSong.getMusic().equals(song.getMusic())) {
            // 歌曲变化，更新当前歌曲信息
            activity.currentSong = song;
            // A song that starts (next, previous, the one after a song ends) enters 最近播放.
            if (isPlaying) PlayHistory.getInstance(activity).add(song);
            // 更新播放列表和位置
            if (activity.playerManager.useTrackList && activity.playerManager.playlist != null) {
                activity.playList = activity.playerManager.playlist;
            } else {
                activity.playList = MusicCache.getMainMusicList();
            }
            activity.position = activity.playerManager.useTrackList ? activity.playerManager.playlistIndex : activity.playerManager.currentIndex;

            // 更新UI信息
            activity.updateSongInfo();

            // 更新歌词
            activity.updateLyrics();

            // 重置进度条
            activity.mBinding.seekBar.setProgress(0);
            activity.mBinding.tvTimeStrat.setText("00:00");
            activity.mBinding.tvTimeStop.setText(activity.currentSong.getSongTime());
        }
        // 更新播放/暂停图标
        activity.mBinding.ivPlayPause.setImageResource(
                isPlaying ? R.mipmap.img_home_play_start : R.mipmap.ic_stop
        );
        // 更新进度条等其他UI
        if (isPlaying) {
            if (!activity.userSeeking) {
                if (activity.handler != null && activity.progressUpdater != null) {
                    // The old runnable is removed before a new one is posted, so only one loop
                    // runs at a time.
                    activity.handler.removeCallbacks(activity.progressUpdater);
                }
                activity.progressUpdater = new app.media.ProgressUpdater(activity, 12);
                activity.handler.post(activity.progressUpdater);
            }
        } else {
            if (activity.handler != null && activity.progressUpdater != null) {
                activity.handler.removeCallbacks(activity.progressUpdater);
            }
        }
    }

    /**
     * 更新进度条
     */
    public static void updateProgress(PlayActivity activity) {
        // When paused, the UI is left alone but the runnable still reposts below, so the loop
        // keeps ticking.
        if (activity.playerManager.isPlaying()) {
            int positionMs = 0;
            MediaPlayer positionPlayer = activity.playerManager.player;
            if (positionPlayer != null) {
                // MediaPlayer throws IllegalStateException in states where the position is not
                // available; the display then falls back to 0.
                try {
                    positionMs = positionPlayer.getCurrentPosition();
                } catch (IllegalStateException e) {
                    positionMs = 0;
                }
            }
            long currentPosition = positionMs;
            int durationMs = 0;
            MediaPlayer durationPlayer = activity.playerManager.player;
            if (durationPlayer != null) {
                try {
                    durationMs = durationPlayer.getDuration();
                } catch (IllegalStateException e) {
                }
            }
            long duration = durationMs;

            // The seek bar works in milliseconds, with its maximum set to the duration on every
            // tick.
            activity.mBinding.seekBar.setMax((int) duration);
            activity.mBinding.seekBar.setProgress((int) currentPosition);

            // For example, 125400 ms becomes 125 s, which is 2 minutes and 5 seconds, shown as
            // "02:05".
            int currentSeconds = (int) (currentPosition / 1000);
            int minutes = currentSeconds / 60;
            int seconds = currentSeconds % 60;
            String timeText = String.format("%02d:%02d", minutes, seconds);
            activity.mBinding.tvTimeStrat.setText(timeText);

            // 同步歌词
            if (activity.lyrics != null && !activity.lyrics.isEmpty()) {
                activity.mBinding.lrcView.updateTime((int) currentPosition);
            }
        }
        // This self-repost is what keeps the loop going; only removeCallbacks in updatePlayState,
        // onPlaybackCompleted or onDestroy ends it.
        activity.handler.postDelayed(activity.progressUpdater, 1000);
    }

    public final void updateLoopIcon() {
        // repeatMode 1 shows img_play_xh; every other value shows img_play_xh_u.
        if (playerManager.repeatMode == 1) {
            mBinding.ivXh.setImageResource(R.mipmap.img_play_xh);
        } else {
            mBinding.ivXh.setImageResource(R.mipmap.img_play_xh_u);
        }
    }

    public final void updateSongInfo() {
        if (currentSong == null) return;

        // 显示歌曲名称
        mBinding.tvSingName.setText(currentSong.getTitle());
        // 显示歌手信息
        mBinding.tvSinger.setText(currentSong.getSinger());

        // 检查歌曲是否已收藏
        if (FavoriteSongs.isFavorite(this, currentSong)) {
            mBinding.ivCollection.setImageResource(R.mipmap.img_sc);
        } else {
            mBinding.ivCollection.setImageResource(R.mipmap.img_sc_u);
        }
    }

    public final void updateLyrics() {
        // An empty list or an index past its end clears any shown lyrics rather than reading out
        // of range.
        if (playList == null || playList.isEmpty() || position >= playList.size()) {
            mBinding.lrcView.setLrcData(null); // 清空歌词
            lyrics = null;
            return;
        }
        // 获取当前播放的歌曲对象
        MusicBean.DataBean currentSong = (MusicBean.DataBean) playList.get(position);
        String lrcPath = currentSong.getLrc();
        // 解析歌词
        lyrics = ToastUtil.parseLyrics(lrcPath);
        // 检查歌词是否解析成功
        if (!lyrics.isEmpty()) {
            mBinding.lrcView.setLrcData(lyrics);
        } else {
            mBinding.lrcView.setLrcData(null); // 清空歌词
        }
        // The style is applied on every lyric change, after the data has been set.
        LyricSetting lrcSetting = mBinding.lrcView.getLrcSetting();
        lrcSetting.currentTextSize = 40; // 歌词大小
        lrcSetting.timeTextColor = Color.parseColor("#FFFFFF");
        lrcSetting.normalTextSize = 25;
        lrcSetting.normalTextColor = Color.parseColor("#ADCADF");
        lrcSetting.currentTextColor = Color.parseColor("#FFFFFF");
        // The view, line and text widths all take the full window width.
        lrcSetting.viewWidth = DisplayUtil.getWindowWidth();
        lrcSetting.lineWidth = DisplayUtil.getWindowWidth();
        lrcSetting.textWidth = DisplayUtil.getWindowWidth();
        lrcSetting.timeLineColor = Color.parseColor("#FFFFFF");
        lrcSetting.indicatorColor = Color.parseColor("#FFFFFF");
        // 生效设置
        mBinding.lrcView.applySetting();
    }
    public final void playNext() {
        boolean hasNext = playerManager.playNext();
        // False means there is no following song. Otherwise the player prepares it and reports it
        // once it starts: updatePlayState shows it and records it.
        if (!hasNext) {
            ToastUtil.showToast("已无更多歌曲可播放");
        }
    }
    @Override
    public final void onPermissionsGranted(int requestCode) {
        // Request 123 is the storage request that downloadSong's caller asked for; granting it
        // resumes the save.
        if (requestCode == 123) {
            // 权限获取成功，继续保存
            downloadSong();
        }
    }

    @Override
    public final void onPermissionsDenied() {
    }

    /**
     * 下载歌曲
     */
    public final void downloadSong() {
        if (currentSong == null) return;

        // 显示进度对话框
        progressDialog = new AlertDialog.Builder(this)
                .setMessage("正在保存...")
                .setCancelable(false)
                .create();
        progressDialog.show();

        // 异步下载歌曲
        new DownloadSongTask(this, currentSong).execute();
    }

    /**
     * 添加歌曲到歌单
     */
    public static void addSongToPlaylist(Context mContext, PlaylistBean playlist, MusicBean.DataBean song) {
        if (playlist == null || song == null) {
            ToastUtil.showToast("添加失败：歌单/歌曲信息为空");
            return;
        }

        try {
            // 1. 从仓库读取现有歌单
            ArrayList playlists = PlaylistRepository.loadPlaylists(mContext);

            // 2. 找到目标歌单并添加歌曲（避免重复）
            boolean playlistExists = false;
            for (int i = 0; i < playlists.size(); i++) {
                PlaylistBean p = (PlaylistBean) playlists.get(i);
                if (p.getName().equals(playlist.getName())) {
                    playlistExists = true;
                    // 仅当歌曲不存在时才添加（避免重复）
                    if (p.getSongList() == null || !p.getSongList().contains(song)) {
                        p.addSong(song);
                    }
                    playlists.set(i, p); // 更新歌单
                    break;
                }
            }

            // 3. 若歌单不存在，添加到仓库
            if (!playlistExists) {
                playlist.addSong(song);
                playlists.add(playlist);
            }

            // 4. 保存回仓库
            PlaylistRepository.savePlaylists(mContext, playlists);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("添加失败：" + e.getMessage());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002 is handled, reading the new_playlist and target_song extras.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1002) {
                addNewPlaylist(mContext, data);
            }
        }
    }

    /** The result of EditActivity (request 1002, from here, the rankings or the search): the new playlist gets the song. */
    public static void addNewPlaylist(Context mContext, Intent data) {
        // 获取歌单和歌曲数据
        PlaylistBean newPlaylist = (PlaylistBean) data.getSerializableExtra("new_playlist");
        MusicBean.DataBean targetSong = (MusicBean.DataBean) data.getSerializableExtra("target_song");

        // 保存到仓库
        if (newPlaylist != null && targetSong != null) {
            addSongToPlaylist(mContext, newPlaylist, targetSong);
            ToastUtil.showToast("已创建歌单《" + newPlaylist.getName() + "》并添加歌曲");
        }
    }

    /**
     * The song ended (CompletionHandler, before the manager moves on and reports the next song to
     * updatePlayState): the progress loop stops until then.
     */
    public final void onPlaybackCompleted() {
        if (handler != null && progressUpdater != null) {
            handler.removeCallbacks(progressUpdater);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null && progressUpdater != null) {
            handler.removeCallbacks(progressUpdater);
        }
        // 移除所有消息和回调
        if (handler != null) {
            // A null token removes everything posted on this handler, including any progress
            // runnable still queued.
            handler.removeCallbacksAndMessages(null);
        }
        // Removal again relies on CompletionListener equals, as in init.
        playerManager.completionListeners.remove(new CompletionListener(this, 0));
        // 移除监听器
        if (songChangeCallback != null) {
            // The manager is a singleton that outlives this activity, so leaving the callback
            // registered would keep it pointing at a destroyed screen.
            playerManager.listeners.remove(songChangeCallback);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
