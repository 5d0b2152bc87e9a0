package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.PlaylistBean;

import app.ui.PlaylistItemProvider;

import app.data.PlaylistRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the user's playlists. Tapping one closes the sheet and hands it to the
 * listener, which adds the song; the "新建歌单" row asks the listener for a new playlist.
 */
public final class AddToPlaylistDialog extends BottomSheetDialog {
    public final Context context;
    public final PlaylistItemProvider adapter;
    public final RecyclerView recyclerView;
    public final RelativeLayout root;
    public final MusicBean.DataBean data;
    public PlaylistListener listener;
    public ArrayList shownPlaylists;

    public AddToPlaylistDialog(Context context, MusicBean.DataBean song) {
        super(context);
        this.context = context;
        this.data = song;
        setContentView(R.layout.custom_bottom_gd_dialogs);
        // The window and sheet backgrounds are cleared so only the layout's own background draws.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
        root = findViewById(R.id.relative02);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        adapter = new PlaylistItemProvider();
        adapter.checkVisible = false;
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        loadPlaylists();
        // The "新建歌单" row closes the sheet and asks the listener for a new playlist.
        root.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        adapter.onItemClickListener = (parent, v, position) -> {
            // shownPlaylists holds the filtered PlaylistBean list given to the adapter, so the
            // position indexes it directly.
            PlaylistBean playlist = (PlaylistBean) shownPlaylists.get(position);
            // The listener adds the song to the playlist.
            dismiss();
            if (listener != null) {
                listener.onSelect(playlist);
            }
        };
    }

    /**
     * Replaces shownPlaylists with a fresh list and hands it to the adapter. Calling again discards
     * the previous list rather than appending to it.
     */
    public void loadPlaylists() {
        List playlists = PlaylistRepository.loadPlaylists(context);
        shownPlaylists = new ArrayList<>();
        for (Object obj : playlists) {
            PlaylistBean playlist = (PlaylistBean) obj;
            // 过滤掉我的喜欢
            if (!"我的喜欢".equals(playlist.getName())) {
                shownPlaylists.add(playlist);
            }
        }
        adapter.setData(shownPlaylists);
    }
}
