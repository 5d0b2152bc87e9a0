/*
 * Adapts the mine page's recycler click callbacks to WodeFragment's static handlers.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.view.View;

import app.listener.ItemChildClickListener;
import app.listener.ItemClickListener;
import grid.RecyclerAdapter;

/**
 * Forwards both item clicks and child clicks to WodeFragment's static handlers with the same
 * position.
 */
public final class MineItemListener implements ItemClickListener, ItemChildClickListener {

    public final WodeFragment fragment;

    public MineItemListener(WodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View view, int position) {
        WodeFragment.onMineItemClick(fragment, position);
    }

    @Override
    public void onItemChildClick(RecyclerAdapter adapter, View view, int position) {
        // Only the child handler also gets the clicked view; the adapter argument is dropped in
        // both methods.
        WodeFragment.onMineItemChildClick(fragment, view, position);
    }
}
