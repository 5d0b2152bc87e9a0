/*
 * Runs the first splash screen, which shows a splash ad for the placement passed in the intent
 * while loading a second splash placement sized to the screen. The no-ad, dismiss and empty-cache
 * callbacks end in jumpToMain. jumpToMain then opens the second splash screen if that second ad is
 * ready, or the main screen if not. resumed, foreground and showPending tie the ad callbacks to
 * the activity lifecycle. An ad that loads in the background is shown on the next resume, and a
 * jump that arrives while paused waits for it.
 */
package com.talvalix.djxxsingsong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.talvalix.djxxsingsong.adtakubase.helper.BaseAdUtil;

import listener.AdRevenueListener;
import floating.AudioListController;
import adsupport.NativeAdRender;
import sdk.AdSdkHelper;
import common.RequestHelper;

import java.util.HashMap;
import java.util.List;

public class SplashAdShow1Activity extends Activity implements ATSplashExListener {
    public static final int defaultCode = 0;
    public FrameLayout splashContainer;
    public TextView versionText;
    public ATSplashAd splashAd;
    public ATSplashAd secondSplashAd;
    /**
     * This flag does more than track the resumed state: jumpToMain also sets it while paused to
     * record a waiting jump, which onResume then carries out.
     */
    public boolean resumed;
    public boolean foreground;
    /**
     * Set when an ad loads while the activity is in the background; onResume clears it and either
     * shows the ad or leaves.
     */
    public boolean showPending;
    /**
     * Set on the first real jump, so the screen switch and finish happen at most once.
     */
    public boolean jumped = false;

    public SplashAdShow1Activity() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_show);
        String placementId = this.getIntent().getStringExtra("placementId");

        this.splashContainer = this.findViewById(R.id.splash_ad_container);
        this.versionText = this.findViewById(R.id.tv_oaid);
        // Show the last 10 characters of oaid
        String tag = LCAppcation.oaid;
        // oaid must be non-null and at least 10 characters, or substring throws. For length
        // 14 this is substring(4, 14).
        int tagLen = tag.length();
        this.versionText.setText(tag.substring(tagLen - 10, tagLen));

        // This activity is the ad's own listener, so the callbacks below are driven by this ad.
        splashAd = new ATSplashAd(this, placementId, this, 5000);
        splashAd.setAdRevenueListener(new AdRevenueListener(5));
        NativeAdRender renderer = new NativeAdRender();
        renderer.context = getApplicationContext();
        splashAd.setNativeAdCustomRender(renderer);
        splashAd.setAdSourceStatusListener(new SplashAdSourceListener(defaultCode));
        // An ad already in cache is shown at once with the scenario and custom ext below.
        // Otherwise the SDK is initialised and a load starts, and its result arrives in onAdLoaded
        // or onNoAdError.
        if (this.splashAd.isAdReady()) {
            Log.i("SplashAdShow1Activity", "SplashAd is ready to show.");
            ATShowConfig.Builder builder = new ATShowConfig.Builder();
            builder.scenarioId("splash_ad_show_1");
            builder.showCustomExt("splash_ad_show_custom_ext");
            this.splashAd.show(this, this.splashContainer, null, builder.build());
        } else {
            Log.i("SplashAdShow1Activity", "SplashAd isn't ready to show, start to request.");
            AdSdkHelper.init(this.getApplicationContext());
            this.splashAd.loadAd();
        }

        Configuration configuration = this.getResources().getConfiguration();
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // Landscape uses 85% of the width and the full height, and portrait uses the full width
        // and 85% of the height; a 1080x2400 portrait screen gives 1080 by 2040.
        int width = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? (int) (metrics.widthPixels * 0.85) : metrics.widthPixels;
        int height = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? metrics.heightPixels : (int) (metrics.heightPixels * 0.85);
        placementId = "YOUR_SPLASH_PLACEMENT_ID";
        // The second ad gets a separate listener object instead of this activity; this class only
        // checks whether it is ready, in jumpToMain.
        this.secondSplashAd = new ATSplashAd(this, placementId, new SplashExListener(defaultCode), 5000);
        HashMap localMap = new HashMap();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        // The computed width and height go to the second ad as local extras under key_width and
        // key_height.
        this.secondSplashAd.setLocalExtra(localMap);
        this.secondSplashAd.setAdSourceStatusListener(new SplashAdSourceListener(defaultCode));
        this.secondSplashAd.setAdRevenueListener(new AdRevenueListener(13));
        if (secondSplashAd != null) {
            NativeAdRender renderer2 = new NativeAdRender();
            renderer2.context = getApplicationContext();
            secondSplashAd.setNativeAdCustomRender(renderer2);
            this.secondSplashAd.loadAd();
        }
        // Readiness and the valid cache list are only logged here and change nothing.
        if (this.secondSplashAd.checkAdStatus().isReady()) {
            Log.i("SplashAdShow1Activity", "SplashAd is ready to show.");
        } else {
            Log.i("SplashAdShow1Activity", "SplashAd isn't ready to show.");
        }

        List<ATAdInfo> listCaches = secondSplashAd.checkValidAdCaches();
        Log.i("SplashAdShow1Activity", "Valid Cahce size:" + (listCaches != null ? listCaches.size() : 0));
        if (listCaches != null) {
            for (ATAdInfo adCache : listCaches) {
                AdInfoLog.log(adCache, new StringBuilder("\nCahce detail:"), "SplashAdShow1Activity");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.foreground = true;
        // A jump requested while paused is done now
        if (this.resumed) {
            jumpToMain();
        }
        // Set after the check, so the first resume never jumps, and a later one jumps only when
        // jumpToMain recorded a jump during the pause.
        this.resumed = true;
        // If ad was loaded while in background, show it now; if it is gone, leave the splash
        if (this.showPending) {
            this.showPending = false;
            if (this.splashAd.isAdReady()) {
                this.splashAd.show(this, this.splashContainer);
            } else {
                jumpToMain();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both flags drop on pause: foreground false makes onAdLoaded defer the show, and resumed
        // false makes jumpToMain defer the jump.
        this.foreground = false;
        this.resumed = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the ad views and detaches the listeners that were set on both ads.
        if (this.splashContainer != null) {
            this.splashContainer.removeAllViews();
        }
        if (this.splashAd != null) {
            this.splashAd.setAdListener(null);
            this.splashAd.setAdDownloadListener(null);
            this.splashAd.setAdSourceStatusListener(null);
        }
        if (this.secondSplashAd != null) {
            this.secondSplashAd.setAdListener(null);
            this.secondSplashAd.setAdDownloadListener(null);
            secondSplashAd.setAdSourceStatusListener(null);
            secondSplashAd.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * Left empty, so Back does not leave the splash screen.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onAdLoaded(boolean isTimeout) {
        Log.i("SplashAdShow1Activity", "onAdLoaded---------isTimeout:" + isTimeout);
        if (!this.foreground) {
            this.showPending = true;
            return;
        }
        if (!this.splashAd.isAdReady()) {
            Log.e("SplashAdShow1Activity", "onAdLoaded: no cache");
            jumpToMain();
            return;
        }
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("splash_ad_show_1");
        builder.showCustomExt("splash_ad_show_custom_ext");
        this.splashAd.show(this, this.splashContainer, null, builder.build());
    }

    @Override
    public final void onAdLoadTimeout() {
        Log.i("SplashAdShow1Activity", "onAdLoadTimeout---------");
        Toast.makeText(this.getApplicationContext(), "onAdLoadTimeout", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onNoAdError(AdError adError) {
        Log.i("SplashAdShow1Activity", "onNoAdError---------:" + adError.getFullErrorInfo());
        jumpToMain();
    }

    @Override
    public final void onAdShow(ATAdInfo entity) {
        Log.i("SplashAdShow1Activity", "onAdShow:\n" + entity.toString());
        BaseAdUtil.reportAdInfo(entity);
    }

    @Override
    public final void onAdClick(ATAdInfo entity) {
        AdInfoLog.log(entity, new StringBuilder("onAdClick:\n"), "SplashAdShow1Activity");
    }

    /**
     * The eye ad from the dismiss info is stored before the jump, because jumpToMain reads it to
     * decide whether to hand the ad view to AudioListController.
     */
    @Override
    public final void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
        Log.i("SplashAdShow1Activity", "onAdDismiss type:" + splashAdExtraInfo.getDismissType() + "\n" + entity.toString());
        RequestHelper.splashEyeAd = splashAdExtraInfo.getAtSplashEyeAd();
        jumpToMain();
    }

    @Override
    public final void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
        Log.i("SplashAdShow1Activity", "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
    }

    /**
     * While paused it only sets resumed and returns, so onResume calls it again. When running it
     * passes the jumped guard, then hands the first container child and the decor view to
     * AudioListController if an eye ad is stored. Next it records the scenario for the second
     * placement. It starts the second splash screen with that placement if its ad is ready, or
     * MainActivity if not, and finishes.
     */
    public final void jumpToMain() {
        if (!resumed) {
            resumed = true;
            return;
        }
        if (jumped) return;
        jumped = true;
        if (RequestHelper.splashEyeAd != null) {
            try {
                AudioListController.getInstance(getApplicationContext()).bindViews(splashContainer.getChildAt(0), getWindow().getDecorView());
            } catch (Throwable th) {
                Log.e("SplashAdShow1Activity", "jumpToMainActivity: ------------------------------------------ error");
                th.printStackTrace();
            }
            // disable out animation
            overridePendingTransition(0, 0);
        }
        if (secondSplashAd != null) {
            String placementId = "YOUR_SPLASH_PLACEMENT_ID";
            ATSplashAd.entryAdScenario(placementId, "splash_ad_show_1");
            if (secondSplashAd.isAdReady()) {
                Intent intent = new Intent(this, SplashAdShow2Activity.class);
                intent.putExtra("placementId", placementId);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        finish();
    }
}
