/*
 * Bundles many small callbacks into one class: each instance carries a kind number and one target
 * object, and most methods cast target to the type they need. A holder therefore answers only the
 * methods that match how it was built. The constructors pick the target from the kind, such as a
 * Gson parser, an empty queue or map, a network monitor, a player context or a big-endian byte
 * buffer. The callbacks delete the selected row from list screens and their stores, play tapped
 * songs, and hand out transitions, JSON parsing, asset loaders and byte reads.
 */
package app.player;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hfd.common.net.NetCallback;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.GlobalData;
import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.PlaylistBean;
import com.talvalix.djxxsingsong.fragment.home.HomeFragment;
import com.talvalix.djxxsingsong.fragment.specail.SearchActivity;
import com.talvalix.djxxsingsong.fragment.wode.ListDataActivity;

import app.listener.ItemChildClickListener;
import app.listener.ItemClickListener;
import app.media.DownloadRecords;
import app.media.FavoriteSongs;
import app.media.PlayHistory;
import app.media.SameMusicPredicate;
import app.music.LocalMusicFragment;
import app.dialog.ConfirmCallback;

import decode.ResourceDecoder;

import events.EventCallback;

import fetch.AssetFetcher;
import fetch.Fetcher;

import grid.RecyclerAdapter;

import header.ByteReader;

import java.io.PrintWriter;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import transition.CrossFadeTransition;
import transition.NoTransition;
import transition.Transition;
import transition.TransitionFactory;

import json.JsonUtil;

import model.AssetFetcherFactory;
import model.AssetLoader;
import model.Loader;
import model.LoaderFactory;
import model.LoaderRegistry;

import network.NetworkMonitor;

import app.data.PlaylistRepository;

import ui.PageCallback;
import ui.PageFragment;

public final class CallbackHolder implements NetCallback, ItemClickListener, ConfirmCallback,
        PageCallback, ResourceDecoder, TransitionFactory, ItemChildClickListener,
        EventCallback, LoaderFactory, AssetFetcherFactory, ByteReader {

    /**
     * Process-wide slot for one shared holder; volatile, so a value written on one thread is seen
     * by reads on others.
     */
    public static volatile CallbackHolder instance;
    public final int kind;
    /**
     * The one object the callbacks act on; its runtime type must match the cast in whichever
     * method is called, or a ClassCastException follows.
     */
    public Object target;

    public CallbackHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfirm() {
        // Removes the row at selectedPosition from whichever list the screen's title names, saves
        // that change to the list's own store, then refreshes the matching adapter.
        ListDataActivity activity = (ListDataActivity) this.target;
        if ("我的作品".equals(activity.title)) {
            // Covers a missing list or a stale position; with three released songs and
            // selectedPosition 3, only the toast shows.
            if (activity.releasedSongs == null || activity.selectedPosition >= activity.releasedSongs.size()) {
                Toast.makeText(activity, "暂无删除项", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.releasedSongs.remove(activity.selectedPosition);
            GlobalData.getInstance().saveReleasedSongs(activity, activity.releasedSongs);
            activity.releasedAdapter.notifyDataSetChanged();
            Toast.makeText(activity, "已删除该作品", Toast.LENGTH_SHORT).show();
        }
        else {

            if (activity.songs == null || activity.selectedPosition >= activity.songs.size()) {
                Toast.makeText(activity, "暂无删除项", Toast.LENGTH_SHORT).show();
                return;
            }
            // Read before any removal so the same song can still be matched in the backing stores
            // afterward.
            MusicBean.DataBean dataBean = (MusicBean.DataBean) activity.songs.get(activity.selectedPosition);
            if ("本地下载".equals(activity.title)) {
                activity.songs.remove(activity.selectedPosition);
                if (dataBean != null) {
                    // removeIf drops every stored record the predicate accepts for this song, not
                    // just the first, and the remainder is rewritten as JSON.
                    Collection records = DownloadRecords.loadDownloadList(activity);
                    records.removeIf(new SameMusicPredicate(dataBean));
                    String json = JsonUtil.toJson(records);
                    activity.getSharedPreferences("download_record", Context.MODE_PRIVATE)
                            .edit()
                            .putString("download_song_list", json)
                            .apply();
                }
                Toast.makeText(activity, "已删除该下载", Toast.LENGTH_SHORT).show();
            } else if ("最近播放".equals(activity.title)) {
                activity.songs.remove(activity.selectedPosition);
                PlayHistory.getInstance(activity).save(activity.songs);
            } else if ("我的喜欢".equals(activity.title)) {
                // This branch does not edit the displayed list by position; it removes the song
                // from the favorites store and reloads the list from it.
                FavoriteSongs.removeFavorite(activity, dataBean);
                activity.songs = FavoriteSongs.getFavorites(activity);
            } else {
                // Any other title is taken as a playlist name; the first playlist with exactly
                // that name loses the song, matched by equals. If no name matches, nothing is
                // removed.
                ArrayList<PlaylistBean> playlists = PlaylistRepository.loadPlaylists(activity);
                for (int i = 0; i < playlists.size(); i++) {
                    if (playlists.get(i).getName()
                            .equals(activity.title)) {
                        playlists.get(i).getSongList().remove(dataBean);
                        PlaylistRepository.savePlaylists(activity, playlists);
                        activity.songs.remove(activity.selectedPosition);
                        break;
                    }
                }
            }
            // After the favorites reload, this is a new list object, so the adapter is given it
            // again rather than only notified.
            activity.songAdapter.setData(activity.songs);
            activity.songAdapter.notifyDataSetChanged();
        }
    }

    /** Kind 2: parses a response body with the Gson it holds. */
    @Override
    public final <T> T transform(String body, Type type) {
        // The Type may carry generic arguments, such as a list of beans; the result is cast
        // unchecked to T.
        return ((Gson) this.target).fromJson(body, type);
    }

    @Override
    public final int readUnsignedShort() {
        // Shift binds tighter than the masks, and Java evaluates the left read first, so the first
        // byte is the high half. Bytes 0x12, 0x34 give 4660; bytes 0xFF, 0x80 read as -1 and -128
        // and, once masked, give 0xFF80 (65408).
        return readByte() << 8 & 0x0000FFFF | readByte() & 0xFF;
    }

    @Override
    public final Transition getTransition(int i) {
        Transition result;
        // Index 5 gets no animation; every other index shares one CrossFadeTransition, created on
        // first use and kept in target.
        if (i == 5) {
            result = NoTransition.NO_TRANSITION;
        } else {
            if (this.target == null) {
                this.target = new CrossFadeTransition();
            }
            result = (CrossFadeTransition) this.target;
        }
        return result;
    }

    @Override
    public final void onItemClick(RecyclerAdapter recyclerAdapter, View view, int i) {

        // Kind 3 forwards to the home rankings. Otherwise target is the search screen, and the
        // click plays the row (or pauses/resumes it when it is the current one).
        switch (this.kind) {
            case 3:
                HomeFragment.openRankings((HomeFragment) this.target, i);
                return;
            default:
                Bundle bundle = new Bundle();
                SearchActivity activity = (SearchActivity) this.target;
                bundle.putSerializable("bd_list", activity.songs);
                bundle.putInt("current_position", i);

                // 获取适配器并设置当前播放位置
                activity.adapter.playSong(i, activity.songs);
                return;
        }
    }

    @Override
    public final int readByte() {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // An exhausted buffer yields -1; otherwise get returns a signed byte in -128..127 and
        // advances the position by one.
        if (byteBuffer.remaining() < 1) {
            return -1;
        }
        return byteBuffer.get();
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final Loader createFetcher(LoaderRegistry registry) {
        // The holder itself is the second argument; as an AssetFetcherFactory, its createSource
        // builds AssetFetcher instances.
        return new AssetLoader((AssetManager) this.target, this);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 6:

                // Gives the default class-and-hash text followed by {fragment=...}.
                StringBuilder sb = new StringBuilder(super.toString());
                sb.append("{fragment=");
                sb.append((PageFragment) this.target);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * println(Object) goes through String.valueOf, so a null value prints the text null.
     */
    public final void printObject(Serializable serializable) {
        ((PrintWriter) this.target).println(serializable);
    }

    @Override
    public final Fetcher createSource(AssetManager assetManager, String string) {
        return new AssetFetcher(assetManager, string, 1);
    }

    @Override
    public final void onItemChildClick(RecyclerAdapter recyclerAdapter, View view,
                                       int i) {

        int id = view.getId();
        LocalMusicFragment musicLocalFragment = (LocalMusicFragment) this.target;
        if (id == R.id.iv_xz) {
            musicLocalFragment.adapter.toggleSelect(i);
        } else if (view.getId() == R.id.iv_bf) {
            musicLocalFragment.adapter.playSong(i, musicLocalFragment.songList);
        }
    }

    @Override
    public final long skip(long j) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Clamps to what is left: with 10 bytes remaining, skip(25) moves 10 and returns 10. The
        // position call goes through Buffer, whose method exists on every Java runtime.
        int remaining = (int) Math.min((long) byteBuffer.remaining(), j);
        ((Buffer) byteBuffer).position(byteBuffer.position() + remaining);
        return (long) remaining;
    }

    public CallbackHolder(int kind) {
        this.kind = kind;
        // Kind 8 keeps a null target; all kinds other than 8, 11 and 16 get the Gson parser that
        // transform needs.
        switch (this.kind) {
            case 8:
                return;
            case 11:
                target = new ArrayDeque();
                return;
            case 16:
                this.target = new HashMap();
                return;
            default:
                this.target = new Gson();
        }
    }

    public CallbackHolder(Context context, int kind) {
        this.kind = kind;
        // Kind 12 watches the network; any other kind wraps the context in a PlayerContext.
        switch (this.kind) {
            case 12:
                this.target = new NetworkMonitor(context);
                return;
            default:
                this.target = new PlayerContext(context);
        }
    }

    public CallbackHolder(ByteBuffer byteBuffer) {
        this.kind = 17;
        this.target = byteBuffer;
        // Sets the order on the caller's own buffer; readByte and readUnsignedShort assemble bytes
        // by hand, so only multi-byte reads elsewhere feel it.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }
}
