/*
 * Reads music rows from the Android MediaStore and groups them in memory by artist, album, genre,
 * year and folder for LocalMusicFragment. startScan shows the fragment's dialog and runs a
 * MediaLoadTask on a new thread, which calls scan. scan clears every collection and walks the
 * cursor to fill the grouping maps. It then derives the display lists through buildAlbums,
 * buildGenres and buildFolders, and replaces the stored database rows with the new song list. The
 * collections are plain fields that the main-thread half of MediaLoadTask reads after scan
 * returns.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.music.LocalMusicFragment;
import app.util.PathUtils;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.bean.AlbumBean;
import com.talvalix.djxxsingsong.bean.GenreBean;
import com.talvalix.djxxsingsong.bean.Mp3Bean;
import com.talvalix.djxxsingsong.bean.MyMusicDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MediaScanner {
    /**
     * Every Mp3Bean from the last scan, in cursor order; this is the list written to the database.
     */
    public final ArrayList allSongs;
    public final ArrayList albums;
    /**
     * Not final because scan replaces it with a new list built from artistSongs keys, so a
     * reference taken before a scan keeps the old names.
     */
    public ArrayList artistNames;
    /**
     * Normalized artist name (see normalizeArtist) mapped to that artist's songs.
     */
    public final HashMap artistSongs;
    public final LocalMusicFragment dialog;
    public final ArrayList folderNames;
    /**
     * Keyed by element 0 of PathUtils.splitPath on each song's path; buildFolders derives display
     * names from these keys.
     */
    public final HashMap folderSongs;
    public final ArrayList genres;
    /**
     * scan gives every song the genre 未知流派, so this map ends up with at most that single key.
     */
    public final HashMap genreSongs;
    public final ContentResolver contentResolver;
    public ArrayList yearNames;
    public final HashMap yearSongs;

    public MediaScanner(LocalMusicFragment localMusicFragment) {
        this.allSongs = new ArrayList();
        this.albums = new ArrayList();
        this.artistNames = new ArrayList();
        this.artistSongs = new HashMap();
        this.genres = new ArrayList();
        this.genreSongs = new HashMap();
        this.yearNames = new ArrayList();
        this.yearSongs = new HashMap();
        this.folderNames = new ArrayList();
        this.folderSongs = new HashMap();
        this.dialog = localMusicFragment;
        this.contentResolver = LCAppcation.instance.getContentResolver();
    }

    /**
     * Null, blank or the MediaStore value <unknown> becomes 未知艺术家. Otherwise all whitespace is
     * removed, not just trimmed: " The  Band " becomes "TheBand", so artists that differ only in
     * spacing share one key.
     */
    public static String normalizeArtist(String name) {
        return name != null && !name.trim().isEmpty() && !name.equals("<unknown>") ? name.trim().replaceAll("\\s+", "") : "未知艺术家";
    }

    /**
     * Keys have the form album_artist and are split at the last underscore, so "Live_At_Home_Band"
     * gives album "Live_At_Home" and artist "Band". Every key must also be in albumToCoverId,
     * because unboxing a missing entry throws. scan fills both maps together.
     */
    public final void buildAlbums(HashMap albumToSongs, HashMap albumToCoverId) {
        for(Map.Entry<String, List> entry : (Set<Map.Entry>)albumToSongs.entrySet()) {
            String key = (String)entry.getKey();
            List list = (List)entry.getValue();
            long coverId = (Long)albumToCoverId.get(key);
            String[] parts = key.split("_(?=[^_]*$)");
            String albumName = parts[0];
            String artistName = parts.length > 1 ? parts[1] : "未知歌手";
            AlbumBean albumBean = new AlbumBean(albumName, artistName, coverId, list);
            this.albums.add(albumBean);
        }

    }

    /**
     * Takes element 1 of PathUtils.splitPath for each folder key as its name. Because folderSongs
     * is a HashMap, the names come out in no defined order, except that 未知文件夹 is held back and
     * appended last.
     */
    public final void buildFolders() {
        HashMap<String, String> map = new HashMap();
        boolean isUnknownFile = false;

        for(Map.Entry<String, List> entry : (Set<Map.Entry>)this.folderSongs.entrySet()) {
            String folderPath = (String)entry.getKey();
            String fileName = PathUtils.splitPath(folderPath)[1];
            // A null or blank name falls back to 未知文件夹; the flag records that it was seen, so it
            // is added once after the loop however many folders hit this case.
            if (fileName == null || fileName.trim().isEmpty()) {
                fileName = "未知文件夹";
            } else {
                fileName = fileName.trim();
            }

            if (fileName != null && !fileName.trim().isEmpty()) {
                map.put(folderPath, fileName);
                if (fileName.equals("未知文件夹")) {
                    isUnknownFile = true;
                    continue;
                }

                this.folderNames.add(fileName);
            }
        }

        if (isUnknownFile) {
            this.folderNames.add("未知文件夹");
        }

        // Copying through a LinkedHashSet drops repeated names while keeping first-seen order, so
        // two different paths both ending in Music leave a single Music entry.
        LinkedHashSet linkedHashSet = new LinkedHashSet(this.folderNames);
        this.folderNames.clear();
        this.folderNames.addAll(linkedHashSet);
    }

    /**
     * Builds one GenreBean per genreSongs entry in HashMap order, then moves the 未知流派 bean to the
     * end: removeIf drops every bean with that name and a fresh bean is appended with the same
     * song list.
     */
    public final void buildGenres() {
        this.genres.clear();
        HashMap genreSongs = this.genreSongs;

        for(Map.Entry<String, List> entry : (Set<Map.Entry>)genreSongs.entrySet()) {
            String genreName = (String)entry.getKey();
            List genreSongList = (List)entry.getValue();
            GenreBean genreBean = new GenreBean(genreName, genreSongList);
            this.genres.add(genreBean);
        }

        boolean hasUnknown = this.genres.stream().anyMatch(new GenrePredicate(0));
        if (hasUnknown) {

            List unknownSongs = (List)genreSongs.get("未知流派");
            this.genres.removeIf(new GenrePredicate(1));
            GenreBean unknownBean = new GenreBean("未知流派", unknownSongs);
            this.genres.add(unknownBean);
        }

    }

    public final void scan() {
        // Every collection is emptied first, so repeated scans replace results instead of adding
        // to them.
        this.allSongs.clear();
        this.albums.clear();
        this.artistNames.clear();
        this.artistSongs.clear();
        this.genres.clear();
        this.genreSongs.clear();
        this.yearNames.clear();
        this.yearSongs.clear();
        this.folderNames.clear();
        this.folderSongs.clear();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[]{"_id", "_display_name", "artist", "_data", "duration", "_size", "album_id", "album", "track", "year", "mime_type"};
        // Keeps only rows flagged as music that last longer than 1000 ms, so clips of a second or
        // less are skipped.
        String selection = "is_music = 1 AND duration > 1000";
        Cursor cursor = this.contentResolver.query(uri, projection, selection, null, null);

        HashMap albumToSongs = new HashMap();
        HashMap albumToCoverId = new HashMap();

        try {
            // If the query returns null or no rows, the collections stay empty and the database is
            // left as it was, because the build and save steps sit inside this branch.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int IdIndex = cursor.getColumnIndex("_id");
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    int artistIndex = cursor.getColumnIndex("artist");
                    int pathIndex = cursor.getColumnIndex("_data");
                    int durationIndex = cursor.getColumnIndex("duration");
                    int sizeIndex = cursor.getColumnIndex("_size");
                    int albumIdIndex = cursor.getColumnIndex("album_id");
                    int albumNameIndex = cursor.getColumnIndex("album");
                    int yearIndex = cursor.getColumnIndex("year");
                    int trackNumberIndex = cursor.getColumnIndex("track");
                    int mimeTypeIndex = cursor.getColumnIndex("mime_type");

                    // Only the id, display name and artist columns are checked for presence; the
                    // other indexes are used as returned.
                    if (IdIndex != -1 && nameIndex != -1 && artistIndex != -1) {
                        long id = cursor.getLong(IdIndex);
                        String title = cursor.getString(nameIndex);
                        String artist = cursor.getString(artistIndex);
                        String data = cursor.getString(pathIndex);
                        long duration = cursor.getLong(durationIndex);
                        long size = cursor.getLong(sizeIndex);
                        long albumId = cursor.getLong(albumIdIndex);
                        String album = cursor.getString(albumNameIndex);
                        int year = cursor.getInt(yearIndex);
                        int trackNumber = cursor.getInt(trackNumberIndex);
                        String mimeType = cursor.getString(mimeTypeIndex);
                        // createDate falls back to 未知年份 only when the year column is null, while
                        // the grouping key below also treats 0 or less as unknown, so the two can
                        // differ for a stored year of 0.
                        String createDate = cursor.getString(yearIndex) == null ? "未知年份" : cursor.getString(yearIndex);

                        // From Android 10 the _data column can be null; a content URI built from
                        // the row id is then used as the path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && data == null) {
                            Uri fullUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                            data = fullUri.toString();
                        }

                        String fileType = "未知类型";


                        // The type is the upper-cased text after the last dot: "/music/song.flac"
                        // gives "FLAC". No dot, or a dot at the very end, leaves 未知类型.
                        if (data != null && !data.isEmpty()) {
                            int dotIndex = data.lastIndexOf(".");
                            if (dotIndex != -1 && dotIndex < data.length() - 1) {
                                fileType = data.substring(dotIndex + 1).toUpperCase();
                            }
                        }


                        // Used only when the path gave no type: mime "audio/mpeg" splits into two
                        // parts and gives "MPEG"; any value without exactly one slash leaves 未知类型.
                        if (fileType.equals("未知类型") && mimeType != null && !mimeType.isEmpty()) {
                            String[] parts = mimeType.split("/");
                            if (parts.length == 2) {
                                fileType = parts[1].toUpperCase();
                            }
                        }

                        String idStr = String.valueOf(id);
                        Mp3Bean mp3 = new Mp3Bean(title, artist, data, duration, size);
                        mp3.setAlbumId(albumId);
                        mp3.setAlbumName(album);
                        // The MediaStore row id is kept on the bean as a string through
                        // setSoundButterfly.
                        mp3.setSoundButterfly(idStr);
                        mp3.setTrackNumber(trackNumber);
                        // Genre is not among the queried columns, so every song goes under 未知流派.
                        mp3.setGenre("未知流派");
                        mp3.setYear(createDate);
                        mp3.setFileType(fileType);
                        this.allSongs.add(mp3);
                        String singer = normalizeArtist(artist);
                        artistSongs.putIfAbsent(singer, new ArrayList());
                        ((List) artistSongs.get(singer)).add(mp3);
                        String albumName = album == null || album.isEmpty() ? "未知专辑" : album;
                        // buildAlbums later splits this key at its last underscore. Normalized
                        // artists have no whitespace but may contain underscores: album "Hits" by
                        // "A_B" gives "Hits_A_B", read back as album "Hits_A" and artist "B".
                        String singerAlbumKey = albumName + "_" + normalizeArtist(artist);
                        albumToSongs.putIfAbsent(singerAlbumKey, new ArrayList());
                        ((List) albumToSongs.get(singerAlbumKey)).add(mp3);
                        // putIfAbsent keeps the album id of the first song seen for the key as the
                        // album's cover id, and fills this map for every key of albumToSongs,
                        // which buildAlbums needs.
                        albumToCoverId.putIfAbsent(singerAlbumKey, albumId);
                        genreSongs.putIfAbsent("未知流派", new ArrayList());
                        ((List) genreSongs.get("未知流派")).add(mp3);
                        // Year 0 or below, such as 0 for a missing year, groups under 未知年份; other
                        // years use their decimal text, for example 1999 becomes "1999".
                        String yearx = year <= 0 ? "未知年份" : String.valueOf(year);
                        yearSongs.putIfAbsent(yearx, new ArrayList());
                        ((List) yearSongs.get(yearx)).add(mp3);
                        String folder = PathUtils.splitPath(data)[0];
                        folderSongs.putIfAbsent(folder, new ArrayList());
                        ((List) folderSongs.get(folder)).add(mp3);
                    }
                } while (cursor.moveToNext());

                buildAlbums(albumToSongs, albumToCoverId);
                // HashMap keys have no defined order; the only ordering applied is moving 未知艺术家 to
                // the end, and the same is done for 未知年份 below.
                this.artistNames = new ArrayList(artistSongs.keySet());
                if (artistNames.contains("未知艺术家")) {
                    artistNames.remove("未知艺术家");
                    artistNames.add("未知艺术家");
                }

                buildGenres();
                yearNames = new ArrayList(yearSongs.keySet());
                if (yearNames.contains("未知年份")) {
                    yearNames.remove("未知年份");
                    yearNames.add("未知年份");
                }

                buildFolders();
                MyMusicDao dao = LCAppcation.instance.database.musicDao();
                // Stored songs are replaced wholesale: all rows are deleted, then the whole new
                // list is inserted.
                dao.deleteAllMp3();
                dao.insertMp3List(allSongs);
                int totalSongs = allSongs.size();
                int totalAlbums = albums.size();
                int totalArtists = artistNames.size();
                int artistSongCount = artistSongs.size();
                return;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

    }

    /**
     * Shows the dialog on the calling thread, which must be the main thread for UI work, and runs
     * the scan itself on a new thread so the query does not block the UI.
     */
    public final void startScan() {
        if (dialog != null) {
            dialog.showDialog();
        }

        Thread thread = new Thread(new MediaLoadTask(this, 0));
        thread.start();
    }
}
