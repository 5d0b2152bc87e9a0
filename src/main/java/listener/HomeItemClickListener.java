package listener;

import android.os.Bundle;
import android.view.View;

import com.talvalix.djxxsingsong.fragment.home.HomeSearchActivity;
import com.talvalix.djxxsingsong.fragment.home.PlayActivity;

import app.listener.ItemClickListener;
import grid.RecyclerAdapter;

/** A row tap of a song list; kind 3: a home search result opens the play screen on the results at that row. */
public final class HomeItemClickListener implements ItemClickListener {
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
}
