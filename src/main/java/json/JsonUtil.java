package json;

import com.google.gson.Gson;

/** The app's JSON writer (Gson); request bodies and stored lists go through it. */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
