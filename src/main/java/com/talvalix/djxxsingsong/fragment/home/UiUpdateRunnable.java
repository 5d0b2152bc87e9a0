/*
 * Applies one player event to the screen that produced it, choosing the branch by type. Type 0
 * updates the home fragment, type 1 the play activity, type 2 the ranking activity, and any other
 * value the player tab fragment. target is cast to match the type, so the type and the target
 * object must agree.
 */
package com.talvalix.djxxsingsong.fragment.home;

import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.databinding.ActivityRankingsBinding;
import app.playertab.PlayerFragment;

public final class UiUpdateRunnable implements Runnable {
    /**
     * Holds a HomeSongListener, PlayActivity, RankingsSongListener or PlayerFragment, depending on
     * type.
     */
    public final Object target;
    public final MusicBean.DataBean bean;
    public final boolean isPlaying;
    public final int type;

    public UiUpdateRunnable(Object listener, MusicBean.DataBean bean,boolean isPlaying,int type) {
        this.type = type;
        this.target = listener;
        this.bean = bean;
        this.isPlaying = isPlaying;
    }

    @Override
    public void run() {
        switch (type){
            case 0:
                HomeSongListener listener = ((HomeSongListener)target);
                // A null song leaves the home screen unchanged.
                if (bean == null) return;

                listener.host.currentSong = bean;
                int iconRes = isPlaying ? R.mipmap.img_home_play_start : R.mipmap.ic_stop;
                listener.host.showCurrentSong(bean);
                listener.host.playPauseButton.setImageResource(iconRes);
                // 刷新列表
                if (listener.host.gridAdapter != null) {
                    listener.host.gridAdapter.notifyItemRangeChanged(0,listener.host.gridAdapter.getItemCount());
                }
                break;
            case 1:
                PlayActivity.updatePlayState(((PlayActivity)target), bean, isPlaying);
                break;
            case 2:
                RankingsActivity activity = ((RankingsSongListener)target).activity;
                // Unlike the home branch, a null bean is stored here, clearing currentSong.
                activity.currentSong = bean;
                boolean playingFromList = false;
                // The playing icon needs both a playing state and a song found in this screen's
                // list; for example, a playing song that isn't in musicList still shows ic_stop.
                if (isPlaying && bean != null) {
                    if(activity.musicList != null) {
                        playingFromList = activity.musicList.contains(bean);
                    }
                }
                // Null-checks the header button before setting its icon through the matching
                // accessor.
                if (((ActivityRankingsBinding) RankingsActivity.bindingOf(activity)).ivActivityBf != null) {
                    if (playingFromList) {
                        ((ActivityRankingsBinding) RankingsActivity.bindingForPlay(activity)).ivActivityBf.setImageResource(R.mipmap.img_home_play_start);
                    } else {
                        ((ActivityRankingsBinding) RankingsActivity.bindingForFavorite(activity)).ivActivityBf.setImageResource(R.mipmap.ic_stop);
                    }
                }
                if (activity.adapter != null) {
                    activity.adapter.notifyItemRangeChanged(0, activity.adapter.getItemCount());
                }
                break;
            default:
                PlayerFragment fragment = (PlayerFragment) target;
                if (bean == null) return; // 空值直接返回

                // For any playlist source other than "lilv_fragment_list", the tab shows the
                // stopped icon and halts progress updates whatever isPlaying says.
                if (!"lilv_fragment_list".equals(fragment.playbackController.playlistSource)) {
                    fragment.playToggleButton.setImageResource(R.mipmap.img_home_play_stop);
                    // 停止定时更新
                    if (fragment.handler != null && fragment.progressRunnable != null) {
                        fragment.handler.removeCallbacks(fragment.progressRunnable);
                    }
                } else {
                    // 按播放状态切换图标
                    int icon = isPlaying ? R.mipmap.img_home_play_start : R.mipmap.img_home_play_stop;
                    fragment.playToggleButton.setImageResource(icon);

                    if (isPlaying) {
                        // 播放中：重新开始定时更新
                        fragment.scheduleProgressUpdate();
                    } else {
                        // 已暂停：停止定时更新
                        if (fragment.handler != null && fragment.progressRunnable != null) {
                            fragment.handler.removeCallbacks(fragment.progressRunnable);
                        }
                    }
                }
               break;
        }
    }
}
