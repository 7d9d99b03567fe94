/*
 * Robolectric tests showing that UserGuide's banner follows the static AdGate.consentGiven flag.
 * With consent, the ads SDK gets one test device id and a single AdView goes into the container.
 * Without consent, no configuration is set and no view is made. Consent given after the first
 * layout yields a banner on the container's next global layout.
 */
package com.valnolio.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import consent.AdGate;

@RunWith(RobolectricTestRunner.class)
public class GuideConsentTest {

    @Before
    public void freshAdsSdk() {
        // The ads request configuration is static across tests, so it is reset to empty and the
        // test-device-id count starts from zero each time.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
    }

    @After
    public void consentGivenAgain() {
        // consentGiven is static, so a test that refuses consent would otherwise leave it false
        // for later tests.
        AdGate.consentGiven = true;
    }

    @Test
    public void consentGivenStartsTheAdsSdkAndLoadsTheBanner() {
        UserGuide guide = Robolectric.buildActivity(UserGuide.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MobileAds.getRequestConfiguration().getTestDeviceIds().size());
        assertEquals(1, guide.adContainer.getChildCount());
        assertTrue(guide.adContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void consentRefusedRequestsNoAd() {
        AdGate.consentGiven = false;
        UserGuide guide = Robolectric.buildActivity(UserGuide.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MobileAds.getRequestConfiguration().getTestDeviceIds().isEmpty());
        assertEquals(0, guide.adContainer.getChildCount());
        assertEquals(null, guide.adView);
    }

    @Test
    public void consentGivenAfterTheFirstLayoutLoadsTheBannerOnTheNext() {
        AdGate.consentGiven = false;
        UserGuide guide = Robolectric.buildActivity(UserGuide.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdGate.consentGiven = true;
        // Fires the container's global-layout listeners directly, without idling the looper, so
        // the banner must be added inside that callback.
        guide.adContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(guide.adContainer.getChildAt(0) instanceof AdView);
    }
}
