/*
 * Saves one song's music URL to the public Downloads folder on a background thread, then on the
 * main thread closes the activity's progress dialog and toasts the path or the error.
 * doInBackground sets savedPath and error for onPostExecute to read. Only a completed copy
 * triggers the media-scan broadcast and the download record.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.talvalix.djxxsingsong.bean.MusicBean;
import app.media.DownloadRecords;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 下载音乐的异步任务
 */
public final class SearchMusicDownloadTask extends AsyncTask<Void, Void, Boolean> {
    public final HomeSearchActivity activity;
    public final MusicBean.DataBean song;
    public String savedPath; // 保存路径

    public SearchMusicDownloadTask(HomeSearchActivity activity, MusicBean.DataBean song) {
        this.activity = activity;
        this.song = song;
    }

    @Override
    protected final Boolean doInBackground(Void... voids) {
        try {
            String musicUrl = song.getMusic();
            // A null title becomes music_ followed by the current milliseconds; ".mp3" is added
            // below.
            String fileName = song.getTitle() != null ? song.getTitle() : "music_" + System.currentTimeMillis();

            // 保存到公共下载目录
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            File musicFile = new File(downloadDir, fileName + ".mp3");
            // Canonical paths resolve "..", so a title such as "../x" lands outside Downloads and
            // is refused before any file opens; the trailing separator keeps a sibling folder
            // whose name starts with Downloads from matching.
            String basePath = downloadDir.getCanonicalPath() + File.separator;
            if (!musicFile.getCanonicalPath().startsWith(basePath)) {
                throw new IOException("无效的文件名: " + fileName);
            }
            savedPath = musicFile.getAbsolutePath();

            // 下载文件流
            URL url = new URL(musicUrl);
            // 关闭流：无论复制成功或出错
            try (InputStream in = url.openStream();
                 FileOutputStream out = new FileOutputStream(savedPath)) {
                byte[] buffer = new byte[4096];
                int len;
                // read returns -1 at end of stream; only len bytes are written because a read may
                // fill part of the buffer.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }

                // 刷新输出流
                out.flush();
            }

            // 通知媒体库扫描新文件
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(new File(savedPath)));
            activity.sendBroadcast(scanIntent);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, the refused name included, returns false and keeps the exception for
            // the toast.
            error = e;
            return false;
        }
    }

    public Exception error; // 记录下载过程中的异常

    @Override
    protected final void onPostExecute(Boolean success) {
        // 关闭进度弹窗
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // success is never null, since doInBackground returns only true or false.
        if (success) {
            // 下载成功，提示用户
            Toast.makeText(activity, "音乐已保存至: " + savedPath, Toast.LENGTH_LONG).show();
            DownloadRecords.addDownloadRecord(activity, song); // 添加下载记录
        } else {
            // 下载失败，提示错误
            Toast.makeText(activity, "保存失败: " + (error != null ? error.getMessage() : "未知错误"), Toast.LENGTH_SHORT).show();
        }
    }
}
