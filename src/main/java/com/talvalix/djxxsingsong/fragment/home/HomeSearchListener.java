package com.talvalix.djxxsingsong.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean;
import grid.RecyclerAdapter;
import app.listener.ItemChildClickListener;
import app.player2.AddToPlaylistDialog;
import app.player2.CloseCallback;
import app.player2.PlayerActionCallback;
import app.player2.PlayerSheetDialog;
import app.player2.PlaylistListener;
import app.player2.RefreshCallback;
import util.ToastUtil;

public final class HomeSearchListener implements ItemChildClickListener, PlayerActionCallback, RefreshCallback, CloseCallback {

    public final HomeSearchActivity activity;

    public HomeSearchListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(RecyclerAdapter adapter, View view, int position) {
        int code = HomeSearchActivity.code;
        int viewId = view.getId();
        if (viewId == R.id.im_play) {
            // 跳转到播放页（携带当前列表）
            Bundle bundle = new Bundle();
            bundle.putSerializable("music_list", activity.songs);
            bundle.putInt("current_position", position);
            activity.toClass(PlayActivity.class, bundle);
            activity.finish();
        } else {
            // 弹出歌曲操作面板
            activity.currentSong = (MusicBean.DataBean) activity.songs.get(position);

            PlayerSheetDialog sheet = new PlayerSheetDialog(activity);
            sheet.bindSong(activity.currentSong.getTitle(), activity.currentSong.getSinger(), activity.currentSong.getCover());
            sheet.currentSong = activity.currentSong;
            sheet.refreshFavorite();
            sheet.dismissCallback = new HomeSearchListener(activity);
            sheet.playlistSheet = new androidx.media3.common.h_2(activity, position, 3);
            sheet.refreshCallback = new HomeSearchListener(activity);
            sheet.closeCallback = new HomeSearchListener(activity);
            sheet.show();
        }
    }


    @Override
    public void onAction() {
        if (activity.player.isPlaying()) {
            activity.player.pause();
        } else {
            activity.player.resume();
        }
    }

    @Override
    public void refresh() {
        // 确保目标歌曲和音频源有效
        if (activity.currentSong == null || activity.currentSong.getMusic() == null) {
            ToastUtil.show("当前歌曲无效，无法添加到下一首");
            return;
        }

        activity.player.enqueue(activity.currentSong);
        ToastUtil.show("已将《" + activity.currentSong.getTitle() + "》添加到下一首播放");
    }

    @Override
    public void close() {
        int code = HomeSearchActivity.code;

        //设置歌单表
        PlaylistListener listener = new SearchPlaylistCallback(activity);

        AddToPlaylistDialog dialog = new AddToPlaylistDialog(activity, activity.currentSong);
        dialog.setOnShowListener(new DialogOnShowListener(dialog, 0));

        dialog.playlistListener = listener;
        dialog.show();
    }

}
