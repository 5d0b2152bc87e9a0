/*
 * Saves one song's audio from its URL into the public Downloads folder on a background thread,
 * then reports the result on the main thread. RankingsActivity.saveCurrentSong shows a progress
 * dialog and starts the task. onPostExecute dismisses that dialog, shows a toast with the saved
 * path or a failure message, and records the download only on success. savedPath is written in
 * doInBackground and read afterwards in onPostExecute.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import app.media.DownloadRecords;
import com.talvalix.djxxsingsong.bean.MusicBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

// 下载音乐的AsyncTask
public final class DownloadMusicTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * The activity is held for the whole task; onPostExecute reads its progressDialog.
     */
    public final RankingsActivity activity;
    /**
     * Supplies both the file name (its title plus ".mp3", with slashes replaced) and the source
     * URL (getMusic).
     */
    public final MusicBean.DataBean song;
    public String savedPath;

    public DownloadMusicTask(RankingsActivity activity, MusicBean.DataBean song) {
        this.activity = activity;
        this.song = song;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // 生成文件名：歌名.mp3
            String fileName = (song.getTitle() + ".mp3").replace('/', '_').replace('\\', '_');

            // Downloads目录（需要写入权限）
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs();
            }

            File outputFile = new File(downloadsDir, fileName);
            // After canonicalisation the file must sit directly in Downloads; if the name resolves
            // anywhere else, the task returns false before opening any connection.
            if (!outputFile.getCanonicalFile().getParentFile().equals(downloadsDir.getCanonicalFile())) {
                return false;
            }
            // Set before the copy so the success toast can show where the file went.
            savedPath = outputFile.getAbsolutePath();
            // 下载文件
            URL url = new URL(song.getMusic());
            // Both streams are closed however the copy ends.
            try (InputStream is = url.openStream();
                 FileOutputStream fos = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[8192];
                int len;
                // read returns -1 at end of stream, which ends the loop; each write copies at most
                // 8192 bytes.
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, from a bad URL to a write error, turns into false; bytes already
            // written stay on disk.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Read from the activity because saveCurrentSong creates the dialog just before starting
        // this task.
        Dialog dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        if (success) {
            Toast.makeText(activity, "保存成功：" + savedPath, Toast.LENGTH_LONG).show();

            // 记录下载记录
            DownloadRecords.addDownloadRecord(activity, song);
        } else {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
