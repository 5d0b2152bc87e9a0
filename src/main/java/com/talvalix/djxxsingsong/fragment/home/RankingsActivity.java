/*
 * Ranking list screen: it shows the song list passed in through the intent, follows the shared
 * player, and starts playback, downloads and playlist additions. init registers a
 * RankingsSongListener with the shared MusicPlayerManager and onDestroy removes it. Player events
 * reach the UI through UiUpdateRunnable type 2, which sets currentSong and the header play icon.
 * saveCurrentSong and DownloadMusicTask share progressDialog: the activity creates it and the task
 * dismisses it.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.hfd.common.base.ActionClickListener;
import com.hfd.common.base.BaseClickListener;
import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.adtakubase.activity.BaseBindActivity;
import com.talvalix.djxxsingsong.adtakubase.inter.insert.IAdInsertView;
import com.talvalix.djxxsingsong.adtakubase.inter.nativ.IAdNativeView;
import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.databinding.ActivityRankingsBinding;
import util.ToastUtil;
import app.media.MusicPlayerManager;
import app.ui.MusicItemProvider;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;

import java.io.Serializable;
import java.util.List;

public class RankingsActivity extends BaseBindActivity<ActivityRankingsBinding>
        implements PermissionCallback, IAdInsertView, IAdNativeView {

    /**
     * The shared singleton player, also used by other screens.
     */
    public MusicPlayerManager player;
    public RankingsSongListener songListener;
    public MusicItemProvider adapter;

    /**
     * Raw list cast from the "random_music_list" extra; it feeds the adapter, the song count and
     * the list-membership check in UiUpdateRunnable.
     */
    public List musicList;

    // 存储当前正在播放的歌曲
    public MusicBean.DataBean currentSong;

    // 下载进度对话框
    public AlertDialog progressDialog;

    // 供同包中的回调访问视图绑定
    public static ViewBinding bindingOf(RankingsActivity activity) {
        return activity.mBinding;
    }

    public static ViewBinding bindingForPlay(RankingsActivity activity) {
        return activity.mBinding;
    }

    public static ViewBinding bindingForFavorite(RankingsActivity activity) {
        return activity.mBinding;
    }

    @Override
    public final void init() {
        player = MusicPlayerManager.getInstance();
        songListener = new RankingsSongListener(this);
        // Registered before the notifyListeners call at the end of init, so that call reaches this
        // screen too.
        player.addListener(songListener);

        // 处理返回键
        mBinding.ivBack.setOnClickListener(new BaseClickListener(this, 2));

        mBinding.ivActivityBf.setOnClickListener(new ActionClickListener(this, 2));

        Intent intent = getIntent();
        int position = 0;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Read only when extras exist; if they are absent, position stays 0 and musicList
                // stays null.
                position = extras.getInt("position", 0);
                musicList = (List) getIntent().getSerializableExtra("random_music_list");
            }
        }
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        // The constructor argument 1 picks this provider's mode; the same adapter gets item and
        // child click listeners from this package.
        adapter = new MusicItemProvider(1);
        adapter.setData(musicList);
        mBinding.rv.setAdapter(adapter);
        adapter.onItemClickListener = new RankingItemClickListener(this);
        adapter.onItemChildClickListener = new RankingItemChildClickListener(this);

        mBinding.tvNum.setText(musicList.size() + "首");
        initInsert(AdInfo.AD_INTERSTITIAL_RANKING);
        initNative(AdInfo.AD_NATIVE_RANKING);

        // 手动触发一次更新
        if (player != null) {
            // Pushes the player's current state through the listeners so the header icon and list
            // rows match the player as soon as the screen opens.
            player.notifyListeners();
        }
    }

    // 开始播放
    public final void startPlayback(MusicBean.DataBean currentSong, int position) {
        // Only the position and the whole list reach PlayActivity; currentSong is used just for
        // this null check.
        if (currentSong == null || musicList == null || musicList.isEmpty()) {
            ToastUtil.show("暂无歌曲可播放");
            return;
        }

        Intent intent = new Intent(this, PlayActivity.class);
        intent.putExtra("music_list", (Serializable) musicList);
        intent.putExtra("current_position", position);
        intent.putExtra("is_playing", true);
        // Request code 1001; onActivityResult here only handles 1002.
        startActivityForResult(intent, 1001);
    }

    // 保存当前歌曲到本地Downloads目录
    public final void saveCurrentSong() {
        if (currentSong == null) {
            return;
        }

        // 显示进度对话框
        progressDialog = new AlertDialog.Builder(this)
                .setMessage("正在保存...")
                .setCancelable(false)
                .create();
        progressDialog.show();

        // 执行下载任务
        new DownloadMusicTask(this, currentSong).execute();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 移除自定义监听器
        if (songListener != null) {
            // Without this removal the singleton player would keep this activity reachable through
            // the listener.
            player.listeners.remove(songListener);
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
        // 123 is the request code that leads to a save; other codes are ignored.
        if (requestCode == 123) {
            // 权限请求成功，执行保存操作
            saveCurrentSong();
        }
    }

    @Override
    public final void onPermissionsDenied() {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新建歌单返回 (request 1002 from the song sheet): the song goes into the new playlist
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            // The result Intent is handed to PlayActivity.addNewPlaylist together with this
            // activity.
            PlayActivity.addNewPlaylist(this, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionHelper, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        PermissionHelper.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }
}
