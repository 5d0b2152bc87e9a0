/*
 * Handles child clicks in ListDataActivity's list. Type 0 is wired to the works adapter and any
 * other type to the song adapter. Both paths first store the tapped position in
 * activity.selectedPosition. A play button then plays inline (works) or opens PlayActivity
 * (songs), and any other child opens an AudioListController dialog whose CallbackHolder carries
 * the activity.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.listener.ItemChildClickListener;
import app.player.CallbackHolder;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.fragment.home.PlayActivity;
import floating.AudioListController;
import grid.RecyclerAdapter;

import java.util.ArrayList;

public final class ListDataItemListener implements ItemChildClickListener {

    public final ListDataActivity activity;
    public final int type;

    public ListDataItemListener(ListDataActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(RecyclerAdapter adapter, View view, int position) {
        switch (type) {
            case 0: {
                activity.selectedPosition = position;
                // Only the iv_bf01 play icon starts playback; every other child view opens the
                // menu.
                if (view.getId() == R.id.iv_bf01) {
                    activity.releasedAdapter.playSong(position, activity.releasedSongs);
                } else {
                    AudioListController controller = new AudioListController(activity, false);
                    controller.extra = new CallbackHolder((Object) activity, 4);
                    // The controller may not have built a dialog, and an already visible one is
                    // not shown twice.
                    Dialog dialog = (Dialog) controller.data;
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                }
                break;
            }
            default: {
                activity.selectedPosition = position;
                if (view.getId() == R.id.iv_bf) {
                    // The cast assumes song-mode lists hold MusicBean.DataBean items; any other
                    // element type throws ClassCastException here.
                    MusicBean.DataBean currentAudio = (MusicBean.DataBean) activity.songs.get(position);
                    Intent intent = new Intent(activity, PlayActivity.class);
                    // PlayActivity gets an ArrayList copy of the list, so later changes to
                    // activity.songs do not affect what it received.
                    intent.putExtra("music_list", new ArrayList<>(activity.songs));
                    // indexOf returns the first element equal to the tapped one, which equals
                    // position unless an earlier element compares equal.
                    intent.putExtra("current_position", activity.songs.indexOf(currentAudio));
                    activity.startActivity(intent);
                } else {
                    // Same menu path as the works branch, using the same callback code 4.
                    AudioListController controller = new AudioListController(activity, false);
                    controller.extra = new CallbackHolder((Object) activity, 4);
                    Dialog dialog = (Dialog) controller.data;
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                }
                break;
            }
        }
    }
}
