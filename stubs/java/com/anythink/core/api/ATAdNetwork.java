// Stand-in for the AnyThink ad SDK (com.anythink, not served): the ad network on this machine. Every load fills
// one placeholder ad, answered on the main thread; filled ads wait per placement until shown.
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ATAdNetwork {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, List<ATAdInfo>> FILLED = new HashMap<>();

    private ATAdNetwork() {
    }

    public static void load(String placementId, String format, ATAdSourceStatusListener sourceListener, Runnable filled) {
        MAIN.post(() -> {
            ATAdInfo info = new ATAdInfo(placementId, format);
            if (sourceListener != null) {
                sourceListener.onAdSourceAttempt(info);
                sourceListener.onAdSourceLoadFilled(info);
            }
            ads(placementId).add(info);
            filled.run();
        });
    }

    public static List<ATAdInfo> ready(String placementId) {
        return new ArrayList<>(ads(placementId));
    }

    /** The next filled ad of the placement, taken out for showing, or null. */
    public static ATAdInfo take(String placementId) {
        List<ATAdInfo> ads = ads(placementId);
        return ads.isEmpty() ? null : ads.remove(0);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATAdNetwork", "scenario " + scenarioId + " reached for " + placementId);
    }

    /** The app's view for the ad when it renders one, else a plain view standing for the ad; a tap runs onTap. */
    public static View adView(Context context, ATAdInfo info, ATNativeAdCustomRender render, View.OnClickListener onTap) {
        View custom = render == null ? null : render.getMediationViewFromNativeAd(info);
        if (custom != null) {
            custom.setOnClickListener(onTap);
            return custom;
        }
        TextView view = new TextView(context);
        view.setText("广告 · " + info.getAdFormat() + "\n(点击)");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x45, 0x5a, 0x64));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setOnClickListener(onTap);
        return view;
    }

    /** Shows the ad over the whole activity; a tap runs onClick and closes it, and a close (tap or back) runs onClose. */
    public static void showFullScreen(Activity activity, ATAdInfo info, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(adView(activity, info, null, v -> {
            onClick.run();
            dialog.dismiss();
        }));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }

    private static List<ATAdInfo> ads(String placementId) {
        List<ATAdInfo> ads = FILLED.get(placementId);
        if (ads == null) {
            ads = new ArrayList<>();
            FILLED.put(placementId, ads);
        }
        return ads;
    }
}
