package paths;

/** The default trace path that RunnableTask's network check is recorded under. */
public final class PathUtil {
    public static String getDefault() {
        return "network";
    }
}
