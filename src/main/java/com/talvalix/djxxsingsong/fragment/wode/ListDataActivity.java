/*
 * Shows one song list, chosen by the "title" intent extra. "我的作品" uses Mp3Adapter with the
 * released songs from GlobalData. Three other fixed titles load recent plays, favorites or
 * downloads into a MusicItemProvider. Any other title is looked up by name among the saved
 * playlists. Taps on list children go to ListDataItemListener, which reads the songs,
 * releasedSongs and selectedPosition fields kept here.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.adtakubase.activity.BaseBindActivity;
import com.talvalix.djxxsingsong.adtakubase.inter.insert.IAdInsertView;
import com.talvalix.djxxsingsong.bean.GlobalData;
import com.talvalix.djxxsingsong.bean.PlaylistBean;
import com.talvalix.djxxsingsong.databinding.ActivityListDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.media.DownloadRecords;
import app.media.FavoriteSongs;
import app.media.PlayHistory;
import app.ui.Mp3Adapter;
import app.ui.MusicItemProvider;
import app.data.PlaylistRepository;

public class ListDataActivity extends BaseBindActivity<ActivityListDataBinding> implements IAdInsertView {

    //歌曲列表适配器
    public MusicItemProvider songAdapter;

    /**
     * Backing list for every mode except "我的作品"; ListDataItemListener reads items from it by
     * position.
     */
    public List songs;

    //我的作品适配器
    public Mp3Adapter releasedAdapter;

    /**
     * Backing list in "我的作品" mode only; an empty list replaces null from GlobalData.
     */
    public List releasedSongs;
    /**
     * Written by ListDataItemListener on each child click, before the play or menu action.
     */
    public int selectedPosition;


    public String title;


    @Override
    public final void init() {

        mBinding.ivBack.setOnClickListener(v-> finish());

        title = getIntent().getStringExtra("title");
        // A missing or empty title closes the screen, and the return stops the adapter setup below
        // from running.
        if (title == null || title.isEmpty()){
            finish();
            return;
        }
        mBinding.tvTitle.setText(title);

        mBinding.rvSongList.setLayoutManager(new LinearLayoutManager(this));

        // Only one of the two adapters is created, so each data branch below must use the adapter
        // that exists for its title.
        if ("我的作品".equals(title)) {
            releasedAdapter = new Mp3Adapter(this, 1);
            mBinding.rvSongList.setAdapter(releasedAdapter);
            releasedAdapter.onItemChildClickListener = new ListDataItemListener(this,0);
        }else{
            songAdapter = new MusicItemProvider(2);
            mBinding.rvSongList.setAdapter(songAdapter);
            songAdapter.onItemChildClickListener = new ListDataItemListener(this,1);
        }

        if ("最近播放".equals(title)) {
            PlayHistory history = PlayHistory.getInstance(this);
            songs = history.getRecentSongs();
            songAdapter.setData(songs);
            songAdapter.notifyDataSetChanged();
        } else if ("我的喜欢".equals(title)) {

            songs = FavoriteSongs.getFavorites(this);
            songAdapter.setData(songs);
            songAdapter.notifyDataSetChanged();
        }else if ("我的作品".equals(title)) {
            releasedSongs = GlobalData.getInstance().getReleasedSongs();
            if (releasedSongs == null) {
                releasedSongs = new ArrayList();
            }
            releasedAdapter.setData(releasedSongs);
            releasedAdapter.notifyDataSetChanged();
        }else if ("本地下载".equals(title)) {

            songs = DownloadRecords.loadDownloadList(this);
            songAdapter.setData(songs);
            songAdapter.notifyDataSetChanged();
        }else{
            // If no playlist name matches, the list stays empty; with duplicate names the first
            // match wins because of the break.
            songs = new ArrayList<>();

            List<PlaylistBean> ownerPlaylists = PlaylistRepository.loadPlaylists(this);
            for (PlaylistBean playlist : ownerPlaylists) {
                if (playlist.getName().equals(title)){
                    // A playlist saved without songs shows as empty instead of passing null to the
                    // adapter.
                    if (playlist.getSongList()==null){
                        songs =  new ArrayList<>();
                    }else{
                        songs = playlist.getSongList();
                    }
                    break;
                }
            }
            songAdapter.setData(songs);
            songAdapter.notifyDataSetChanged();
        }

        // Requests the interstitial ad placement for entering this list.
        initInsert(AdInfo.AD_INTERSTITIAL_LIST);//进入页面的广告位

    }

    @Override
    public final void onResume() {
        super.onResume();
        // releasedAdapter is non-null only in "我的作品" mode; its state is resynced each time the
        // screen returns to the foreground.
        if (releasedAdapter != null) {
            releasedAdapter.syncState();
        }
    }


}
