/*
 * Robolectric tests of the onboarding path. After its fade, the splash screen leads to the guide,
 * or home once media permissions are granted. The guide's next button walks through its pages to a
 * START label, which, like skip, opens the permission screen and finishes the guide.
 */
package com.valnolio.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Takes the next started intent off the queue and returns its class name; it throws if nothing
     * was started.
     */
    private static String nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashFadeEndsInTheGuideElseHomeWhenMediaPermissionsAreGranted() {
        StatusSplash splash = Robolectric.buildActivity(StatusSplash.class).setup().get();
        // Advances simulated time by 3.1 s so the splash's delayed fade completes and its next
        // screen starts.
        ShadowLooper.idleMainLooper(3100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(UserGuide.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());

        // Permissions granted on the application stay for later activities in this test, so the
        // second splash sees them granted.
        shadowOf(splash.getApplication()).grantPermissions(StatusSplash.mediaPermissions);
        StatusSplash again = Robolectric.buildActivity(StatusSplash.class).setup().get();
        ShadowLooper.idleMainLooper(3100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(AllStatus.class.getName(), nextStarted(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void guideNextToTheLastPageThenStartAndSkipOpenThePermissionScreen() {
        UserGuide guide = Robolectric.buildActivity(UserGuide.class).setup().get();
        // Five clicks from page 0 reach page 5, idling after each so the page change settles; the
        // click on the last page then starts the next screen.
        for (int i = 0; i < 5; i++) {
            guide.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, guide.homeBanner.getCurrentItem());
        assertEquals(UserGuide.slideDescriptions[5], guide.messageText.getText().toString());
        assertEquals("START", guide.nextButton.getText().toString());
        guide.nextButton.performClick();
        assertEquals(StatusAppPermission.class.getName(), nextStarted(guide));
        assertTrue(guide.isFinishing());

        UserGuide skipped = Robolectric.buildActivity(UserGuide.class).setup().get();
        skipped.skipButton.performClick();
        assertEquals(StatusAppPermission.class.getName(), nextStarted(skipped));
        assertTrue(skipped.isFinishing());
    }
}
