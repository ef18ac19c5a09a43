/*
 * Robolectric tests for the section list screen. Each test opens DiscoverActivity with a "puzzle"
 * key, checks which cards and texts it shows, and clicks an entry to see which page it starts. The
 * tests also check the dialogs that appear on the way and the interstitial ad state. MainActivity
 * is set up before each test because the last test uses its static interstitialAd.
 */
package com.pelnezo.mlforapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Before
    public void openMainMenu() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * The "puzzle" extra picks the section; MainMenuTest shows the four keys, firstactivity to
     * fourthactivity.
     */
    private DiscoverActivity open(String puzzle) {
        Intent intent = new Intent().putExtra("puzzle", puzzle);
        return Robolectric.buildActivity(DiscoverActivity.class, intent).setup().get();
    }

    private String text(DiscoverActivity list, int id) {
        return ((TextView) list.findViewById(id)).getText().toString();
    }

    @Test
    public void firstSectionListsSevenEntriesAndPopUpBringsRating() {
        DiscoverActivity list = open("firstactivity");
        assertEquals(list.getString(R.string.title7), text(list, R.id.button7_title));
        assertEquals(list.getString(R.string.title7_2), text(list, R.id.button7_desc));
        assertEquals(View.VISIBLE, list.findViewById(R.id.card7).getVisibility());
        // Expects two children in the ad container, one banner per network.
        assertEquals(2, ((ViewGroup) list.findViewById(R.id.banner_container)).getChildCount());
        // No dialog before the click and one showing after it, so opening an entry is expected to
        // raise the rating prompt.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        list.findViewById(R.id.button7).performClick();
        assertEquals(SeventhPageActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        list.findViewById(R.id.discoverbarbutton).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void fourEntrySectionHidesCardsAndOpensItsOwnPages() {
        DiscoverActivity list = open("thirdactivity");
        assertEquals(list.getString(R.string.Playtitle1), text(list, R.id.button1_title));
        assertEquals(list.getString(R.string.Playtitle4_2), text(list, R.id.button4_desc));
        // A section with four entries must hide cards five to seven.
        for (int card : new int[] {R.id.card5, R.id.card6, R.id.card7}) {
            assertEquals(View.GONE, list.findViewById(card).getVisibility());
        }
        list.findViewById(R.id.button2).performClick();
        assertEquals(PlaySecondActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleInterstitialStandsInWhenFacebookIsNotLoaded() {
        DiscoverActivity list = open("fourthactivity");
        MainActivity.interstitialAd.show();
        // Showing the Facebook interstitial first uses it up. The count taken here lets the check
        // below see that the click added exactly one dialog, the Google interstitial standing in.
        int shown = ShadowDialog.getShownDialogs().size();

        list.findViewById(R.id.button4).performClick();
        assertEquals(MoneyfourthActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // After standing in, the Facebook interstitial is expected to be loaded again.
        assertTrue(MainActivity.interstitialAd.isAdLoaded());
    }
}
