/*
 * Callback for a chosen song, with a flag saying whether it plays.
 */
package app.media;

import com.talvalix.djxxsingsong.bean.MusicBean;

public interface PlayRequestListener {
    void onSongSelected(MusicBean.DataBean song, boolean playing);
}
