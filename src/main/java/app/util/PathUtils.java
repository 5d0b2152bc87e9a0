package app.util;

/**
 * File paths of local songs.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** {folder, last part}: "/m/a/b.mp3" gives {"/m/a", "b.mp3"}; a path without '/' has folder "". */
    public static String[] splitPath(String path) {
        if (path == null) return new String[]{"", ""};
        int slash = path.lastIndexOf('/');
        return new String[]{slash < 0 ? "" : path.substring(0, slash), path.substring(slash + 1)};
    }
}
