/*
 * Binds a song row with title, singer and a rounded cover image. Unlike the other providers it
 * takes its layout and initial data from the caller and keeps no play state.
 */
package app.ui;

import android.widget.ImageView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.bean.MusicBean;

import java.util.List;

import grid.RecyclerAdapter;
import com.talvalix.djxxsingsong.R;

public final class SongItemProvider extends RecyclerAdapter {
    /**
     * The layout id and the list go straight to the base adapter.
     */
    public SongItemProvider(int i, List list) {
        super(i, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        MusicBean.DataBean dataBean = (MusicBean.DataBean) obj;
        baseViewHolder.setText(R.id.tv_name, dataBean.getTitle());
        baseViewHolder.setText(R.id.tv_singer, dataBean.getSinger());
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_sing);
        ImageLoader.loadRounded(LCAppcation.instance, dataBean.getCover(), imageView, 20);
    }
}
