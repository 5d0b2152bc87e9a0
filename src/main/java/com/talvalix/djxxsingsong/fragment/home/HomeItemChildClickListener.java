/*
 * Handles taps on the play icon inside a home grid item, playing the tapped song from the
 * random-song list.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.view.View;

import app.listener.ItemChildClickListener;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean;
import grid.RecyclerAdapter;

public final class HomeItemChildClickListener implements ItemChildClickListener {
    public final HomeFragment host;
    public HomeItemChildClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onItemChildClick(RecyclerAdapter adapter, View view, int position) {
        // Other child views in the item are ignored.
        if (view.getId() == R.id.iv_bf) {
            // position indexes randomSongs, the list the grid shows.
            host.playingList = host.randomSongs;
            // The tapped song also becomes currentSong, which the play/pause toggle and the type-1
            // home button read.
            host.currentSong = (MusicBean.DataBean) host.playingList.get(position);
            host.openPlayActivity(host.currentSong,true);
            if (host.gridAdapter != null) { // 校验非空
                // Refreshes every item so each row redraws against the new current song.
                host.gridAdapter.notifyItemRangeChanged(0,host.gridAdapter.getItemCount());
            }
        }
    }
}
