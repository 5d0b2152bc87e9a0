/*
 * Network callback for loading the main song list into HomeFragment. Both paths first dismiss the
 * fragment's loading state. On success it stores the list on the fragment and in MusicCache, makes
 * the first song both current and pending, shows it and builds the random grid. A failure code,
 * missing data or an error only shows a toast.
 */
package com.talvalix.djxxsingsong.fragment.home;

import com.hfd.common.net.GenericsCallback;
import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.MusicCache;

import app.player.CallbackHolder;
import okhttp3.Call;
import util.ToastUtil;

class MusicLoadCallback extends GenericsCallback<MusicBean> {
    public final HomeFragment fragment;

    public MusicLoadCallback(HomeFragment fragment, CallbackHolder holder) {
        super(holder);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(MusicBean response, int id) {
        fragment.dissmiss();

        // The code is compared as the string "0", and an empty data list counts as no data.
        if ("0".equals(response.getCode()) && response.getData() != null && !response.getData().isEmpty()) {
            fragment.musicList = response.getData();

            fragment.pendingSong = fragment.currentSong = (MusicBean.DataBean) fragment.musicList.get(0);

            // HomeSearchActivity reads this cached list in its init, so search covers only what
            // was loaded here.
            MusicCache.setMainMusicList(fragment.musicList);

            fragment.showCurrentSong(fragment.currentSong);
            HomeFragment.setupRandomGrid(fragment);
        } else {
            ToastUtil.showToast("暂无歌曲数据");
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.dissmiss();
        ToastUtil.showToast(e.getMessage());
    }
}
