/*
 * Completes the search page's add-to-playlist dialog. Choosing a playlist merges the selected song
 * into the stored playlists and saves all of them back. The cancel path opens a name input whose
 * listener goes on to the create-playlist page.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.app.Dialog;

import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.PlaylistBean;
import input.InputDialogBuilder;
import app.dialog.PlaylistListener;
import util.ToastUtil;
import app.data.PlaylistRepository;

import java.util.List;

public final class SearchPlaylistCallback implements PlaylistListener {

    public final HomeSearchActivity activity;

    public SearchPlaylistCallback(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        InputDialogBuilder builder = new InputDialogBuilder(activity);
        builder.listener = new CreatePlaylistListener(this, builder);
        // The builder's dialog is cast and shown only if it exists.
        Dialog dialog = (Dialog) builder.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public final void onSelect(PlaylistBean playlist) {
        MusicBean.DataBean song = activity.selectedSong;
        if (playlist == null || song == null) {
            ToastUtil.show("添加失败：歌单/歌曲信息为空");
            return;
        }

        try {
            List<PlaylistBean> allPlaylists = PlaylistRepository.loadPlaylists(activity);
            boolean isPlaylistExist = false;

            for (int i = 0; i < allPlaylists.size(); i++) {
                PlaylistBean existPlaylist = allPlaylists.get(i);
                // Playlists are matched by name, so a stored playlist with the same name receives
                // the song even when the chosen object is a different one.
                if (existPlaylist.getName().equals(playlist.getName())) {
                    isPlaylistExist = true;
                    // A duplicate, judged by the song's equals, is not added twice; a null song
                    // list still gets addSong.
                    if (existPlaylist.getSongList() == null || !existPlaylist.getSongList().contains(song)) {
                        existPlaylist.addSong(song);
                    }
                    allPlaylists.set(i, existPlaylist);
                    break;
                }
            }

            if (!isPlaylistExist) {
                playlist.addSong(song);
                allPlaylists.add(playlist);
            }

            // The entire list is written back, changed or not, and any exception from loading,
            // adding or saving ends in a toast with its message.
            PlaylistRepository.savePlaylists(activity, allPlaylists);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("添加失败：" + e.getMessage());
        }
    }
}
