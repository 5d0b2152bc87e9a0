package com.talvalix.djxxsingsong;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvalix.djxxsingsong.bean.MusicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.StandInBackend;
import mediastore.MediaStoreProvider;

/**
 * The app's start command (README), not a test: starts the stand-in backend, launches the manifest's
 * launcher activity with Robolectric as the host, and shows the screen it reaches (a PNG in
 * target/screens and the texts on it). -Dsteps="tap:NAME;type:ID=TEXT;back;wait:SECONDS" are then run
 * in order, the screen shown after each; NAME is a view's id name or its text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {
    private final ArrayDeque<ActivityController<?>> screens = new ArrayDeque<>();
    // The request code each screen was started with (-1: not for a result).
    private final Map<Activity, Integer> requests = new HashMap<>();
    private int shot;
    private int toasts;
    private String lastStep = "start";

    @Test
    public void run() throws Exception {
        StandInBackend backend = new StandInBackend(new File("stubs/backend-data"), new File("target/backend-records")).start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
        // Robolectric's MediaPlayer plays each of the backend's songs for as long as it lasts.
        try (Reader in = new InputStreamReader(new URL(System.getProperty("backend.url") + "/android-api/music/loadMusicList").openStream(), StandardCharsets.UTF_8)) {
            for (MusicBean.DataBean song : new Gson().fromJson(in, MusicBean.class).getData()) {
                String[] time = song.getSongTime().split(":");
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getMusic()),
                        new ShadowMediaPlayer.MediaInfo((Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1])) * 1000, 0));
            }
        }
        // The device's media store serves the audio files of -Dmedia.folder (default: the backend's songs),
        // and the user allows the media permission when asked.
        System.setProperty("media.folder", System.getProperty("media.folder", "stubs/backend-data/music"));
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
            // The MediaPlayer plays each of the media store's songs too, for as long as the media store says it lasts.
            try (Cursor songs = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_data", "duration"}, null, null, null)) {
                while (songs.moveToNext()) {
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songs.getString(0)), new ShadowMediaPlayer.MediaInfo(songs.getInt(1), 0));
                }
            }
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            open(launch, -1);
            settle(2);
            show("start");
            String steps = System.getProperty("steps", "");
            for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
                if (screens.isEmpty()) break;
                lastStep = step.trim();
                step(lastStep);
                show(lastStep);
            }
        } finally {
            backend.stop();
        }
    }

    private void step(String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            tap(find(arg), arg);
        } else if (step.startsWith("type:")) {
            ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.equals("back")) {
            Dialog dialog = dialog();
            if (dialog != null) dialog.onBackPressed();
            else screens.peek().get().onBackPressed();
        } else if (!step.startsWith("wait:")) {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle(step.startsWith("wait:") ? Double.parseDouble(arg) : 2);
    }

    // Runs the app for the given seconds and on while a request is out (OkHttp names its thread by the URL then),
    // the clock going at its real pace, and follows the screens it opens and closes: a closed screen's result
    // goes to the screen below before it resumes.
    private void settle(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end || !shadowOf(Looper.getMainLooper()).isIdle()
                || Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("OkHttp http"))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ShadowActivity.IntentForResult next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
            if (next != null) open(next.intent, next.requestCode);
            while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
                Activity closed = screens.pop().pause().stop().destroy().get();
                int request = requests.remove(closed);
                if (screens.isEmpty() || next != null) continue;
                screens.peek().restart();
                if (request >= 0) {
                    shadowOf(screens.peek().get()).callOnActivityResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
                }
                screens.peek().resume();
            }
            Thread.sleep(50);
        }
    }

    private void open(Intent intent, int request) throws Exception {
        if (intent.getComponent() == null) {
            System.out.println("== " + intent + " is opened, but no screen of the app answers it");
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("== " + intent.getComponent().getClassName() + " is opened, but is not in the build yet");
            return;
        }
        if (!screens.isEmpty()) {
            // A screen that closes as it opens another (a splash, its ad in the floating box) is shown as it closes.
            if (screens.peek().get().isFinishing()) show(lastStep + ", closing for " + type.getSimpleName());
            screens.peek().pause().stop();
        }
        screens.push(Robolectric.buildActivity(type, intent).setup());
        requests.put(screens.peek().get(), request);
    }

    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && owner == screens.peek().get()) return dialog;
        }
        return null;
    }

    // The window on top: a showing dialog, else the current screen.
    private View top() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : screens.peek().get().getWindow().getDecorView();
    }

    // A view by id name or whole text, else the first text that holds the name (a link in it).
    private View find(String name) {
        View found = find(top(), name, true);
        if (found == null) found = find(top(), name, false);
        if (found == null) throw new IllegalArgumentException("nothing named " + name + " on the screen");
        return found;
    }

    private View find(View view, String name, boolean whole) {
        if (whole && view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f
                && view.getResources().getResourceEntryName(view.getId()).equals(name)) return view;
        if (view instanceof TextView && view.isShown()) {
            String text = ((TextView) view).getText().toString();
            if (whole ? text.equals(name) : text.contains(name)) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name, whole);
                if (found != null) return found;
            }
        }
        return null;
    }

    // A link inside a text is tapped through its span, anything else clicks the nearest clickable view at or
    // above it (a list row for a text in the row).
    private void tap(View view, String name) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            int at = text.toString().indexOf(name);
            ClickableSpan[] links = at < 0 ? new ClickableSpan[0] : text.getSpans(at, at + name.length(), ClickableSpan.class);
            if (links.length > 0) {
                links[0].onClick(view);
                return;
            }
        }
        View clicked = view;
        while (!clicked.isClickable() && clicked.getParent() instanceof View) clicked = (View) clicked.getParent();
        (clicked.isClickable() ? clicked : view).performClick();
    }

    private void show(String after) throws Exception {
        if (screens.isEmpty()) {
            System.out.println("== after " + after + ": no screen is open, the app has closed");
            return;
        }
        View screen = screens.peek().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        List<String> texts = new ArrayList<>();
        if (top() != screen) {
            View window = top();
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            texts(screen, texts);
            texts.add("-- dialog --");
        }
        texts(top(), texts);
        // The toast shown since the last screen (the latest, if there were several).
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            texts.add("-- toast --");
            texts.add(ShadowToast.getTextOfLatestToast());
        }
        File png = new File("target/screens", String.format("%02d.png", shot++));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== after " + after + ": " + screens.peek().get().getClass().getSimpleName() + ", " + png);
        for (String text : texts) System.out.println("   " + text);
    }

    private void texts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
