package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoader;
import app.media.MusicPlayerManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.bean.MusicBean;

import grid.RecyclerAdapter;

public final class MusicItemProvider extends RecyclerAdapter {
    public final int mode;
    public final MusicPlayerManager player;

    /**
     * style 0 shows only the first button, 1 shows both. Other values change neither, so a
     * recycled row keeps its last visibility.
     */
    public MusicItemProvider(int style) {
        super(2131427538, null);
        this.mode = style;
        addChildClickViewIds(2131231313, 2131231321);
        player = MusicPlayerManager.getInstance();
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        MusicBean.DataBean dataBean = (MusicBean.DataBean) obj;
        ImageView imageView = (ImageView) baseViewHolder.getView(2131231313);
        ImageView imageView2 = (ImageView) baseViewHolder.getView(2131231321);
        int i = this.mode;
        if (i == 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.GONE);
        } else if (i == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
        }
        baseViewHolder.setText(2131232443, dataBean.getTitle());
        baseViewHolder.setText(2131232467, dataBean.getSinger());
        ImageView imageView3 = (ImageView) baseViewHolder.getView(2131231333);
        ImageLoader.loadRounded(LCAppcation.instance, dataBean.getCover(), imageView3, 20);

        // This is the same view as imageView; it carries the play/pause icon.
        ImageView imageView4 = (ImageView) baseViewHolder.getView(2131231313);
        MusicPlayerManager manager = this.player;
        MusicBean.DataBean currentBean = manager.getCurrentBean();
        // A row is current only when both music values are non-null and equal. Rows are matched by
        // music value, not by bean identity.
        boolean isCurrentPlaying = false;
        if (currentBean != null && dataBean.getMusic() != null) {
            isCurrentPlaying = dataBean.getMusic().equals(currentBean.getMusic());
        }
        // The current track shows the playing icon only while the player runs. When paused it
        // shows the same icon as every other row.
        if (isCurrentPlaying && manager.isPlaying()) {
            imageView4.setImageResource(2131623962);
        } else {
            imageView4.setImageResource(2131623940);
        }

    }
}
