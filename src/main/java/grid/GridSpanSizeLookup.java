/*
 * Makes the empty view and three other fixed view types span the whole grid row, and hands every
 * other position to the wrapped lookup.
 */
package grid;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

  public final GridLayoutManager.SpanSizeLookup lookup;
  public final RecyclerAdapter adapter;
  public final GridLayoutManager manager;

  public GridSpanSizeLookup(RecyclerAdapter adapter, GridLayoutManager manager, GridLayoutManager.SpanSizeLookup lookup) {
    this.adapter = adapter;
    this.manager = manager;
    this.lookup = lookup;
  }

  @Override
  public int getSpanSize(int position) {
    int viewType = adapter.getItemViewType(position);
    // These special view types take the whole row.
    if (viewType == RecyclerAdapter.EMPTY_VIEW
        || viewType == 268435729
        || viewType == 268436275
        || viewType == 268436002) {
      return manager.getSpanCount();
    }
    // Ordinary items keep whatever span the wrapped lookup returns.
    return this.lookup.getSpanSize(position);
  }
}
