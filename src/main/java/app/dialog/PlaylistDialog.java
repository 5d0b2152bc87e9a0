/*
 * Bottom sheet listing play history through a SongItemProvider: the caller fills songs, and a
 * PlaylistItemListener plays a tapped row through the shared MusicPlayerManager or deletes a row
 * through its iv_delete button.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvalix.djxxsingsong.R;

import app.media.MusicPlayerManager;
import app.ui.SongItemProvider;

import grid.RecyclerAdapter;

import java.util.ArrayList;

public final class PlaylistDialog extends BottomSheetDialog {
    public final SongItemProvider adapter;
    public final MusicPlayerManager player;
    /**
     * Filled by the caller; while null, both row taps and delete taps do nothing.
     */
    public ArrayList songs;

    public PlaylistDialog(Context context) {
        super(context);
        setContentView(R.layout.play_bottom_dialog);
        RecyclerView recyclerView = findViewById(R.id.rv);
        player = MusicPlayerManager.getInstance();
        // 设置对话框样式
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built with no data, so rows appear only once the caller hands some to the adapter.
        SongItemProvider songAdapter = new SongItemProvider(R.layout.play_bottom_dialog_adapter, null);
        // Only clicks on iv_delete reach onItemChildClick.
        songAdapter.addChildClickViewIds(R.id.iv_delete);
        this.adapter = songAdapter;
        recyclerView.setAdapter(this.adapter);
        RecyclerAdapter adapter = this.adapter;
        // Separate instances serve row taps and child taps; each holds only this dialog, so they
        // behave alike.
        adapter.onItemClickListener = new PlaylistItemListener(this);
        adapter.onItemChildClickListener = new PlaylistItemListener(this);
    }
}
