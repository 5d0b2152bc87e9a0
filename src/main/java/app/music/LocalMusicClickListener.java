package app.music;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.talvalix.djxxsingsong.fragment.specail.SearchActivity;
import com.talvalix.djxxsingsong.fragment.specail.WorksActivity;

import app.listener.ItemClickListener;
import app.ui.SelectionListener;
import grid.RecyclerAdapter;

/**
 * The local tab's clicks, by kind: 0 scan (asking for the permission first), 1 local search,
 * 2 the app's permission settings, 3 the selected songs on to WorksActivity, 10 a row plays,
 * 18 the selection count shows or hides the button of kind 3.
 */
public final class LocalMusicClickListener implements View.OnClickListener, ItemClickListener, SelectionListener {
    public final LocalMusicFragment fragment;
    public final int kind;

    public LocalMusicClickListener(LocalMusicFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.requestStoragePermission();
                return;
            case 1:
                fragment.toClass(SearchActivity.class);
                return;
            case 2:
                fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", fragment.mContext.getPackageName(), null)));
                return;
            default:
                fragment.startActivity(new Intent(fragment.mContext, WorksActivity.class)
                        .putExtra("selected_songs", fragment.adapter.getSelectedSongs()));
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int position) {
        fragment.adapter.playSong(position, fragment.songList);
    }

    @Override
    public void onSelectionChanged(int count) {
        fragment.mergeSelectedButton.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
