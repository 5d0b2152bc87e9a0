/*
 * Binds local audio rows with title, singer and a play-state icon. The icon depends on
 * playingIndex and playing, which nothing in this class updates, so callers must keep them in step
 * with the shared AudioPlayer.
 */
package app.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.bean.Mp3Bean;

import app.media.AudioPlayer;
import grid.RecyclerAdapter;
import com.talvalix.djxxsingsong.R;

public final class Mp3ItemProvider extends RecyclerAdapter {
    public final AudioPlayer player;
    public boolean playing = false;
    public int playingIndex = -1;

    public Mp3ItemProvider() {
        super(R.layout.works_item_layout, null);
        // The player instance is obtained with the application instance as context.
        player = AudioPlayer.getInstance(LCAppcation.instance);
        addChildClickViewIds(R.id.iv_gd, R.id.iv_bf);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Mp3Bean mp3Bean = (Mp3Bean) obj;
        // The index is found with equals, so the first equal bean's position is compared with
        // playingIndex; beans that are not in data are left unbound.
        int indexOf = this.data.indexOf(mp3Bean);
        if (indexOf != -1) {
            baseViewHolder.setText(R.id.tv_title, mp3Bean.getName());
            // A null, empty or "<unknown>" singer falls back to a fixed label.
            baseViewHolder.setText(R.id.tv_singer, (mp3Bean.getSinger() == null || mp3Bean.getSinger().isEmpty() || mp3Bean.getSinger().equals("<unknown>")) ? "未知歌手" : mp3Bean.getSinger());
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_bf);
            if (indexOf == this.playingIndex) {
                imageView.setImageResource(this.playing ? R.mipmap.img_home_play_start : R.mipmap.ic_stop);
            } else {
                imageView.setImageResource(R.mipmap.ic_stop);
            }
        }
    }
}
