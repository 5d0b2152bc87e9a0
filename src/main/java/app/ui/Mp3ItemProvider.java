package app.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.bean.Mp3Bean;

import app.media.AudioPlayer;
import grid.RecyclerAdapter;

/**
 * Single-layout version of Mp3Adapter's style 0, without selection. Callers set playing and
 * playingIndex; this class only reads them.
 */
public final class Mp3ItemProvider extends RecyclerAdapter {
    public final AudioPlayer player;
    public boolean playing = false;
    public int playingIndex = -1;

    public Mp3ItemProvider() {
        super(2131427815, null);
        player = AudioPlayer.getInstance(LCAppcation.instance);
        addChildClickViewIds(2131231321, 2131231313);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Mp3Bean mp3Bean = (Mp3Bean) obj;
        // Equal beans resolve to the first match. A bean absent from data leaves the row unbound.
        int indexOf = this.data.indexOf(mp3Bean);
        if (indexOf != -1) {
            baseViewHolder.setText(2131232480, mp3Bean.getName());
            // A null, empty or "<unknown>" singer shows the fallback label.
            baseViewHolder.setText(2131232467, (mp3Bean.getSinger() == null || mp3Bean.getSinger().isEmpty() || mp3Bean.getSinger().equals("<unknown>")) ? "未知歌手" : mp3Bean.getSinger());
            ImageView imageView = (ImageView) baseViewHolder.getView(2131231313);
            if (indexOf == this.playingIndex) {
                imageView.setImageResource(this.playing ? 2131623962 : 2131623940);
            } else {
                imageView.setImageResource(2131623940);
            }
        }
    }
}
