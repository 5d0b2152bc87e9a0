/*
 * Binds PlaylistItemProvider into a RecyclerView laid out at 480 by 800 in a bare activity, and
 * checks that row clicks and registered child clicks reach their listeners with the row position,
 * and that an empty adapter with an empty layout shows that layout as its one row.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.PlaylistBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaylistItemProviderTest {

    private RecyclerView show(Activity activity, PlaylistItemProvider adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The exact measure and layout create the rows, so getChildAt finds them without waiting
        // for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void rowAndRegisteredChildClicksReachTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before show() inflates the rows.
        activity.setTheme(R.style.Theme_MyBase);
        PlaylistItemProvider adapter = new PlaylistItemProvider();
        adapter.setData(Arrays.asList(new PlaylistBean("A", null), new PlaylistBean("B", null)));
        List<String> clicks = new ArrayList<>();
        // Each listener records what reached it as text, so the order and positions of calls can
        // be compared in one list.
        adapter.onItemClickListener = (a, v, position) -> clicks.add("row " + position);
        adapter.onItemChildClickListener = (a, v, position) -> clicks.add("child " + v.getId() + " " + position);
        RecyclerView list = show(activity, adapter);

        View second = list.getChildAt(1);
        assertEquals("B", ((TextView) second.findViewById(R.id.tv_playlist_name)).getText().toString());
        second.performClick();
        second.findViewById(R.id.iv_gd).performClick();
        // The cover click reaches neither listener: only the row and iv_gd appear in the expected
        // clicks, each with position 1.
        second.findViewById(R.id.iv_playlist_cover).performClick();

        assertEquals(Arrays.asList("row 1", "child " + R.id.iv_gd + " 1"), clicks);
    }

    @Test
    public void emptyListWithEmptyViewShowsOneRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_MyBase);
        PlaylistItemProvider adapter = new PlaylistItemProvider();
        FrameLayout empty = new FrameLayout(activity);
        empty.addView(new TextView(activity));
        // With no data set, the empty layout counts as one item and is itself the list's only
        // child.
        adapter.mEmptyLayout = empty;
        RecyclerView list = show(activity, adapter);

        assertEquals(1, adapter.getItemCount());
        assertEquals(1, list.getChildCount());
        assertEquals(empty, list.getChildAt(0));
    }
}
