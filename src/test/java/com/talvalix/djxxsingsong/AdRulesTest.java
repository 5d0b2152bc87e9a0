/*
 * Exercises the ad switches of the LCAppcation singleton by setting its configJson and complaint
 * flag directly, then opens each screen that has a native ad slot to check that the slot shows.
 * The backend.url property set by the last test is cleared after every test.
 */
package com.talvalix.djxxsingsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talvalix.djxxsingsong.fragment.home.HomeSearchActivity;
import com.talvalix.djxxsingsong.fragment.home.PlayActivity;
import com.talvalix.djxxsingsong.fragment.home.RankingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    private final LCAppcation app = LCAppcation.instance;

    @After
    public void clear() {
        System.clearProperty("backend.url");
    }

    @Test
    public void noConfigYetMeansNoAdsAndNoComplaintPrompt() {
        // With no config every slot and the complaint prompt are off, and the splash mode is 0.
        app.configJson = null;
        assertFalse(app.isComplaintAdEnabled());
        assertFalse(app.isAdEnabled(AdInfo.AD_INTERSTITIAL_TAB1));
        assertEquals(0, app.getSplashAdMode());
    }

    @Test
    public void aSlotShowsOnlyWithAdOpenAndItsOwnKey() {
        // A slot is on only when adOpen is 1 and its own key is 1: a value of 0, a string such as
        // "yes" or a missing key leaves it off.
        app.configJson = "{\"adOpen\":1,\"ad_splash_first\":1,\"ad_splash_second\":0,\"ad_native_play\":\"yes\"}";
        assertTrue(app.isAdEnabled(AdInfo.AD_SPLASH_FIRST));
        assertFalse(app.isAdEnabled(AdInfo.AD_SPLASH_SECOND));
        assertFalse(app.isAdEnabled(AdInfo.AD_NATIVE_PLAY));
        assertFalse(app.isAdEnabled(AdInfo.AD_INTERSTITIAL_PLAY));
        // Splash mode is 1 with only the first splash slot on, 2 with both, and 0 whenever adOpen
        // is 0.
        assertEquals(1, app.getSplashAdMode());

        app.configJson = "{\"adOpen\":0,\"ad_splash_first\":1,\"ad_splash_second\":1}";
        assertEquals(0, app.getSplashAdMode());
        app.configJson = "{\"adOpen\":1,\"ad_splash_first\":1,\"ad_splash_second\":1}";
        assertEquals(2, app.getSplashAdMode());

        // A true deviceMode in the settings preferences sets the splash mode to 0 even with both
        // splash slots on; commit writes it before the check.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("deviceMode", true).commit();
        assertEquals(0, app.getSplashAdMode());
    }

    @Test
    public void aSubmittedComplaintTurnsAllAdsOffWhileTheSwitchIsOn() {
        app.configJson = "{\"adOpen\":1,\"ad_complaint_switch\":1,\"ad_interstitial_list\":1}";
        assertTrue(app.isComplaintAdEnabled());
        assertTrue(app.isAdEnabled(AdInfo.AD_INTERSTITIAL_LIST));
        // With ad_complaint_switch at 1 a submitted complaint turns the slot off; with the switch
        // at 0 the same flag leaves it on.
        app.complaintSubmitted = true;
        assertFalse(app.isAdEnabled(AdInfo.AD_INTERSTITIAL_LIST));
        app.configJson = "{\"adOpen\":1,\"ad_complaint_switch\":0,\"ad_interstitial_list\":1}";
        assertTrue(app.isAdEnabled(AdInfo.AD_INTERSTITIAL_LIST));
    }

    @Test
    public void eachNativeAdScreenShowsItsAdInItsNativeAdView() {
        // The ad reports go to a closed port of this machine.
        System.setProperty("backend.url", "http://127.0.0.1:9");
        app.configJson = "{\"adOpen\":1,\"ad_native_tab1\":1,\"ad_native_play\":1,\"ad_native_search\":1,\"ad_native_ranking\":1}";
        // Empty song lists under music_list and random_music_list, in one intent shared by every
        // screen.
        Intent noSongs = new Intent().putExtra("music_list", new ArrayList<>()).putExtra("random_music_list", new ArrayList<>());
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, PlayActivity.class, HomeSearchActivity.class, RankingsActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen, noSongs).setup().get();
            // Runs the work posted during start-up before the ad view is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // The screen's simple name is the assertion message, telling which one failed.
            assertEquals(screen.getSimpleName(), View.VISIBLE, activity.findViewById(R.id.native_ad_view).getVisibility());
        }
    }
}
