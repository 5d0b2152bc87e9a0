/*
 * Drives the app's launch flow and main screen under Robolectric, against the backend that
 * BackendRule sets up. Each flow test starts StartActivity and accepts its dialog. It then follows
 * the started intents one screen at a time, building each splash from the intent that next
 * returns. The tab test builds MainActivity directly and checks that the page, icon selection and
 * label colour follow each tap.
 */
package com.talvalix.djxxsingsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import backend.BackendRule;
import com.anythink.core.api.ATAdNetwork;
import floating.AudioListController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The three arrays are parallel: index i of each belongs to the same bottom tab and to
     * ViewPager2 page i.
     */
    private static final int[] TABS = {R.id.tab_navigation_bottom_rili, R.id.tab_navigation_bottom_lilv,
            R.id.tab_navigation_bottom_specail, R.id.tab_navigation_bottom_wode};
    private static final int[] ICONS = {R.id.img_rili, R.id.img_lilv, R.id.img_specail, R.id.img_wode};
    private static final int[] LABELS = {R.id.tv_rili, R.id.tv_lilv, R.id.tv_specail, R.id.tv_wode};

    /** Runs the app until the activity starts the next screen. */
    private static Intent next(Activity activity) throws InterruptedException {
        Intent next = null;
        // Polls every 20 ms for up to 10 seconds of wall-clock time, because background work may
        // post the start late. assertNotNull fails the test on timeout.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    @Test
    public void theLauncherReachesTheHomeTabThroughTheSplashAds() throws Exception {
        // Every data source gets a 60-second duration, so any MediaPlayer a screen prepares finds
        // media info for it.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent intent = next(start);
        // Each splash ad is tapped: it reports the click, closes, and the app goes on.
        while (!intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
            // The splash class is read from the intent, so the loop copes with however many splash
            // screens come before MainActivity.
            Activity splash = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            ((ViewGroup) splash.findViewById(R.id.splash_ad_container)).getChildAt(0).performClick();
            intent = next(splash);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.id_viewpager)).getCurrentItem());
        // FragmentStateAdapter tags page fragments "f" plus the item id, so "f0" is the fragment
        // for page 0.
        assertEquals(main.homeFragment, main.getSupportFragmentManager().findFragmentByTag("f0"));
    }

    @Test
    public void aSplashLoadedInTheBackgroundAndGoneOnReturnGoesOnToTheMainScreen() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent intent = next(start);
        // Only create and start run here, so the splash loads its ads as if the app were in the
        // background. Resume comes after the ads are taken.
        ActivityController<SplashAdShow1Activity> splash = Robolectric.buildActivity(SplashAdShow1Activity.class, intent).create().start();
        shadowOf(Looper.getMainLooper()).idle();
        // The loaded splash ads are taken before the user returns.
        while (ATAdNetwork.take(intent.getStringExtra("placementId")) != null) ;
        // With no ad left to show on resume, the splash is expected to go straight to
        // MainActivity.
        splash.resume();
        assertEquals(MainActivity.class.getName(), next(splash.get()).getComponent().getClassName());
    }

    @Test
    public void eachTabButtonShowsItsPageAndOnlyItsIconIsSelected() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int selected = main.getColor(R.color.clicked_text_color);
        // Tabs are visited out of order, starting away from page 0, so each check sees a real
        // change of page.
        for (int tab : new int[]{3, 1, 2, 0}) {
            // Resetting lastClickTime keeps each tap outside the double-tap guard.
            MainActivity.lastClickTime = 0;
            main.findViewById(TABS[tab]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Dismisses the latest showing dialog until none is left, so the checks below see the
            // main screen.
            for (Dialog ad; (ad = ShadowDialog.getLatestDialog()) != null && ad.isShowing(); ) ad.dismiss();
            assertEquals(tab, ((ViewPager2) main.findViewById(R.id.id_viewpager)).getCurrentItem());
            for (int i = 0; i < TABS.length; i++) {
                assertEquals(i == tab, main.findViewById(ICONS[i]).isSelected());
                assertEquals(i == tab, ((TextView) main.findViewById(LABELS[i])).getCurrentTextColor() == selected);
            }
        }
        // A second tap within 500 ms is dropped.
        MainActivity.lastClickTime = 0;
        main.findViewById(TABS[1]).performClick();
        main.findViewById(TABS[2]).performClick();
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.id_viewpager)).getCurrentItem());
    }

    @Test
    public void aSplashWhoseTimeRunsOutShrinksIntoTheFloatingBoxThatMovesToTheSecondSplash() throws Exception {
        AudioListController.instance = null;
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent intent = next(start);
        // Each pass expects the current splash to move on to the class in after: first
        // SplashAdShow2Activity, then MainActivity.
        for (Class<?> after : new Class<?>[]{SplashAdShow2Activity.class, MainActivity.class}) {
            Activity splash = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            View ad = ((ViewGroup) splash.findViewById(R.id.splash_ad_container)).getChildAt(0);
            // Advancing the looper clock by 5 seconds lets the splash's time run out with no tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = next(splash);
            assertEquals(after.getName(), intent.getComponent().getClassName());
            ViewGroup box = AudioListController.instance.floatingView;
            // The box hangs in the closing splash's decor view and holds only the very ad view
            // taken from that splash's container.
            assertEquals(splash.getWindow().getDecorView(), box.getParent());
            assertEquals(1, box.getChildCount());
            assertEquals(ad, box.getChildAt(0));
        }
    }
}
