// Stand-in for the device's media store (a host part): serves MediaStore.Audio.Media rows for the audio files
// in one folder (system property media.folder). The tests and the start command register it under the
// authority "media"; it is not in the app's manifest.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, artist TEXT,"
                + " album TEXT, album_id INTEGER, _data TEXT, duration INTEGER, _size INTEGER, track INTEGER,"
                + " year INTEGER, mime_type TEXT, is_music INTEGER)");
        return true;
    }

    /** Reads the folder again on each query: files the host's audio system can read become rows. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        db.delete("audio", null, null);
        File[] files = new File(System.getProperty("media.folder", ".")).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                try {
                    AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
                    String name = file.getName();
                    ContentValues row = new ContentValues();
                    row.put("_display_name", name);
                    row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
                    row.put("artist", "<unknown>");
                    row.put("album", file.getParentFile().getName());
                    row.put("album_id", 1);
                    row.put("_data", file.getAbsolutePath());
                    row.put("duration", (long) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate()));
                    row.put("_size", file.length());
                    row.put("track", 0);
                    row.put("year", 0);
                    row.put("mime_type", "audio/" + format.getType().getExtension());
                    row.put("is_music", 1);
                    db.insert("audio", null, row);
                } catch (Exception notAudio) {
                    // not a file the media store would list
                }
            }
        }
        return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
