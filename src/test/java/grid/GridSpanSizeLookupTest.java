/*
 * Checks the span-size lookup that RecyclerAdapter leaves on a horizontal GridLayoutManager with 3
 * spans. While the list has no data, position 0 is the empty view and gets all 3 spans. Once one
 * item is set, position 0 is that item and gets a single span.
 */
package grid;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpanSizeLookupTest {
  @Test
  public void emptyRowTakesTheFullSpan() {
    Context context = RuntimeEnvironment.getApplication();
    RecyclerView recyclerView = new RecyclerView(context);
    GridLayoutManager grid = new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(grid);
    RecyclerAdapter adapter = new RecyclerAdapter(0, new ArrayList()) {
      @Override
      public void convert(BaseViewHolder holder, Object item) {
      }
    };
    // Setting an empty layout while the data list is empty makes position 0 the empty view.
    adapter.mEmptyLayout = new FrameLayout(context);
    recyclerView.setAdapter(adapter);

    // A GridLayoutManager's default lookup gives 1 for every position, so getting 3 here shows the
    // adapter replaced it.
    assertEquals(3, grid.getSpanSizeLookup().getSpanSize(0));
    adapter.setData(new ArrayList(Collections.singletonList("song")));
    assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
  }
}
