/*
 * Receives the name typed into the new-playlist input dialog from the search page's
 * add-to-playlist flow. A blank name only shows a toast and leaves the dialog open. A valid name
 * closes the dialog and opens the edit page in create mode for the selected search song.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.content.Intent;

import com.talvalix.djxxsingsong.fragment.wode.EditActivity;
import input.InputDialogBuilder;
import app.dialog.TextQuitListener;
import util.ToastUtil;

public final class CreatePlaylistListener implements TextQuitListener{

    public final InputDialogBuilder dialog;
    public final SearchPlaylistCallback outer;

    public CreatePlaylistListener(SearchPlaylistCallback outer, InputDialogBuilder dialog ) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public final void onInput(String value) {
        // Input made only of spaces, such as "  ", counts as empty, and the trimmed value is what
        // gets passed on to the edit page.
        if (value == null || value.trim().isEmpty()) {
            ToastUtil.show("歌单名称不能为空");
            return;
        }
        // 关闭输入弹窗
        dialog.dismiss();
        // 跳转到编辑页新建歌单
        Intent editIntent = new Intent(outer.activity, EditActivity.class);
        editIntent.putExtra("target_song", outer.activity.selectedSong);
        editIntent.putExtra("title", value.trim()); // 预设新歌单名称
        editIntent.putExtra("is_edit", false); // 标记为新建模式
        outer.activity.startActivityForResult(editIntent, 1002);
    }

    @Override
    public final void onQuitClickListener() {
        dialog.dismiss();
    }
}
