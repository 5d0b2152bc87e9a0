/*
 * Handles a click in AgreementActivity according to the type fixed at construction. Type 0 closes
 * the activity, and any other type opens WebActivity with a Bundle that names the document to
 * show. Type 1 opens the user agreement, type 2 the privacy policy, and every other value,
 * negatives included, the SDK sharing list. The channel, oaid and retry count are read from
 * LCAppcation's static fields when the click happens, so later changes to them are seen on the
 * next click.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.os.Bundle;
import android.view.View;

import com.hfd.common.activity.WebActivity;
import com.talvalix.djxxsingsong.LCAppcation;

public final class AgreementClickListener implements View.OnClickListener {

    public final AgreementActivity activity;
    /**
     * Chooses the branch in onClick; one instance serves one button role.
     */
    public final int type;

    public AgreementClickListener(AgreementActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.finish();
                break;
            case 1: {
                // The three web branches differ only in title and linkFlag. Keep channel,
                // weishiAppId, oaid (taken from LCAppcation.oaid) and agreementTimeoutMode (taken
                // from retryCount) the same in all three.
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("linkFlag", "UserAgreement");
                bundle.putString("channel", LCAppcation.channelName);
                bundle.putString("weishiAppId", "YOUR_APP_ID");
                bundle.putString("oaid", LCAppcation.oaid);
                bundle.putInt("agreementTimeoutMode", LCAppcation.retryCount);
                // toClass on the activity starts WebActivity with this Bundle as its extras; the
                // listener itself keeps nothing from the click.
                activity.toClass(WebActivity.class, bundle);
                break;
            }
            case 2: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("linkFlag", "PrivacyPolicy");
                bundle.putString("channel", LCAppcation.channelName);
                bundle.putString("weishiAppId", "YOUR_APP_ID");
                bundle.putString("oaid", LCAppcation.oaid);
                bundle.putInt("agreementTimeoutMode", LCAppcation.retryCount);
                activity.toClass(WebActivity.class, bundle);
                break;
            }
            // Reached for any type that is not 0, 1 or 2, so a mistyped value silently opens the
            // SDK sharing list.
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "SDK共享清单");
                bundle.putString("linkFlag", "SDKAgreement");
                bundle.putString("channel", LCAppcation.channelName);
                bundle.putString("weishiAppId", "YOUR_APP_ID");
                bundle.putString("oaid", LCAppcation.oaid);
                bundle.putInt("agreementTimeoutMode", LCAppcation.retryCount);
                activity.toClass(WebActivity.class, bundle);
                break;
            }
        }
    }
}
