package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.bean.PlaylistBean;

import grid.RecyclerAdapter;

public final class PlaylistItemProvider extends RecyclerAdapter {
    public boolean checkVisible = true;

    public PlaylistItemProvider() {
        super(2131427540, null);
        addChildClickViewIds(2131231321);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        PlaylistBean playlistBean = (PlaylistBean) obj;
        baseViewHolder.setText(2131232454, playlistBean.getName());
        // The count is followed by a fixed suffix.
        baseViewHolder.setText(2131232455, playlistBean.getSongCount() + "首");
        ImageView imageView = (ImageView) baseViewHolder.getView(2131231328);
        String coverUriStr = playlistBean.getCoverUriStr();
        // A null or empty cover falls back to a placeholder image.
        if (coverUriStr == null || coverUriStr.isEmpty()) {
            imageView.setImageResource(2131623957);
        } else {
            ImageLoader.loadRounded(LCAppcation.instance, coverUriStr, imageView, 20);
        }

        ((ImageView) baseViewHolder.getView(2131231321)).setVisibility(this.checkVisible ? View.VISIBLE : View.GONE);
    }
}
