/*
 * Receives a tap on a whole RecyclerAdapter row, with its position.
 */
package app.listener;

import android.view.View;

import grid.RecyclerAdapter;

public interface ItemClickListener {
    void onItemClick(RecyclerAdapter adapter, View view, int position);
}
