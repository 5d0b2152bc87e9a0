package com.talvalix.djxxsingsong.bean;

import java.util.List;

/** The main song list loaded by the Home tab; null before it loads. */
public class MusicCache {
    private static List<MusicBean.DataBean> mainMusicList;

    public static List<MusicBean.DataBean> getMainMusicList() {
        return mainMusicList;
    }

    public static void setMainMusicList(List<MusicBean.DataBean> list) {
        mainMusicList = list;
    }
}
