/*
 * Streams one song's audio from its URL into a file named after its filtered title.
 * PlayerFragment.saveCurrentSong shows a loading dialog and then starts this task. doInBackground
 * writes the file, stores its path in filePath and returns true or false. onPostExecute reads that
 * result and filePath back on the UI thread: it closes the fragment's dialog, shows a toast, and
 * on success records the download through the fragment.
 */
package app.playertab;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.talvalix.djxxsingsong.bean.MusicBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one song into the public Downloads folder in the background, then reports the result
 * on the UI thread.
 */
public final class SaveMusicTask extends AsyncTask {
    public final PlayerFragment player;
    public String filePath;
    public final MusicBean.DataBean music;

    public SaveMusicTask(PlayerFragment player, MusicBean.DataBean music) {
        this.player = player;
        this.music = music;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        String musicUrl = this.music.getMusic();

        try {
            // 获取歌曲名并过滤非法字符（可根据需要添加更多过滤规则）
            String title = this.music.getTitle().replaceAll("[^a-zA-Z0-9\\u4e00-\\u9fa5]", "");

            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!dir.exists()) dir.mkdirs();

            // 根据 URL 获取文件扩展名
            String extension = ".mp3";
            // The extension follows only the URL's ending, so any other ending, including a
            // trailing query string, is saved as .wav.
            if (musicUrl.endsWith(".mp3")) {
                extension = ".mp3";
            } else if (musicUrl.endsWith(".flac")) {
                extension = ".flac";
            } else if (musicUrl.endsWith(".m4a")) {
                extension = ".m4a";
            } else {
                extension = ".wav";  // 其他情况保存为 WAV 格式
            }

            File outFile = new File(dir, title + extension);
            // The path is stored here so that onPostExecute can show it in the success toast.
            filePath = outFile.getAbsolutePath();

            // Try-with-resources closes both streams whether the copy finishes or throws.
            try (InputStream in = new URL(musicUrl).openConnection().getInputStream();
                 FileOutputStream out = new FileOutputStream(outFile)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in this method ends up here, including a failed connection or a title
            // or URL that is null.
            return false;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // doInBackground returns only true or false, so the unboxing in the if below always gets a
        // value.
        Boolean saved = (Boolean) obj;
        PlayerFragment fragment = this.player;
        // The loading dialog is closed before either outcome is reported.
        try {
            // 关闭加载弹窗
            if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (saved) {
            Toast.makeText(
                    PlayerFragment.getSuccessToastContext(fragment),
                    "下载完成！\n已保存到：" + filePath,
                    Toast.LENGTH_LONG
            ).show();

            PlayerFragment.onDownloadFinished(fragment, music);
        } else {
            Context context = PlayerFragment.getFailureToastContext(fragment);
            Toast.makeText(context, "下载失败，请检查网络或链接", Toast.LENGTH_SHORT).show();
        }
    }
}
