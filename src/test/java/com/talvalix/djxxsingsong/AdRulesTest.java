package com.talvalix.djxxsingsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    private final LCAppcation app = LCAppcation.instance2;

    @Test
    public void noConfigYetMeansNoAdsAndNoComplaintPrompt() {
        app.configJson = null;
        assertFalse(app.isComplaintAdEnabled());
        assertFalse(app.isAdEnabled(AdInfo.AD_INTERSTITIAL_TAB1));
        assertEquals(0, app.getSplashAdMode());
    }

    @Test
    public void aSlotShowsOnlyWithAdOpenAndItsOwnKey() {
        app.configJson = "{\"adOpen\":1,\"ad_splash_first\":1,\"ad_splash_second\":0,\"ad_native_play\":\"yes\"}";
        assertTrue(app.isAdEnabled(AdInfo.AD_SPLASH_FIRST));
        assertFalse(app.isAdEnabled(AdInfo.AD_SPLASH_SECOND));
        assertFalse(app.isAdEnabled(AdInfo.AD_NATIVE_PLAY));
        assertFalse(app.isAdEnabled(AdInfo.AD_INTERSTITIAL_PLAY));
        assertEquals(1, app.getSplashAdMode());

        app.configJson = "{\"adOpen\":0,\"ad_splash_first\":1,\"ad_splash_second\":1}";
        assertEquals(0, app.getSplashAdMode());
        app.configJson = "{\"adOpen\":1,\"ad_splash_first\":1,\"ad_splash_second\":1}";
        assertEquals(2, app.getSplashAdMode());

        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("deviceMode", true).commit();
        assertEquals(0, app.getSplashAdMode());
    }

    @Test
    public void aSubmittedComplaintTurnsAllAdsOffWhileTheSwitchIsOn() {
        app.configJson = "{\"adOpen\":1,\"ad_complaint_switch\":1,\"ad_interstitial_list\":1}";
        assertTrue(app.isComplaintAdEnabled());
        assertTrue(app.isAdEnabled(AdInfo.AD_INTERSTITIAL_LIST));
        app.configReady = true;
        assertFalse(app.isAdEnabled(AdInfo.AD_INTERSTITIAL_LIST));
        app.configJson = "{\"adOpen\":1,\"ad_complaint_switch\":0,\"ad_interstitial_list\":1}";
        assertTrue(app.isAdEnabled(AdInfo.AD_INTERSTITIAL_LIST));
    }
}
