/*
 * Robolectric tests for the main menu, the rating prompt and the About screen. Each test builds a
 * real activity, clicks its views and reads the started intents and shown dialogs through
 * Robolectric shadows. The rating test calls showRatingme twice to check that a second prompt is
 * suppressed once the user has rated.
 */
package com.pelnezo.mlforapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void entriesOpenTheirSectionsAndAbout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] sections = {R.id.section1, R.id.section2, R.id.section3, R.id.section4};
        String[] keys = {"firstactivity", "secondactivity", "thirdactivity", "fourthactivity"};
        // Each section entry opens DiscoverActivity; the entry at index i must pass keys[i] as the
        // "puzzle" extra.
        for (int i = 0; i < sections.length; i++) {
            main.findViewById(sections[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(DiscoverActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(keys[i], intent.getStringExtra("puzzle"));
        }
        main.findViewById(R.id.about).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingPromptOpensTheStoreOnceRated() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.showRatingme(main, main.getPackageName());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with the app's package id.
        assertEquals("http://play.google.com/store/apps/details?id=com.pelnezo.mlforapps",
                store.getDataString());

        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity.showRatingme(main, main.getPackageName());
        // Once the user has rated, a second call must show no new dialog, so the count stays the
        // same.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aboutShowsItsTextAndGoesBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(R.string.about_us),
                ((TextView) about.findViewById(R.id.pagebartext)).getText().toString());
        about.findViewById(R.id.pagebarbutton).performClick();
        // The toolbar back button must finish the screen.
        assertTrue(about.isFinishing());
    }
}
