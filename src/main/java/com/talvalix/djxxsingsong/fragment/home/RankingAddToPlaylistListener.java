/*
 * Takes the playlist picker's result for the song held in RankingsActivity.currentSong. Choosing a
 * playlist loads all stored playlists, adds the song to the one with the same name or appends the
 * chosen playlist with the song, and saves the whole list back. Cancelling opens a name prompt
 * handled by RankingPlaylistNameInputListener.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.app.Dialog;

import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.PlaylistBean;
import util.ToastUtil;
import app.dialog.PlaylistListener;
import input.InputDialogBuilder;
import app.data.PlaylistRepository;

import java.util.ArrayList;

public final class RankingAddToPlaylistListener implements PlaylistListener {
    public final RankingItemChildClickListener owner;

    @Override // app.dialog.PlaylistListener
    public final void onCancel() {
        InputDialogBuilder inputDialogBuilder = new InputDialogBuilder(this.owner.activity);
        inputDialogBuilder.listener = new RankingPlaylistNameInputListener(this, inputDialogBuilder);
        Dialog dialog = (Dialog) inputDialogBuilder.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override // app.dialog.PlaylistListener
    public final void onSelect(PlaylistBean playlistBean) {
        RankingsActivity rankingsActivity = this.owner.activity;
        // The song is read from the activity when the selection arrives, not captured when the
        // picker opened.
        MusicBean.DataBean song = rankingsActivity.currentSong;
        if (playlistBean == null || song == null) {
            ToastUtil.show("添加失败：歌单/歌曲信息为空");
            return;
        }
        try {
            ArrayList playlists = PlaylistRepository.loadPlaylists(rankingsActivity);
            int i = 0;
            // Add the song to the playlist with the same name, or append the playlist if none matches
            while (true) {
                if (i >= playlists.size()) {
                    // A playlist not yet stored gets the song without a duplicate check and is
                    // appended at the end.
                    playlistBean.addSong(song);
                    playlists.add(playlistBean);
                    break;
                }
                PlaylistBean storedPlaylist = (PlaylistBean) playlists.get(i);
                // Playlists are matched by name alone, so the chosen entry's other fields play no
                // part in the match.
                if (storedPlaylist.getName().equals(playlistBean.getName())) {
                    // A stored playlist with no song list still gets the song; otherwise the song
                    // is added only if contains, using the song's equals, finds no match.
                    if (storedPlaylist.getSongList() == null || !storedPlaylist.getSongList().contains(song)) {
                        storedPlaylist.addSong(song);
                    }
                    playlists.set(i, storedPlaylist);
                    break;
                } else {
                    i++;
                }
            }
            // The whole list is written back even when the song was already present, and no
            // success message is shown.
            PlaylistRepository.savePlaylists(rankingsActivity, playlists);
        } catch (Exception e) {
            // Load or save failures end here, and their message is shown in a toast.
            e.printStackTrace();
            ToastUtil.show("添加失败：" + e.getMessage());
        }
    }

    public RankingAddToPlaylistListener(RankingItemChildClickListener rankingItemChildClickListener) {
        this.owner = rankingItemChildClickListener;
    }
}
