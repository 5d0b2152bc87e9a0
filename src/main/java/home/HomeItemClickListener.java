package home;

import android.view.View;

import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.fragment.specail.SearchActivity;

import app.listener.ItemChildClickListener;
import grid.RecyclerAdapter;

/**
 * The search results' row buttons: the check box selects the song, the play button plays it.
 */
public final class HomeItemClickListener implements ItemChildClickListener {
    public final SearchActivity activity;
    public final int kind;

    public HomeItemClickListener(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemChildClick(RecyclerAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_xz) {
            activity.adapter.toggleSelect(position);
        } else if (view.getId() == R.id.iv_bf) {
            activity.adapter.playSong(position, activity.songs);
        }
    }
}
