/*
 * Launches WebActivity with title, linkFlag and channel extras and checks the page its web view
 * loaded.
 */
package com.hfd.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.hfd.common.net.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheAgreementPageOfItsLinkFlag() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "隐私政策").putExtra("linkFlag", "PrivacyPolicy").putExtra("channel", "Umeng");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        // The shadow web view records the last URL given to it.
        Uri url = Uri.parse(shadowOf(activity.webView).getLastLoadedUrl());
        // Without its query the loaded address equals the agreement URL that ApiConfig resolves.
        assertEquals(ApiConfig.resolve(ApiConfig.AGREEMENT_URL), url.buildUpon().clearQuery().build().toString());
        assertEquals("PrivacyPolicy", url.getQueryParameter("linkFlag"));
        assertEquals("Umeng", url.getQueryParameter("channel"));
        // linkFlag and channel are passed on as query parameters, but the title is not.
        assertEquals(null, url.getQueryParameter("title"));
    }
}
