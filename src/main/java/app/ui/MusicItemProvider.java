/*
 * Binds online music rows with title, singer, a rounded cover and a play icon. The icon's state is
 * read from the MusicPlayerManager singleton on each bind and is not stored in the adapter. The
 * mode set at construction decides whether the iv_gd button appears next to the play button.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoader;
import app.media.MusicPlayerManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.bean.MusicBean;

import grid.RecyclerAdapter;
import com.talvalix.djxxsingsong.R;

public final class MusicItemProvider extends RecyclerAdapter {
    public final int mode;
    public final MusicPlayerManager player;

    public MusicItemProvider(int style) {
        super(R.layout.home_adapter_layout, null);
        this.mode = style;
        addChildClickViewIds(R.id.iv_bf, R.id.iv_gd);
        player = MusicPlayerManager.getInstance();
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        MusicBean.DataBean dataBean = (MusicBean.DataBean) obj;
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_bf);
        ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.iv_gd);
        // Mode 0 hides iv_gd and mode 1 shows both views; any other value leaves visibility as the
        // reused view already had it.
        int i = this.mode;
        if (i == 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.GONE);
        } else if (i == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
        }
        baseViewHolder.setText(R.id.tv_name, dataBean.getTitle());
        baseViewHolder.setText(R.id.tv_singer, dataBean.getSinger());
        ImageView imageView3 = (ImageView) baseViewHolder.getView(R.id.iv_sing);
        // The cover is loaded with a rounding value of 20, using the application instance as
        // context.
        ImageLoader.loadRounded(LCAppcation.instance, dataBean.getCover(), imageView3, 20);

        ImageView imageView4 = (ImageView) baseViewHolder.getView(R.id.iv_bf);
        MusicPlayerManager manager = this.player;
        MusicBean.DataBean currentBean = manager.getCurrentBean();
        boolean isCurrentPlaying = false;
        // A row matches the current track when the getMusic values are equal, so two rows with the
        // same music value both count as current; a null music value on the row never matches.
        if (currentBean != null && dataBean.getMusic() != null) {
            isCurrentPlaying = dataBean.getMusic().equals(currentBean.getMusic());
        }
        // The start icon needs both a match and an active player, so while playback is paused
        // every row shows the stop icon.
        if (isCurrentPlaying && manager.isPlaying()) {
            imageView4.setImageResource(R.mipmap.img_home_play_start);
        } else {
            imageView4.setImageResource(R.mipmap.ic_stop);
        }

    }
}
