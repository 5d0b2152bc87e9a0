/*
 * Builds the Mine tab from FragmentWodeBinding. initView hooks a PlaylistItemProvider and one item
 * listener to the recycler, initClick attaches the shortcut and settings listeners, and onResume
 * runs reload. reload writes to adapter and binding, so getViewBind and initView must have run
 * first. The static on… methods are called by the listener classes with the fragment and a row
 * position.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hfd.common.base.BaseClickListener;
import com.hfd.common.base.BaseDialog;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.PlaylistBean;
import com.talvalix.djxxsingsong.databinding.FragmentWodeBinding;

import java.util.ArrayList;
import java.util.List;

import app.data.PlaylistRepository;
import app.media.PlayHistory;
import app.media.PlayStats;
import app.player.CallbackHolder;
import app.dialog.SettingsClickListener;
import app.dialog.SettingsDialog;
import app.ui.PlaylistItemProvider;
import floating.AudioListController;

/**
 * The Mine tab: shortcuts to the song lists, the listening time, the user's playlists and the
 * settings sheet. Its listeners call it MineFragment.
 */
public class WodeFragment extends BaseDialog implements Navigator {
    public FragmentWodeBinding binding;
    public PlaylistItemProvider adapter;
    public ArrayList<PlaylistBean> playlists = new ArrayList<>();
    /**
     * Raw List of recent songs; only its size is read here.
     */
    public List recentPlays;

    @Override
    public final int setLayout() {
        return 0;
    }

    @Override
    public View getViewBind(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentWodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void initView() {
        adapter = new PlaylistItemProvider();
        // One MineItemListener handles both row clicks and clicks on a row's child views.
        MineItemListener listener = new MineItemListener(this);
        adapter.onItemClickListener = listener;
        adapter.onItemChildClickListener = listener;
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initClick() {
        // The second argument tells MineClickListener which shortcut was tapped, 0 to 4 as set
        // here.
        binding.tvLike.setOnClickListener(new MineClickListener(this, 0));
        binding.tvRecent.setOnClickListener(new MineClickListener(this, 1));
        binding.tvDownload.setOnClickListener(new MineClickListener(this, 2));
        binding.tvPlay.setOnClickListener(new MineClickListener(this, 3));
        binding.tvNew.setOnClickListener(new MineClickListener(this, 4));
        binding.ivSettings.setOnClickListener(v -> showSettings());
    }

    /** Lists, recent plays and listening time change on the other screens: read them again. */
    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    public void reload() {
        // playlists is replaced each time and the adapter gets that same list, so positions from
        // item clicks index the rows on screen.
        playlists = PlaylistRepository.loadPlaylists(mContext);
        adapter.setData(playlists);
        adapter.notifyDataSetChanged();
        recentPlays = PlayHistory.getInstance(mContext).getRecentSongs();
        binding.tvTotal.setText(recentPlays.size() + "首");
        // Created on demand with the application context, so the read below never sees a null
        // instance.
        if (PlayStats.instance == null) {
            PlayStats.instance = new PlayStats(mContext.getApplicationContext());
        }
        // A missing key reads 0; integer division drops the remainder, so 150 seconds shows 2分钟.
        long seconds = PlayStats.instance.preferences.getLong("total_seconds", 0L);
        binding.tvDuration.setText(seconds / 60 + "分钟");
    }

    /** The settings sheet: privacy management, feedback, complaint. */
    public void showSettings() {
        SettingsDialog dialog = new SettingsDialog(mContext);
        dialog.setContentView(R.layout.custom_wode_bottom_dialog);
        // A single host listener backs all three settings items; feedback wraps it in a
        // CallbackHolder with the same 6.
        BaseClickListener host = new BaseClickListener(this, 6);
        dialog.agreementItem = new ClickListenerHolder(host);
        dialog.feedbackItem = new CallbackHolder(host, 6);
        dialog.complaintItem = new ClickListenerHolder(host);
        // setContentView must come first, or these findViewById calls return null; the rows get
        // indices 0, 1 and 2.
        dialog.findViewById(R.id.line_ysgl).setOnClickListener(new SettingsClickListener(dialog, 0));
        dialog.findViewById(R.id.line_yjfk).setOnClickListener(new SettingsClickListener(dialog, 1));
        dialog.findViewById(R.id.line_txtk).setOnClickListener(new SettingsClickListener(dialog, 2));
        dialog.show();
    }

    /** 新建歌单 */
    public static void onMineClick(WodeFragment fragment) {
        fragment.toClass(EditActivity.class);
    }

    /** A playlist opens as a song list under its name. */
    public static void onMineItemClick(WodeFragment fragment, int position) {
        Bundle bundle = new Bundle();
        // position must lie within playlists; only the name travels, under the key "title".
        bundle.putString("title", fragment.playlists.get(position).getName());
        fragment.toClass(ListDataActivity.class, bundle);
    }

    /** The playlist's options: delete it, or edit it. */
    public static void onMineItemChildClick(WodeFragment fragment, View view, int position) {
        AudioListController controller = new AudioListController(fragment.mContext, true);
        // The callback keeps the position and the current playlists list; the dialog shown next
        // comes from the controller's data field.
        controller.extra = new PlaylistCallback(position, fragment, fragment.playlists);
        ((Dialog) controller.data).show();
    }

    public static Context getFragmentContext(WodeFragment fragment) {
        // Unlike the two below, this asks the fragment for its context instead of returning
        // mContext.
        return fragment.getContext();
    }

    public static Context getToastContext(WodeFragment fragment) {
        return fragment.mContext;
    }

    public static Context getIntentContext(WodeFragment fragment) {
        return fragment.mContext;
    }
}
