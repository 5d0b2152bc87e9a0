/*
 * Downloads one song's audio URL into the public Downloads folder on a background thread, then
 * reports the outcome on the screen that started it. doInBackground writes the file and records
 * its path in savedPath. onPostExecute runs after it: it closes the activity's progress dialog,
 * shows a toast, and logs a download record only on success.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.talvalix.djxxsingsong.bean.MusicBean;
import app.media.DownloadRecords;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public final class DownloadSongTask extends AsyncTask {
    public final PlayActivity activity;
    public final MusicBean.DataBean song;
    /**
     * Set just before the transfer starts; only the success toast shows it.
     */
    public String savedPath;

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        try {
            String fileName = this.song.getTitle() + ".mp3";
            File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!publicDirectory.exists()) {
                publicDirectory.mkdirs();
            }
            File file = new File(publicDirectory, fileName);
            // Rejects a title that resolves outside Downloads. For example, a title of "../x"
            // gives a canonical path that no longer starts with the folder path plus a separator.
            if (!file.getCanonicalPath().startsWith(publicDirectory.getCanonicalPath() + File.separator)) {
                return Boolean.FALSE;
            }
            this.savedPath = file.getAbsolutePath();
            // Both streams are closed however the transfer ends.
            try (InputStream openStream = new URL(this.song.getMusic()).openStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = openStream.read(buffer);
                    // read returns -1 at end of stream; a result of zero is also treated as the
                    // end.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from a malformed URL to a write error, becomes FALSE, so onPostExecute
            // shows the failure toast.
            return Boolean.FALSE;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        // doInBackground returns a Boolean on every path, so this cast and the unboxing below
        // never see null.
        Boolean success = (Boolean) result;
        PlayActivity playActivity = this.activity;
        Dialog dialog = playActivity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            playActivity.progressDialog.dismiss();
        }
        if (success.booleanValue()) {
            Toast.makeText(playActivity, "保存成功：" + this.savedPath, Toast.LENGTH_LONG).show();
            // Only successful saves are added to the download records.
            DownloadRecords.addDownloadRecord(playActivity, this.song);
            return;
        }
        Toast.makeText(playActivity, "保存失败", Toast.LENGTH_SHORT).show();
    }

    public DownloadSongTask(PlayActivity playActivity, MusicBean.DataBean dataBean) {
        this.activity = playActivity;
        this.song = dataBean;
    }
}
