package listener;

import android.os.Bundle;
import android.view.View;

import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.fragment.home.HomeSearchActivity;
import com.talvalix.djxxsingsong.fragment.home.PlayActivity;
import com.talvalix.djxxsingsong.fragment.specail.SearchActivity;

import app.listener.ItemChildClickListener;
import app.listener.ItemClickListener;
import grid.RecyclerAdapter;

/**
 * Taps on a search's song list. Kind 3, a home search result row: the play screen opens on the
 * results at that row. Kind 7, the local search's row buttons: the check box selects the song, the
 * play button plays it.
 */
public final class HomeItemClickListener implements ItemClickListener, ItemChildClickListener {
    public final Object target;
    public final int kind;

    public HomeItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int position) {
        HomeSearchActivity activity = (HomeSearchActivity) target;
        Bundle bundle = new Bundle();
        bundle.putSerializable("music_list", activity.searchResults);
        bundle.putInt("current_position", position);
        activity.toClass(PlayActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(RecyclerAdapter adapter, View view, int position) {
        SearchActivity activity = (SearchActivity) target;
        if (view.getId() == R.id.iv_xz) {
            activity.adapter.toggleSelect(position);
        } else if (view.getId() == R.id.iv_bf) {
            activity.adapter.playSong(position, activity.songs);
        }
    }
}
