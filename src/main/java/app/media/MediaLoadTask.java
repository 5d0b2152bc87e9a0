/*
 * Runs the two halves of a media scan. Mode 0 calls MediaScanner.scan on the thread that runs it,
 * then posts a mode 1 task to the main looper. Mode 1 points the fragment's songList at the
 * scanned songs, dismisses its dialog and refreshes its adapter. If scan throws, mode 0 instead
 * posts a main-thread task that dismisses the dialog and shows a short toast with the exception
 * message.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.music.LocalMusicFragment;
import grid.RecyclerAdapter;

import java.util.ArrayList;

public final class MediaLoadTask implements Runnable {
    public final int mode;
    public final MediaScanner owner;

    public MediaLoadTask(MediaScanner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MediaScanner scanner = this.owner;

                try {
                    scanner.scan();
                    // Fragment and adapter work must happen on the main thread, so the follow-up
                    // goes through a Handler bound to the main Looper.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new MediaLoadTask(scanner, 1));
                } catch (final Exception e) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> {
                        if (scanner.dialog != null) {
                            scanner.dialog.dissmiss();
                            Toast.makeText(scanner.dialog.mContext, "扫描失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                return;
            }
            default: {
                MediaScanner scanner = this.owner;
                LocalMusicFragment dialog = scanner.dialog;

                if (dialog != null) {

                    // songList becomes the same list object as allSongs, which is final and
                    // cleared at the start of every scan, so a later scan changes this list in
                    // place.
                    ArrayList songs = dialog.songList = scanner.allSongs;


                    dialog.dissmiss();


                    RecyclerAdapter adapter = dialog.adapter;
                    if (adapter != null) {

                        adapter.setData(songs);
                        dialog.adapter.notifyDataSetChanged();
                    }

                }
                return;
            }
        }
    }
}
