package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

/**
 * Stand-in for the app's backend (the real one can't be had), on the JDK's HttpServer. It answers the
 * app's requests from a data folder (stubs/backend-data): the song list from music/ (audio files named
 * "Singer - Title.wav" with a .lrc and a .png of the same name; songTime read from the audio), those
 * files for playback and download, the channel config from channel-config.properties, the latest
 * version from version.properties, the agreement pages from agreements/LINKFLAG.html. Version checks,
 * device reports, ad reports and feedback are appended as JSON lines to KIND.jsonl in the records folder.
 * Run: mvn -q compile exec:java -Dexec.mainClass=backend.StandInBackend -Dexec.arguments=PORT[,DATA[,RECORDS]],
 * then start the app with -Dbackend.url=http://127.0.0.1:PORT.
 */
public final class StandInBackend {

    private static final Gson GSON = new Gson();
    private final File data;
    private final File records;
    private HttpServer server;

    public StandInBackend(File data, File records) {
        this.data = data;
        this.records = records;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend-data");
        File records = new File(args.length > 2 ? args[2] : "target/backend-records");
        new StandInBackend(data, records).start(port);
        System.out.println("Stand-in backend on http://127.0.0.1:" + port + " serving " + data);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port, see port()). */
    public StandInBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/android-api/music/loadMusicList", ex -> json(ex, songList(ex)));
        server.createContext("/files/", this::file);
        server.createContext("/android-api/channel/config", ex -> json(ex, channelConfig()));
        server.createContext("/android-api/version/check", ex -> json(ex, versionCheck(ex)));
        server.createContext("/android-api/device/report", ex -> json(ex, record(ex, "device-report")));
        server.createContext("/android-api/ad/report", ex -> json(ex, record(ex, "ad-report")));
        server.createContext("/android-api/feedback/submit", ex -> json(ex, feedback(ex)));
        server.createContext("/android-api/agreement", this::agreement);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** MusicBean: code 0 and one song per audio file of music/, in name order. */
    private Map<String, Object> songList(HttpExchange ex) throws IOException {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/files/";
        List<Map<String, Object>> songs = new ArrayList<>();
        File[] files = new File(data, "music").listFiles((dir, name) -> name.endsWith(".wav"));
        Arrays.sort(files);
        for (File audio : files) {
            String stem = audio.getName().substring(0, audio.getName().length() - 4);
            int dash = stem.indexOf(" - ");
            File lrc = new File(audio.getParentFile(), stem + ".lrc");
            File cover = new File(audio.getParentFile(), stem + ".png");
            Map<String, Object> song = new LinkedHashMap<>();
            song.put("title", dash < 0 ? stem : stem.substring(dash + 3));
            song.put("singer", dash < 0 ? "" : stem.substring(0, dash));
            song.put("cover", cover.exists() ? base + encode(cover.getName()) : "");
            song.put("music", base + encode(audio.getName()));
            song.put("lrc", lrc.exists() ? new String(Files.readAllBytes(lrc.toPath()), StandardCharsets.UTF_8) : "");
            song.put("songTime", songTime(audio));
            songs.add(song);
        }
        Map<String, Object> bean = answer(0, "ok");
        bean.put("data", songs);
        return bean;
    }

    private static String songTime(File audio) throws IOException {
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(audio);
            long seconds = Math.round(format.getFrameLength() / (double) format.getFormat().getFrameRate());
            return String.format("%02d:%02d", seconds / 60, seconds % 60);
        } catch (javax.sound.sampled.UnsupportedAudioFileException e) {
            throw new IOException(audio + ": " + e.getMessage());
        }
    }

    private static String encode(String name) {
        try {
            return new URI(null, null, name, null).toASCIIString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The flags of channel-config.properties as JSON numbers (adOpen, ad_complaint_switch, one per ad slot). */
    private Map<String, Object> channelConfig() throws IOException {
        Map<String, Object> config = answer(0, "ok");
        Properties flags = properties("channel-config.properties");
        for (String key : flags.stringPropertyNames()) {
            config.put(key, Integer.parseInt(flags.getProperty(key).trim()));
        }
        return config;
    }

    /** Tells whether the app's lastVersion is behind version.properties' latestVersion. */
    private Map<String, Object> versionCheck(HttpExchange ex) throws IOException {
        Map<String, String> request = body(ex);
        append("version-check", request);
        String latest = properties("version.properties").getProperty("latestVersion");
        Map<String, Object> answer = answer(0, "ok");
        answer.put("latestVersion", latest);
        answer.put("update", compareVersions(String.valueOf(request.get("lastVersion")), latest) < 0);
        return answer;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Feedback needs feedbackContent and tel; it is recorded only when complete. */
    private Map<String, Object> feedback(HttpExchange ex) throws IOException {
        Map<String, String> request = body(ex);
        for (String field : new String[]{"feedbackContent", "tel"}) {
            String value = request.get(field);
            if (value == null || value.trim().isEmpty()) {
                return answer(1, "缺少必填项：" + field);
            }
        }
        append("feedback", request);
        return answer(0, "提交成功，感谢您的反馈");
    }

    private void agreement(HttpExchange ex) throws IOException {
        String flag = query(ex.getRequestURI().getRawQuery()).get("linkFlag");
        File page = new File(new File(data, "agreements"), flag + ".html");
        send(ex, flag == null || flag.contains("/") || !page.isFile() ? null : page, "text/html; charset=utf-8");
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        File file = new File(new File(data, "music"), name);
        String type = name.endsWith(".wav") ? "audio/wav" : name.endsWith(".png") ? "image/png" : "text/plain; charset=utf-8";
        send(ex, name.contains("/") || !file.isFile() ? null : file, type);
    }

    private static void send(HttpExchange ex, File file, String type) throws IOException {
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, file.length());
        try (OutputStream out = ex.getResponseBody(); InputStream in = new FileInputStream(file)) {
            in.transferTo(out);
        }
    }

    /** Records a report and acknowledges it. */
    private Map<String, Object> record(HttpExchange ex, String kind) throws IOException {
        append(kind, body(ex));
        return answer(0, "ok");
    }

    private synchronized void append(String kind, Map<String, String> request) throws IOException {
        records.mkdirs();
        try (Writer out = new FileWriter(new File(records, kind + ".jsonl"), StandardCharsets.UTF_8, true)) {
            out.write(GSON.toJson(request) + "\n");
        }
    }

    /** The request's fields: a JSON object body, or form fields. */
    private static Map<String, String> body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            Map<String, String> fields = GSON.fromJson(text, new TypeToken<Map<String, String>>() { }.getType());
            return fields != null ? fields : new LinkedHashMap<>();
        }
        return query(text);
    }

    private static Map<String, String> query(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private Properties properties(String name) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(new File(data, name))) {
            properties.load(in);
        }
        return properties;
    }

    private static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static void json(HttpExchange ex, Object answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
