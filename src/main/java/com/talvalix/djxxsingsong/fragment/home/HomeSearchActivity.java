/*
 * Search screen over the song list that the home tab cached in MusicCache. init wires the back and
 * search buttons, an initially empty RecyclerView adapter with its click listeners, and the
 * interstitial and native ads. search filters songs into searchResults by a case-insensitive
 * substring match on title or singer, then hands that list to the adapter. saveSong treats its
 * argument as an index into searchResults, shows a blocking dialog and starts an asynchronous
 * download. A granted permission with request 123 retries the save at pendingPosition, and result
 * 1002 puts the song into a newly created playlist through PlayActivity.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hfd.common.base.ActionClickListener;
import com.hfd.common.base.BaseClickListener;
import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.adtakubase.activity.BaseBindActivity;
import com.talvalix.djxxsingsong.adtakubase.inter.insert.IAdInsertView;
import com.talvalix.djxxsingsong.adtakubase.inter.nativ.IAdNativeView;
import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.MusicCache;
import com.talvalix.djxxsingsong.databinding.ActivityHomeSearchBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.MusicItemProvider;
import listener.HomeItemClickListener;
import app.media.MusicPlayerManager;
import app.permission.PermissionHelper;
import app.permission.PermissionCallback;
import util.ToastUtil;

public class HomeSearchActivity extends BaseBindActivity<ActivityHomeSearchBinding>
        implements PermissionCallback, IAdInsertView, IAdNativeView {
    /**
     * The full list that search scans; taken once from MusicCache in init and never null
     * afterwards.
     */
    public List<MusicBean.DataBean> songs;
    /**
     * The same list instance is reused for every search and given to the adapter, so the positions
     * passed to saveSong index into exactly what is shown.
     */
    public ArrayList<MusicBean.DataBean> searchResults;
    public MusicItemProvider adapter;
    public MusicPlayerManager playerManager;
    public AlertDialog progressDialog;
    /**
     * Read by onPermissionsGranted so that a save interrupted by a permission request can be
     * retried at the same index.
     */
    public int pendingPosition; // 记录待保存的歌曲位置
    public MusicBean.DataBean selectedSong; // 记录选中的歌曲


    @Override
    public final void init() {
        mBinding.ivBack.setOnClickListener(new BaseClickListener(this, 1));

        // 初始化数据
        songs = MusicCache.getMainMusicList();
        // Before the Home tab has loaded its list there is nothing to search.
        if (songs == null) {
            // With an empty list, every search finds nothing and shows the no-match toast instead
            // of failing in the loop.
            songs = new ArrayList<>();
        }
        playerManager = MusicPlayerManager.getInstance();

        // 设置搜索按钮点击事件
        mBinding.tvSs.setOnClickListener(new ActionClickListener(this, 1));
        // 初始化 RecyclerView
        searchResults = new ArrayList<>();
        mBinding.ssRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicItemProvider(1);
        // The list stays blank until the first search fills it.
        adapter.setData(new ArrayList<>());
        mBinding.ssRv.setAdapter(adapter);

        // 设置适配器的事件监听
        adapter.onItemClickListener = new HomeItemClickListener(this, 3);
        adapter.onItemChildClickListener = new HomeSearchListener(this);

        // 初始化广告
        // 插屏广告
        initInsert(AdInfo.AD_INTERSTITIAL_SEARCH);
        // 原生广告
        initNative(AdInfo.AD_NATIVE_SEARCH);
    }
    /**
     * 执行搜索操作
     */
    public static void search(HomeSearchActivity activity) {
        // The keyword is trimmed and lowercased, and titles and singers are lowercased below, so
        // matching ignores case; for example "  Love " becomes "love", which matches the title
        // "Lovely Day".
        String keyword = activity.mBinding.qmSearch.getText().toString().trim().toLowerCase();

        // A blank keyword clears any earlier results from the list as well as prompting the user.
        if (TextUtils.isEmpty(keyword)) {
            activity.searchResults.clear();
            activity.adapter.setData(activity.searchResults);
            Toast.makeText(activity, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
            return;
        }
        // 执行搜索
        activity.searchResults.clear();
        // Results keep the order of songs, and a song whose title and singer both match is still
        // added only once.
        for (MusicBean.DataBean song : activity.songs) {
            // A null title or singer becomes "", which can never contain the non-empty keyword, so
            // that field simply does not match.
            String title = song.getTitle() != null ? song.getTitle().toLowerCase() : "";
            String singer = song.getSinger() != null ? song.getSinger().toLowerCase() : "";
            // 匹配歌名或歌手
            if (title.contains(keyword) || singer.contains(keyword)) {
                activity.searchResults.add(song);
            }
        }
        // 更新列表
        activity.adapter.setData(activity.searchResults);
        // 无结果时提示
        if (activity.searchResults.isEmpty()) {
            Toast.makeText(activity, "未找到匹配的歌曲", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 保存歌曲逻辑 - 核心方法
     */
    public final void saveSong(int position) {
        // Rejects the no-selection value -1 and any index at or beyond the current results, for
        // example after a newer search has shortened the list.
        if (position == -1 || searchResults == null || position >= searchResults.size()) {
            ToastUtil.showToast("无效的歌曲信息");
            return;
        }
        MusicBean.DataBean song = searchResults.get(position);
        // A song without a music address cannot be downloaded, so no dialog is shown.
        if (song == null || song.getMusic() == null) {
            ToastUtil.showToast("歌曲地址无效");
            return;
        }

        // 显示进度对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("正在保存...");
        builder.setCancelable(false);
        // The dialog is kept in a field rather than a local, so it stays reachable from the
        // activity after this method returns.
        progressDialog = builder.create();
        progressDialog.show();
        // 异步下载歌曲
        new SearchMusicDownloadTask(this, song).execute();
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新建歌单返回 (request 1002 from the song sheet): the song goes into the new playlist
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            PlayActivity.addNewPlaylist(this, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this activity as the PermissionCallback, so the outcome comes back through
        // onPermissionsGranted or onPermissionsDenied below.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
        // Only request 123, the storage request for saving, leads to a retry.
        if (requestCode == 123) {
            // 权限获取成功，继续保存
            saveSong(pendingPosition);
        }
    }

    /**
     * On denial nothing happens: no dialog has been shown yet, so none is left open.
     */
    @Override
    public final void onPermissionsDenied() {
    }


}
