/*
 * Refreshes an add-to-playlist dialog each time it is shown, reloading its playlists and asking
 * its adapter to redraw, so playlists created or changed since the dialog was built appear.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.content.DialogInterface;

import app.dialog.AddToPlaylistDialog;

public final class DialogOnShowListener implements DialogInterface.OnShowListener {

    public final int mode;
    public final AddToPlaylistDialog dialog;


    public DialogOnShowListener(AddToPlaylistDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Modes 0 and 1 and any other value all run the same reload; the search page passes 0 and
        // the play page passes 1.
        switch (mode){
            case 0: {
                dialog.loadPlaylists();
                dialog.adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                dialog.loadPlaylists();
                dialog.adapter.notifyDataSetChanged();
                break;
            }
            default:
                dialog.loadPlaylists();
                dialog.adapter.notifyDataSetChanged();
        }

    }
}
