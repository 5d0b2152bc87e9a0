/*
 * Robolectric tests of RequestHelper's POST builders, run against the BackendRule backend. A
 * song-list request must end in onResponse with a parsed MusicBean, on the main looper. A reply
 * that is not JSON and an unreachable backend must both end in onError. The callbacks store what
 * they get in an Object array. await idles the main looper until the first slot is filled, so the
 * test reads the result only after a callback has run.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.player.CallbackHolder;
import backend.BackendRule;

import com.hfd.common.model.PublicData;
import com.hfd.common.net.ApiConfig;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.NetCallback;
import com.talvalix.djxxsingsong.bean.MusicBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.ToastUtil;

@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {

    /** The Gson parser the app hands to GenericsCallback. */
    private static final NetCallback GSON = new CallbackHolder(2);

    @Rule
    public final BackendRule server = new BackendRule();

    /** Runs the main looper until the callback has been called; returns what it got. */
    private static Object[] await(Object[] result) throws InterruptedException {
        // The loop polls up to 200 times, 25 ms apart (about 5 s), idling the main looper so a
        // posted callback can run. If the slot is still empty, the test fails with "no callback".
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no callback", result[0]);
        return result;
    }

    @Test
    public void songListArrivesAsMusicBeanOnTheMainThread() throws Exception {
        // Slot 0 gets the response or the exception. Slot 1 gets whether onResponse ran on the
        // main looper.
        Object[] result = new Object[2];
        RequestHelper.post("http://203.0.113.10/android-api/music/loadMusicList", new HashMap<>()).build()
                .execute(new GenericsCallback<MusicBean>(GSON) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        result[0] = e;
                    }

                    @Override
                    public void onResponse(MusicBean response, int id) {
                        result[0] = response;
                        result[1] = Looper.myLooper() == Looper.getMainLooper();
                    }
                });

        MusicBean bean = (MusicBean) await(result)[0];
        assertEquals(true, result[1]);
        assertEquals("0", bean.getCode());
        List<MusicBean.DataBean> songs = bean.getData();
        assertEquals(3, songs.size());
        MusicBean.DataBean song = songs.get(0);
        assertEquals("Third Step", song.getTitle());
        assertEquals("Low Road", song.getSinger());
        assertEquals("00:03", song.getSongTime());
        // The music URL is built from the backend.url system property plus the /files/ path.
        assertTrue(song.getMusic().startsWith(System.getProperty("backend.url") + "/files/"));
        // The first song's lyric text must parse into three entries.
        assertEquals(3, ToastUtil.parseLyrics(song.getLrc()).size());
    }

    @Test
    public void failingCallsReachOnError() throws Exception {
        // A body that is not JSON (the agreement page), then the backend down.
        String page = ApiConfig.AGREEMENT_URL + "?linkFlag=PrivacyPolicy";
        // The same request is sent twice. In the first round the backend is up, but the agreement
        // page it returns is HTML rather than JSON, so parsing fails. In the second round the
        // backend has been stopped, so the connection fails.
        for (int down = 0; down < 2; down++) {
            if (down == 1) {
                server.backend.stop();
            }
            Object[] result = new Object[1];
            RequestHelper.postString(page).content("{}").build().execute(new GenericsCallback<PublicData>(GSON) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    result[0] = e;
                }

                @Override
                public void onResponse(PublicData response, int id) {
                    result[0] = response;
                }
            });
            assertTrue(await(result)[0] instanceof Exception);
        }
    }
}
