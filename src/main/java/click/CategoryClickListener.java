package click;

import android.view.View;

import com.talvalix.djxxsingsong.fragment.home.HomeFragment;

import app.listener.ItemClickListener;
import grid.RecyclerAdapter;

/** The Home tab's category strip: a tap opens the rankings for that category. */
public final class CategoryClickListener implements ItemClickListener {
    public final HomeFragment host;
    public final int kind;

    public CategoryClickListener(HomeFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int position) {
        HomeFragment.openRankings(host, position);
    }
}
