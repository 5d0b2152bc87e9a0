/*
 * Handles the name prompt that opens when a song's playlist picker is cancelled on the player
 * screen. A non-blank name closes the prompt and starts EditActivity to create a playlist, passing
 * the song and the trimmed name. The activity receives the outcome under request code 1002.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.content.Intent;

import com.talvalix.djxxsingsong.fragment.wode.EditActivity;
import util.ToastUtil;
import app.dialog.TextQuitListener;
import input.InputDialogBuilder;

public final class PlaylistNameInputListener implements TextQuitListener {
    public final AddToPlaylistListener owner;
    public final InputDialogBuilder dialogBuilder;

    @Override // app.dialog.TextQuitListener
    public final void onQuitClickListener() {
        this.dialogBuilder.dismiss();
    }

    @Override // app.dialog.TextQuitListener
    public final void onInput(String name) {
        // Blank or whitespace-only input keeps the prompt open and only shows a toast.
        if (name != null && !name.trim().isEmpty()) {
            this.dialogBuilder.dismiss();
            AddToPlaylistListener addToPlaylistListener = this.owner;
            Intent intent = new Intent(addToPlaylistListener.activity, EditActivity.class);
            intent.putExtra("target_song", addToPlaylistListener.song);
            // Trimmed, so "  Road  " is passed as "Road".
            intent.putExtra("title", name.trim());
            intent.putExtra("is_edit", false);
            addToPlaylistListener.activity.startActivityForResult(intent, 1002);
            return;
        }
        ToastUtil.show("歌单名称不能为空");
    }

    public PlaylistNameInputListener(AddToPlaylistListener addToPlaylistListener, InputDialogBuilder inputDialogBuilder) {
        this.owner = addToPlaylistListener;
        this.dialogBuilder = inputDialogBuilder;
    }
}
