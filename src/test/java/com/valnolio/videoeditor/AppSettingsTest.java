/*
 * Robolectric test of the AppSettings screen: it checks the shown save path, then clicks each card
 * in turn and takes the intent it started from the shadow activity's queue, and finally checks
 * that the close button finishes the screen.
 */
package com.valnolio.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.threading.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void showsTheSavePathAndEachCardStartsItsIntent() {
        AppSettings settings = Robolectric.setupActivity(AppSettings.class);
        String path = ((TextView) settings.findViewById(R.id.txt_path)).getText().toString();
        // The label is a fixed prefix followed by the static videoStoryDirectory path.
        assertEquals("Saved path:- " + StoragePaths.videoStoryDirectory, path);

        settings.findViewById(R.id.card_rate).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Only the end of the link is checked: it must name the app's own package as the details
        // id.
        assertTrue(rate.getDataString().endsWith("details?id=" + settings.getPackageName()));

        settings.findViewById(R.id.friends).performClick();
        Intent invite = shadowOf(settings).getNextStartedActivity();
        // Invite wraps an ACTION_SEND in a chooser, and the shared text must mention the package
        // name.
        assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
        Intent send = invite.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(settings.getPackageName()));

        settings.findViewById(R.id.like_us).performClick();
        // Like-us and privacy open the links kept in string resources, compared as data strings.
        assertEquals(settings.getString(R.string.like_us_url), shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.privacy).performClick();
        assertEquals(settings.getString(R.string.privacy_url), shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.gallery_closeBtn).performClick();
        assertTrue(settings.isFinishing());
    }
}
