/*
 * Receives a click on a child view inside a RecyclerAdapter row, with the row's position.
 */
package app.listener;

import android.view.View;

import grid.RecyclerAdapter;

public interface ItemChildClickListener {
    void onItemChildClick(RecyclerAdapter adapter, View view, int position);
}
