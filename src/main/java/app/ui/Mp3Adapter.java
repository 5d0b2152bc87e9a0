/*
 * Lists local audio files with a play icon and a selection icon in one of two row layouts, and
 * drives the shared AudioPlayer when rows are tapped. The adapter mirrors the player in
 * playingIndex and playing: playSong changes the player and the mirror together, syncState pulls
 * the mirror back from the player, and convert reads the mirror to pick icons. Selection is a list
 * of row positions; toggleSelect updates it and reports the count to the listener, and
 * getSelectedSongs turns it back into songs.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.media.AudioPlayer;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.djxxsingsong.bean.Mp3Bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import grid.RecyclerAdapter;
import com.talvalix.djxxsingsong.R;

public final class Mp3Adapter extends RecyclerAdapter {
    /**
     * True while the row at playingIndex should show the playing icon; it has no effect while
     * playingIndex is -1.
     */
    public boolean playing = false;
    public final AudioPlayer player;
    /**
     * Row position of the song last handed to the player, or -1 before anything has been played.
     */
    public int playingIndex = -1;
    /**
     * Holds boxed Integer positions, not songs, so entries refer to rows by index;
     * getSelectedSongs skips any that fall outside the current data.
     */
    public final ArrayList selected = new ArrayList();
    public final int mode;
    public SelectionListener listener;

    public Mp3Adapter(FragmentActivity activity, int style) {
        super(R.layout.play_list_item, null);
        this.player = AudioPlayer.getInstance(activity);
        this.mode = style;
        // Registers iv_xz, iv_bf, iv_gd and iv_bf01 for child-click callbacks, which go to
        // whatever listener the host sets.
        addChildClickViewIds(R.id.iv_xz, R.id.iv_bf, R.id.iv_gd, R.id.iv_bf01);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Mp3Bean mp3Bean = (Mp3Bean) obj;
        // The position comes from searching data with equals. With duplicate songs the first
        // match's play and selection state is shown, and a bean that is not in data leaves the row
        // unbound.
        int indexOf = this.data.indexOf(mp3Bean);
        if (indexOf != -1) {
            RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.relative01);
            RelativeLayout relativeLayout2 = (RelativeLayout) baseViewHolder.getView(R.id.relative02);
            // Mode 0 uses the relative01 section with tv_title, tv_singer and iv_bf; any other
            // mode uses relative02 with tv_name, tv_singer01 and iv_bf01.
            int i = this.mode;
            if (i == 0) {
                relativeLayout.setVisibility(View.VISIBLE);
                relativeLayout2.setVisibility(View.GONE);
            } else {
                relativeLayout.setVisibility(View.GONE);
                relativeLayout2.setVisibility(View.VISIBLE);
            }
            if (i == 0) {
                baseViewHolder.setText(R.id.tv_title, mp3Bean.getName());
                // A null, empty or literal "<unknown>" singer is replaced by a fixed fallback
                // label.
                baseViewHolder.setText(R.id.tv_singer, (mp3Bean.getSinger() == null || mp3Bean.getSinger().isEmpty() || mp3Bean.getSinger().equals("<unknown>")) ? "未知歌手" : mp3Bean.getSinger());
            } else {
                baseViewHolder.setText(R.id.tv_name, mp3Bean.getName());
                baseViewHolder.setText(R.id.tv_singer01, (mp3Bean.getSinger() == null || mp3Bean.getSinger().isEmpty() || mp3Bean.getSinger().equals("<unknown>")) ? "未知歌手" : mp3Bean.getSinger());
            }
            ImageView imageView = (ImageView) baseViewHolder.getView(i == 0 ? R.id.iv_bf : R.id.iv_bf01);
            // Only the playing row gets the start icon, and only while playing is true; a paused
            // current row and every other row get the stop icon.
            if (indexOf == this.playingIndex) {
                imageView.setImageResource(this.playing ? R.mipmap.img_home_play_start : R.mipmap.ic_stop);
            } else {
                imageView.setImageResource(R.mipmap.ic_stop);
            }
            ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.iv_xz);
            // contains compares boxed Integers with equals, so the position is wrapped to match
            // the entries that toggleSelect added.
            if (this.selected.contains(Integer.valueOf(indexOf))) {
                imageView2.setImageResource(R.mipmap.img_local_xz_u);
            } else {
                imageView2.setImageResource(R.mipmap.img_local_xz);
            }
        }
    }

    /**
     * Returns songs in the order they were selected, not in list order; selecting rows 4 and then
     * 1 yields the song at 4 followed by the song at 1.
     */
    public final ArrayList getSelectedSongs() {
        ArrayList arrayList = new ArrayList();
        Iterator it = selected.iterator();
        while (it.hasNext()) {
            int intValue = ((Integer) it.next()).intValue();
            if (intValue >= 0 && intValue < this.data.size()) {
                arrayList.add((Mp3Bean) this.data.get(intValue));
            }
        }
        return arrayList;
    }

    /**
     * Tapping the current row toggles between pause and resume. Tapping another row points the
     * player at this list and position and starts the new path. The old row and the new row are
     * both redrawn so their icons update.
     */
    public final void playSong(int i, List list) {
        // A null or empty list, or an index past its end, leaves the player and the adapter
        // unchanged.
        if (list == null || list.isEmpty() || i >= list.size()) {
            return;
        }
        int previousIndex = this.playingIndex;
        String path = ((Mp3Bean) list.get(i)).getPath();
        AudioPlayer audioPlayer = this.player;
        // Whether the row is the same is judged by the adapter's playingIndex, not by the player's
        // own currentIndex.
        if (i == previousIndex) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
                this.playing = false;
            } else {
                audioPlayer.resume();
                this.playing = true;
            }
        } else {
            this.playingIndex = i;
            audioPlayer.setCurrentPosition(i);
            // The player gets the same list object that was passed in, so the adapter's caller and
            // the player share it.
            audioPlayer.playlist = list;
            Log.d("AudioManager_Play", "全局播放列表已更新，数量：" + list.size());
            audioPlayer.playLocalPath(path);
            this.playing = true;
        }
        // With previousIndex 2 and i 5, rows 2 and 5 are refreshed; on the first play only row i
        // is refreshed.
        if (previousIndex != -1) {
            notifyItemChanged(previousIndex);
        }
        notifyItemChanged(i);
    }

    /**
     * Copies the player's playing flag and current index into the adapter and redraws all rows,
     * but only when either of them differs, which avoids needless full refreshes.
     */
    public final void syncState() {
        AudioPlayer audioPlayer = this.player;
        boolean isPlaying = audioPlayer.isPlaying();
        int currentIndex = audioPlayer.currentIndex;
        if (isPlaying == this.playing && currentIndex == this.playingIndex) {
            return;
        }
        this.playing = isPlaying;
        this.playingIndex = currentIndex;
        notifyDataSetChanged();
    }

    /**
     * Adds the position if it is absent and removes it if present. remove gets the Integer object,
     * so it removes by value and not by index.
     */
    public final void toggleSelect(int i) {
        ArrayList arrayList = selected;
        Integer position = Integer.valueOf(i);
        if (arrayList.contains(position)) {
            arrayList.remove(position);
        } else {
            arrayList.add(position);
        }
        notifyItemChanged(i);
        // After each toggle the listener gets the new selection size; with a null listener the
        // callback is skipped.
        SelectionListener callback = listener;
        if (callback != null) {
            callback.onSelectionChanged(arrayList.size());
        }
    }
}
