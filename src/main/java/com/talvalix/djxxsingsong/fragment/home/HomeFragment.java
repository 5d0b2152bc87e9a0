/*
 * Builds the home screen: a row of four category tiles, a row of hot-list banners, a three-row
 * grid of songs picked at random from the loaded library, and a mini player bar. It listens to the
 * shared MusicPlayerManager singleton to keep the bar current. It opens the play page with either
 * the random picks or the full list, and when that page returns it copies the song, progress and
 * play state back into the player. initView binds the views before initClick and initData use
 * them, and onDestroyView removes the player listener that initView registered.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import click.CategoryClickListener;
import com.hfd.common.base.BaseDialog;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.ImgBean;
import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.PlaylistBean;
import grid.RecyclerAdapter;
import app.image.ImageLoader;
import app.media.MusicPlayerManager;
import app.media.PlayHistory;
import app.player.CallbackHolder;
import app.dialog.PlaylistDialog;
import util.ToastUtil;
import app.ui.ImgItemProvider;
import app.ui.MusicItemProvider;
import common.RequestHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class HomeFragment extends BaseDialog {
    public ImageView searchButton;
    public RecyclerView categoryRecycler;
    public TextView recentLabel;
    public RecyclerView randomRecycler;
    public RecyclerView hotRecycler;
    public ImageView coverImage;
    public TextView titleText;
    public TextView singerText;


    public ImageView playPauseButton;    //播放
    public RelativeLayout playerBar;
    public ImageView recentPlaysButton;


    public MusicItemProvider gridAdapter;
    public MusicPlayerManager musicPlayer;
    public HomeSongListener songListener;
    /**
     * Holds the songs last picked for the grid or for the rankings page; pickRandomSongs replaces
     * this list rather than filling it.
     */
    public ArrayList<MusicBean.DataBean> randomSongs = new ArrayList<>();
    /**
     * Holds the full library from the load request. It stays null until set, and pickRandomSongs
     * and openPlayActivity treat null as nothing to show.
     */
    public List<MusicBean.DataBean> musicList;
    public MusicBean.DataBean currentSong; // 当前歌曲信息
    public List playingList;
    public MusicBean.DataBean pendingSong;

    @Override
    public final void initClick() {
        //搜索
        searchButton.setOnClickListener(new HomeClickListener(this, 0));
        recentLabel.setOnClickListener(new UploadClickListener(0));
        //播放或暂停
        playPauseButton.setOnClickListener(new PlayToggleClickListener(this));
        //去播放页面
        playerBar.setOnClickListener(new HomeClickListener(this, 1));
        recentPlaysButton.setOnClickListener(new HomeClickListener(this, 2));
    }

    @Override
    public final int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public final void initData() {
        //今日热歌等分类图片列表
        ArrayList<ImgBean> categoryList = new ArrayList<>();
        categoryList.add(new ImgBean(R.mipmap.img_home_rg, "今日热歌", ""));
        categoryList.add(new ImgBean(R.mipmap.img_home_xg, "今日新曲", ""));
        categoryList.add(new ImgBean(R.mipmap.img_home_xh, "今日喜欢", ""));
        categoryList.add(new ImgBean(R.mipmap.img_home_jd, "经典老歌", ""));
        categoryRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        RecyclerAdapter categoryAdapter = new ImgItemProvider(1);
        categoryAdapter.setData(categoryList);//传文本
        categoryRecycler.setAdapter(categoryAdapter);//设置适配器
        categoryAdapter.onItemClickListener = new CategoryClickListener(this,2);

        //全网热歌：那些刻在骨子里的旋律列表
        ArrayList<ImgBean> hotList = new ArrayList<>();
        hotList.add(new ImgBean(R.mipmap.img_home_rg_01, "全网热歌：那些刻在骨子里的旋律", ""));
        hotList.add(new ImgBean(R.mipmap.img_home_rg_02, "怀旧专用：8090经典港台金曲", ""));
        hotList.add(new ImgBean(R.mipmap.img_home_rg_03, "全网热歌：那些刻在骨子里的旋律", ""));
        hotRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        RecyclerAdapter hotAdapter = new ImgItemProvider(0);
        hotAdapter.setData(hotList);//传文本
        hotRecycler.setAdapter(hotAdapter);//设置适配器
        hotAdapter.onItemClickListener = new CallbackHolder(this,3);

        HashMap map = new HashMap<>();
        // The loading dialog is shown before the request is sent, and the callback is given this
        // fragment.
        showDialog();
        RequestHelper.post("http://203.0.113.10/android-api/music/loadMusicList", map).build()
                .execute(new MusicLoadCallback(this, new CallbackHolder(2)));
    }


    @Override
    public final void initView() {
        searchButton = (ImageView) fvbi(R.id.hall1);
        categoryRecycler = (RecyclerView) fvbi(R.id.rv_category);
        recentLabel = (TextView) fvbi(R.id.recentLabel);
        randomRecycler = (RecyclerView) fvbi(R.id.rv_random);
        hotRecycler = (RecyclerView) fvbi(R.id.rv_hot);

        coverImage = (ImageView) fvbi(R.id.background2);
        titleText = (TextView) fvbi(R.id.title1);
        singerText = (TextView) fvbi(R.id.musicName);
        playPauseButton = (ImageView) fvbi(R.id.im_play);
        playerBar = (RelativeLayout) fvbi(R.id.rl_player_bar);
        recentPlaysButton = (ImageView) fvbi(R.id.im_close);

        // Registered on the shared player with a reference to this fragment; onDestroyView removes
        // this same instance, so songListener must not be replaced in between.
        musicPlayer = MusicPlayerManager.getInstance();
        songListener = new HomeSongListener(this);
        musicPlayer.addListener(songListener);

    }

    @Override
    public final void onDestroyView() {
        // The player is a singleton: the listener added with this view goes with it.
        musicPlayer.listeners.remove(songListener);
        super.onDestroyView();
    }


    /**
     * Static helper that takes the fragment explicitly. It reads the recent songs from PlayHistory
     * for this context; an empty list stops with a toast, and no dialog is created.
     */
    public static void showRecentPlays(HomeFragment pageFragment) {
        ArrayList<MusicBean.DataBean> recentList = PlayHistory.getInstance(pageFragment.mContext).getRecentSongs();
        if (recentList.isEmpty()) {
            ToastUtil.show("暂无最近播放记录");
            return;
        }

        // 弹窗展示最近播放列表
        PlaylistDialog dialog = new PlaylistDialog(pageFragment.mContext);
        // The list goes into the dialog's songs field and, if the dialog already has an adapter,
        // into that adapter with a refresh.
        dialog.songs = recentList;
        RecyclerAdapter adapter = dialog.adapter;
        if (adapter != null) {
            adapter.setData(recentList);
            dialog.adapter.notifyDataSetChanged();
        }
        dialog.show();
    }

    /**
     * Draws a fresh set of 10 random songs and stores it in randomSongs, replacing the grid's set
     * in that field. It then calls toClass with the category id and 1, the same value
     * onActivityResult accepts alongside 1001.
     */
    public static void openRankings(HomeFragment pageFragment, int categoryId) {
        // 从本地音乐库随机挑选10首音乐
        pageFragment.randomSongs = pageFragment.pickRandomSongs(10);
        // 启动排行榜页：携带随机音乐列表
        Bundle bundle = new Bundle();
        bundle.putInt("position", categoryId);
        // The whole ArrayList goes in as a Serializable, so every DataBean in it is serialized
        // into the bundle.
        bundle.putSerializable("random_music_list", pageFragment.randomSongs);
        pageFragment.toClass(RankingsActivity.class, bundle, 1);
    }

    /**
     * Fills the random grid with 12 picks. With a horizontal GridLayoutManager the span count of 3
     * is the number of rows, so 12 songs form 4 columns of 3 that scroll sideways; fewer loaded
     * songs give a shorter grid.
     */
    public static void setupRandomGrid(HomeFragment pageFragment) {
        pageFragment.randomSongs = pageFragment.pickRandomSongs(12);
        pageFragment.randomRecycler.setLayoutManager(new GridLayoutManager(pageFragment.mContext, 3, LinearLayoutManager.HORIZONTAL, false));
        pageFragment.gridAdapter = new MusicItemProvider(0);
        pageFragment.gridAdapter.setData(pageFragment.randomSongs);
        pageFragment.randomRecycler.setAdapter(pageFragment.gridAdapter);
        pageFragment.gridAdapter.onItemClickListener = new HomeItemClickListener(pageFragment);
        pageFragment.gridAdapter.onItemChildClickListener = new HomeItemChildClickListener(pageFragment);
    }

    /**
     * Returns up to count distinct songs from musicList in a new list. Example: with 30 songs and
     * a count of 12, indices are drawn at random and repeats are skipped until 12 are collected;
     * with 8 songs and a count of 12, all 8 come back in library order.
     */
    public final ArrayList<MusicBean.DataBean> pickRandomSongs(int count) {
        ArrayList<MusicBean.DataBean> result = new ArrayList<>();
        Random random = new Random();
        // Before the list has loaded there is nothing to pick.
        if (musicList == null) {
            return result;
        }
        int total = musicList.size();
        if (total <= count) {
            result.addAll(musicList);
            return result;
        }
        // Distinctness is checked with contains, which uses DataBean.equals, so a pick equal to
        // one already taken is drawn again.
        while (result.size() < count) {
            int idx = random.nextInt(total);
            MusicBean.DataBean bean = musicList.get(idx);
            if (!result.contains(bean)) result.add(bean);
        }
        return result;
    }

    /**
     * 跳转到PlayActivity的统一方法
     *
     * @param selectedSong   当前选中/需播放的歌曲
     * @param isRandomSource 是否为随机榜单来源（true=随机榜单，false=首页完整列表）
     */
    public final void openPlayActivity(MusicBean.DataBean selectedSong, boolean isRandomSource) {
        // 空值校验
        if (selectedSong == null) {
            ToastUtil.show("暂无歌曲可查看");
            return;
        }

        // 确定使用的列表和当前索引
        List<MusicBean.DataBean> playList;
        int currentIndex;

        // The chosen list decides what the play page can step through, and the song's index is
        // looked up in that same list so current_position matches it.
        if (isRandomSource) {
            // 随机榜单来源：传随机榜单列表
            if (randomSongs == null || randomSongs.isEmpty()) {
                ToastUtil.show("暂无歌曲可查看");
                return;
            }
            playList = randomSongs;
            currentIndex = randomSongs.indexOf(selectedSong);
        } else {
            // 首页列表来源：传完整列表
            if (musicList == null || musicList.isEmpty()) {
                ToastUtil.show("暂无歌曲可查看");
                return;
            }
            playList = musicList;
            currentIndex = musicList.indexOf(selectedSong);
        }

        // 修复当前索引（-1则默认从0开始）
        if (currentIndex == -1) {
            currentIndex = 0;
        }

        // 获取首页播放进度
        int initialProgress = 0;
        // Progress and duration are read only when the underlying player exists, and an
        // IllegalStateException from either read sends 0 instead.
        if (musicPlayer.player != null) {
            try {
                initialProgress = musicPlayer.player.getCurrentPosition();
            } catch (IllegalStateException e) {
                initialProgress = 0;
            }
        }

        // 获取总时长
        int totalDuration = 0;
        if (musicPlayer.player != null) {
            try {
                totalDuration = musicPlayer.player.getDuration();
            } catch (IllegalStateException e) {
                totalDuration = 0;
            }
        }

        // 播放状态获取
        boolean initialPlayingStatus = musicPlayer.isPlaying();

        // 跳转PlayActivity
        Intent intent = new Intent(mContext, PlayActivity.class);
        intent.putExtra("music_list", (Serializable) playList);
        intent.putExtra("current_position", currentIndex);
        intent.putExtra("play_progress", initialProgress);
        intent.putExtra("is_playing", initialPlayingStatus);
        intent.putExtra("duration", totalDuration);
        // Request code 1001 brings the play page's result back into onActivityResult, where the
        // list, position, progress and play state are read.
        startActivityForResult(intent, 1001);
    }

    public final void showCurrentSong(MusicBean.DataBean song) {
        // Returns quietly when the song or any bar view is null, for example before initView has
        // run.
        if (song == null || titleText == null || singerText == null || coverImage == null) {
            return;
        }
        titleText.setText(song.getTitle());
        singerText.setText(song.getSinger());
        ImageLoader.loadRounded(LCAppcation.instance, song.getCover(), coverImage, 360);
        titleText.invalidate();
        singerText.invalidate();
        coverImage.invalidate();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 恢复播放状态
        if (musicPlayer != null) {
            // Reads the singleton's current song and state each time the page comes back, since
            // playback may have changed on other pages.
            MusicBean.DataBean currentSong = musicPlayer.getCurrentBean();
            boolean playing = musicPlayer.isPlaying();
            if (currentSong != null) {
                this.currentSong = currentSong;
                showCurrentSong(currentSong);
                // 播放中显示暂停图标，否则显示播放图标
                playPauseButton.setImageResource(
                        playing ? R.mipmap.img_home_play_start : R.mipmap.ic_stop
                );
            }
            if (gridAdapter != null) {
                // Rebinds every grid row, because the row for the previous song is not tracked
                // here.
                gridAdapter.notifyItemRangeChanged(0, gridAdapter.getItemCount());
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) return;

        // 1001 is the play page opened by openPlayActivity; 1 is the value openRankings passes to
        // toClass.
        if (requestCode == 1001 || requestCode == 1) {
            // 获取PlayActivity传递的更新数据
            playingList = (List<MusicBean.DataBean>) data.getSerializableExtra("music_list");
            int newPosition = data.getIntExtra("current_position", 0);
            // The size check keeps a stale position from indexing past the list. For example,
            // position 5 with a 3-song list skips the song update but still syncs play state
            // below.
            if (playingList != null && playingList.size() > newPosition) {
                currentSong = (MusicBean.DataBean) playingList.get(newPosition);
                // 单曲播放/切歌后，刷新当前歌曲状态
                showCurrentSong(currentSong);
                // 同步随机榜单适配器选中状态
                if (gridAdapter != null && currentSong != null) {
                    MusicItemProvider randomAdapter = gridAdapter;
                    if (randomAdapter != null && !randomAdapter.data.isEmpty()) {
                        // 按音频地址查找当前歌曲在随机榜单中的位置
                        int newSelectedPos = -1;
                        for (int i = 0; i < randomAdapter.data.size(); i++) {
                            // Rows are matched by audio address with getMusic().equals, and only
                            // the first matching row is redrawn.
                            if (((MusicBean.DataBean) randomAdapter.data.get(i)).getMusic().equals(currentSong.getMusic())) {
                                newSelectedPos = i;
                                break;
                            }
                        }
                        if (newSelectedPos != -1) {
                            randomAdapter.notifyItemChanged(newSelectedPos);
                        }
                    }
                }
            }

            // 同步PlayActivity的播放状态
            int currentDuration = data.getIntExtra("play_progress", 0);
            boolean isPlaying = data.getBooleanExtra("is_playing", false);
            // A progress of 0 leaves the player position alone; any positive value seeks the
            // shared player to that point.
            if (currentDuration > 0) {
                musicPlayer.seekTo(currentDuration);
            }
            // 同步播放/暂停
            if (isPlaying && !musicPlayer.isPlaying()) {
                musicPlayer.resume();
            } else if (!isPlaying && musicPlayer.isPlaying()) {
                musicPlayer.pause();
             }
            playPauseButton.setImageResource(isPlaying ? R.mipmap.img_home_play_start : R.mipmap.ic_stop);

        } else if (requestCode == 1002) { // 新建歌单返回

            //新建的歌单bean
            PlaylistBean newPlaylist = (PlaylistBean) data.getSerializableExtra("new_playlist");
            //目标歌曲bean
            MusicBean.DataBean targetSong = (MusicBean.DataBean) data.getSerializableExtra("target_song");
            // The edit page's result produces a toast only when both the new playlist and the song
            // came back; nothing is stored here.
            if (newPlaylist != null && targetSong != null) {
                ToastUtil.show("已创建歌单《" + newPlaylist.getName() + "》并添加歌曲");
            }

        }

    }

}
