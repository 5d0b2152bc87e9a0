/*
 * Plays a ranking row when the row itself is tapped. The song at the tapped position becomes
 * RankingsActivity.currentSong and is started with that position, the same as the row's play
 * button.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.view.View;

import com.talvalix.djxxsingsong.bean.MusicBean;
import grid.RecyclerAdapter;
import app.listener.ItemClickListener;

public final class RankingItemClickListener implements ItemClickListener {
    public final RankingsActivity activity;

    public RankingItemClickListener(RankingsActivity rankingsActivity) {
        this.activity = rankingsActivity;
    }

    @Override
    public final void onItemClick(RecyclerAdapter recyclerAdapter, View view, int position) {
        RankingsActivity rankingsActivity = this.activity;
        // position indexes musicList, so it must match the data the adapter is showing.
        rankingsActivity.currentSong = (MusicBean.DataBean) rankingsActivity.musicList.get(position);
        rankingsActivity.startPlayback(rankingsActivity.currentSong, position);
    }
}
