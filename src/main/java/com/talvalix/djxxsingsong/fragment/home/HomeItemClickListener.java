/*
 * Opens the play page for the tapped home grid row and refreshes the whole grid.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.view.View;

import app.listener.ItemClickListener;
import com.talvalix.djxxsingsong.bean.MusicBean;
import grid.RecyclerAdapter;

// 列表项点击监听器
public final class HomeItemClickListener implements ItemClickListener {
    public final HomeFragment host;

    public HomeItemClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int position) {
        // Unlike the play-icon handler, this leaves playingList and currentSong unchanged.
        host.openPlayActivity((MusicBean.DataBean) host.randomSongs.get(position),true);
        if (host.gridAdapter != null) { // 校验非空
            host.gridAdapter.notifyItemRangeChanged(0,host.gridAdapter.getItemCount());
        }
    }
}
