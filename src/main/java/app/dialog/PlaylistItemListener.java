/*
 * Handles taps on the play-history sheet: a row tap plays the songs list from that position and
 * closes the sheet, and a tap on iv_delete removes that entry, updates its row, saves the
 * shortened list to PlayHistory and shows a toast.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean;

import app.listener.ItemChildClickListener;
import app.listener.ItemClickListener;
import app.media.PlayHistory;

import grid.RecyclerAdapter;

/**
 * 播放记录列表的点击监听
 */
public final class PlaylistItemListener implements ItemClickListener, ItemChildClickListener {
    public final PlaylistDialog owner;

    public PlaylistItemListener(PlaylistDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int position) {
        PlaylistDialog owner = this.owner;
        // A null list or a position at or past its end is ignored.
        if (owner.songs != null && position < owner.songs.size()) {
            MusicBean.DataBean song = (MusicBean.DataBean) owner.songs.get(position);
            // The whole list and the start index go to the player rather than the single song,
            // tagged with the sheet's source name.
            owner.player.playList(owner.getContext(), owner.songs, position, "play_bottom_dialog");
            owner.dismiss();
        }
    }

    @Override
    public void onItemChildClick(RecyclerAdapter adapter, View view, int position) {
        PlaylistDialog dialog = this.owner;
        if (view.getId() == R.id.iv_delete) {
            if (dialog.songs != null && position < dialog.songs.size()) {
                // The list changes first, then the adapter is told of that one removal.
                dialog.songs.remove(position);
                dialog.adapter.notifyItemRemoved(position);
                // Saving after the removal makes the deletion last beyond this sheet.
                PlayHistory.getInstance(dialog.getContext()).save(dialog.songs);
                Toast.makeText(dialog.getContext(),
                        "已移除播放记录", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
