/*
 * Runs the second splash screen, which shows or loads a splash ad for the placement passed in the
 * intent, then opens MainActivity once the ad is dismissed or fails. It keeps the same flag scheme
 * as the first splash screen. foreground defers an ad that loaded in the background, resumed
 * defers a jump that arrives while paused, and jumped lets the jump happen at most once.
 */
package com.talvalix.djxxsingsong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

public class SplashAdShow2Activity extends Activity implements ATSplashExListener {
    public static final int defaultCode = 0;
    public FrameLayout splashContainer;
    public TextView versionText;
    public ATSplashAd splashAd;
    public boolean resumed;
    public boolean foreground;
    public boolean showPending;
    public boolean jumped = false;

    public SplashAdShow2Activity() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_show);
        String placementId = getIntent().getStringExtra("placementId");

        splashContainer = findViewById(R.id.splash_ad_container);
        versionText = findViewById(R.id.tv_oaid);
        // Only the last ten characters of oaid are shown; for a 14-character value that is
        // substring(4, 14).
        String tag = LCAppcation.oaid;
        // oaid must be non-null and at least 10 characters, or substring throws.
        int tagLen = tag.length();
        versionText.setText(tag.substring(tagLen - 10, tagLen));

        splashAd = new ATSplashAd(this, placementId, this, 5000);
        splashAd.setAdRevenueListener(new AdRevenueListener(6));
        NativeAdRender renderer = new NativeAdRender();
        renderer.context = getApplicationContext();
        splashAd.setNativeAdCustomRender(renderer);
        splashAd.setAdSourceStatusListener(new SplashAdSourceListener(1));
        // An ad already in cache shows at once; otherwise the SDK is initialised and a load
        // starts, and onAdLoaded or onNoAdError answers it.
        if (splashAd.isAdReady()) {
            Log.i("SplashAdShow2Activity", "SplashAd is ready to show.");
            ATShowConfig.Builder builder = new ATShowConfig.Builder();
            builder.scenarioId("splash_ad_show_1");
            builder.showCustomExt("splash_ad_show_custom_ext");
            splashAd.show(this, splashContainer, null, builder.build());
        } else {
            Log.i("SplashAdShow2Activity", "SplashAd isn't ready to show, start to request.");
            AdSdkHelper.init(getApplicationContext());
            splashAd.loadAd();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        foreground = true;
        // A jump that jumpToMain recorded during the pause runs now, while the first resume only
        // sets resumed.
        if (resumed) {
            jumpToMain();
        }
        resumed = true;
        // A show deferred from the background runs now, but only if the ad is still in cache; no
        // jump is made here when it is gone.
        if (showPending) {
            showPending = false;
            if (splashAd.isAdReady()) {
                splashAd.show(this, splashContainer);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // foreground false makes onAdLoaded defer the show, and resumed false makes jumpToMain
        // defer the jump.
        foreground = false;
        resumed = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the container and detaches the listeners that were set on the ad.
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }

    /**
     * Left empty, so Back does not close this screen.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onAdLoaded(boolean isTimeout) {
        Log.i("SplashAdShow2Activity", "onAdLoaded---------isTimeout:" + isTimeout);
        if (!foreground) {
            showPending = true;
            return;
        }
        if (!splashAd.isAdReady()) {
            Log.e("SplashAdShow2Activity", "onAdLoaded: no cache");
            jumpToMain();
            return;
        }
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("splash_ad_show_1");
        builder.showCustomExt("splash_ad_show_custom_ext");
        splashAd.show(this, splashContainer, null, builder.build());
    }

    @Override
    public final void onAdLoadTimeout() {
        Log.i("SplashAdShow2Activity", "onAdLoadTimeout---------");
        Toast.makeText(getApplicationContext(), "onAdLoadTimeout", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onNoAdError(AdError adError) {
        Log.i("SplashAdShow2Activity", "onNoAdError---------:" + adError.getFullErrorInfo());
        jumpToMain();
    }

    @Override
    public final void onAdShow(ATAdInfo entity) {
        Log.i("SplashAdShow2Activity", "onAdShow:\n" + entity.toString());
        BaseAdUtil.reportAdInfo(entity);
    }

    @Override
    public final void onAdClick(ATAdInfo entity) {
        AdInfoLog.log(entity, new StringBuilder("onAdClick:\n"), "SplashAdShow2Activity");
    }

    @Override
    public final void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
        Log.i("SplashAdShow2Activity", "onAdDismiss type:" + splashAdExtraInfo.getDismissType() + "\n" + entity.toString());
        RequestHelper.splashEyeAd = splashAdExtraInfo.getAtSplashEyeAd();
        jumpToMain();
    }

    @Override
    public final void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
        Log.i("SplashAdShow2Activity", "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
    }

    /**
     * Keeps the same deferral and once-only guards as the first splash screen, but always goes on
     * to MainActivity and then finishes.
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
                Log.e("SplashAdShow2Activity", "jumpToMainActivity: ------------------------------------------ error");
                th.printStackTrace();
            }
            overridePendingTransition(0, 0);
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
