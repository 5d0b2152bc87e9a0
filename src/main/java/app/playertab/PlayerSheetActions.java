/*
 * Answers each button and dialog of one song's sheet on the player tab. Play/pause and save reuse
 * PlayerClickListener kinds 3 and 4 with a null view, and play next queues the song on the
 * playback controller. Add to playlist opens AddToPlaylistDialog with this object as listener.
 * Choosing a row adds the song; onCancel opens a name dialog instead.
 */
package app.playertab;

import android.app.Dialog;
import android.content.Intent;

import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.PlaylistBean;
import com.talvalix.djxxsingsong.fragment.home.PlayActivity;
import com.talvalix.djxxsingsong.fragment.wode.EditActivity;

import app.dialog.AddToPlaylistDialog;
import app.dialog.AddToPlaylistCallback;
import app.dialog.PlayerActionCallback;
import app.dialog.PlaylistListener;
import app.dialog.SaveCallback;
import app.dialog.PlayNextCallback;
import app.dialog.TextQuitListener;
import input.InputDialogBuilder;
import util.ToastUtil;

/**
 * The song sheet's actions on the player tab, as on the play screen: play/pause, save (after the
 * storage permission), play next, add to a playlist or to a new one (EditActivity, request 1002).
 */
public final class PlayerSheetActions implements PlayerActionCallback, SaveCallback, PlayNextCallback, AddToPlaylistCallback, PlaylistListener, TextQuitListener {
    public final PlayerFragment player;
    public final MusicBean.DataBean song;
    /**
     * Set by onCancel. onInput and onQuitClickListener dismiss it, so they must only run after
     * onCancel.
     */
    public InputDialogBuilder nameDialog;

    public PlayerSheetActions(PlayerFragment player, MusicBean.DataBean song) {
        this.player = player;
        this.song = song;
    }

    @Override
    public void onAction() {
        new PlayerClickListener(player, 3).onClick(null);
    }

    @Override
    public void save() {
        new PlayerClickListener(player, 4).onClick(null);
    }

    @Override
    public void playNext() {
        player.playbackController.enqueue(song);
        ToastUtil.show("已将《" + song.getTitle() + "》添加到下一首播放");
    }

    @Override
    public void addToPlaylist() {
        AddToPlaylistDialog dialog = new AddToPlaylistDialog(player.mContext, song);
        dialog.listener = this;
        dialog.show();
    }

    @Override
    public void onSelect(PlaylistBean playlist) {
        PlayActivity.addSongToPlaylist(player.mContext, playlist, song);
    }

    /** The "新建歌单" row: the name dialog. */
    @Override
    public void onCancel() {
        nameDialog = new InputDialogBuilder(player.mContext);
        nameDialog.listener = this;
        ((Dialog) nameDialog.dialog).show();
    }

    @Override
    public void onInput(String name) {
        // A null or blank name shows a toast and leaves the name dialog open.
        if (name == null || name.trim().isEmpty()) {
            ToastUtil.show("歌单名称不能为空");
            return;
        }
        nameDialog.dismiss();
        Intent intent = new Intent(player.mContext, EditActivity.class);
        intent.putExtra("target_song", song);
        intent.putExtra("title", name.trim());
        intent.putExtra("is_edit", false);
        // EditActivity gets the song, the trimmed name and is_edit false. Its result returns to
        // the fragment's onActivityResult with request code 1002.
        player.startActivityForResult(intent, 1002);
    }

    @Override
    public void onQuitClickListener() {
        nameDialog.dismiss();
    }
}
