/*
 * Builds each row from layoutResId and binds it through the subclass's convert, except while
 * hasEmptyView holds. In that case the count drops to one and that row takes EMPTY_VIEW, reusing
 * the single mEmptyLayout view. Click listeners are attached once per created holder and look up
 * the position when the click happens. Attaching to a grid installs a span lookup built from this
 * adapter.
 */
package grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import app.listener.ItemChildClickListener;
import app.listener.ItemClickListener;

/**
 * Base of the app's list adapters: one row layout, the list held by reference in data, a row
 * click and clicks on registered child views, and an optional empty view shown as the only row
 * while data is empty.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /** View type of the empty-view row (GridSpanSizeLookup gives it the full span). */
    public static final int EMPTY_VIEW = 268436821;

    private final int layoutResId;
    /**
     * A LinkedHashSet keeps registration order and drops repeated ids, so each child view gets one
     * listener.
     */
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    public List data;
    public ItemClickListener onItemClickListener;
    public ItemChildClickListener onItemChildClickListener;
    public FrameLayout mEmptyLayout;
    /**
     * Set to false, empty data shows zero rows even when mEmptyLayout is set.
     */
    public boolean isUseEmpty = true;

    public RecyclerAdapter(int layoutResId, List data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so data is never null when counting or binding.
        this.data = data == null ? new ArrayList() : data;
    }

    public abstract void convert(BaseViewHolder holder, Object item);

    /**
     * The ids are read only in onCreateViewHolder, so ids added later miss rows that already
     * exist.
     */
    public void addChildClickViewIds(int... ids) {
        for (int id : ids) childClickViewIds.add(id);
    }

    /** Shows list itself (not a copy), or nothing for null. */
    public void setData(List list) {
        data = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
    }

    public void addData(Collection list) {
        // This adds into the list held by reference, so the list the caller handed in grows too.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public boolean hasEmptyView() {
        return isUseEmpty && mEmptyLayout != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, empty data with an empty view gives a count of 1; with isUseEmpty false it
        // gives 0.
        return hasEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return hasEmptyView() ? EMPTY_VIEW : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            // The one mEmptyLayout instance is reused, and a view can have only one parent, so it
            // is first taken out of any earlier parent.
            ViewParent old = mEmptyLayout.getParent();
            if (old instanceof ViewGroup) ((ViewGroup) old).removeView(mEmptyLayout);
            return new BaseViewHolder(mEmptyLayout);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time because recycled holders move between positions;
            // NO_POSITION clicks are ignored.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = view.findViewById(id);
            // Layouts without that id are skipped rather than failing.
            if (child == null) continue;
            child.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
        return holder;
    }

    /** In a grid the empty view takes a whole row. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            // The manager's current lookup is handed to the wrapper together with this adapter.
            grid.setSpanSizeLookup(new GridSpanSizeLookup(this, grid, grid.getSpanSizeLookup()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The empty row has no item, and data is empty then, so data.get would throw.
        if (holder.getItemViewType() != EMPTY_VIEW) convert(holder, data.get(position));
    }
}
