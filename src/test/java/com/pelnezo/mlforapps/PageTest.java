/*
 * Robolectric tests that build the app's screens and check what each shows and does. The image
 * page shows its title and drawable, hides the player, and closes from its bar button. The video
 * page sends a load command to its embedded player once the player's JavaScript bridge reports
 * ready. Three pages each place two network banners one below the other, and the share button
 * opens a chooser. Each test builds its pages after the main menu has been set up.
 */
package com.pelnezo.mlforapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

    /**
     * Runs before every test; setup takes the main menu through create, start and resume.
     */
    @Before
    public void openMainMenu() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void imagePageShowsTitleAndItsDrawable() {
        ThirdPageActivity page = Robolectric.buildActivity(ThirdPageActivity.class).setup().get();
        // The page shows a dialog once it is set up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(page.getString(R.string.title3),
                ((TextView) page.findViewById(R.id.pagebartext)).getText().toString());
        ViewGroup videoImage = page.findViewById(R.id.video_image);
        // The image is taken as the last child of the video_image container.
        ImageView image = (ImageView) videoImage.getChildAt(videoImage.getChildCount() - 1);
        // The shadow records which resource id the drawable was created from.
        assertEquals(R.drawable.puzzle_image, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, page.findViewById(R.id.youtube_player_view).getVisibility());

        // Clicking the bar button must finish the activity.
        page.findViewById(R.id.pagebarbutton).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void videoPageLoadsItsVideoWhenThePlayerIsReady() throws Exception {
        PlaySecondActivity page = Robolectric.buildActivity(PlaySecondActivity.class).setup().get();
        View player = page.findViewById(R.id.youtube_player_view);
        assertEquals(View.VISIBLE, player.getVisibility());

        // Idling the main looper after the broadcast runs any work the page has queued on the main
        // thread, before the web view is searched.
        page.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = findWebView(player);
        // The page's script would reach this bridge by name. Calling its two methods by
        // reflection, in this order, reports that the API is ready and then that the player is
        // ready.
        Object bridge = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge");
        bridge.getClass().getMethod("sendYouTubeIFrameAPIReady").invoke(bridge);
        bridge.getClass().getMethod("sendReady").invoke(bridge);
        // A second idle lets the resulting main-thread callbacks load the video URL.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:loadVideo('" + page.getString(R.string.playvideo_path2) + "', 0.0)",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bannersTakeTheirOwnNetworksIdsOneBelowTheOther() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (Class<? extends Activity> type : Arrays.asList(
                FirstPageActivity.class, FourthPageActivity.class, FifthPageActivity.class)) {
            // Index 0 of each container is expected to be the Facebook banner and index 1 the
            // Google banner.
            ViewGroup banners = Robolectric.buildActivity(type).setup().get().findViewById(R.id.banner_container);
            com.facebook.ads.AdView facebook = (com.facebook.ads.AdView) banners.getChildAt(0);
            com.google.android.gms.ads.AdView google = (com.google.android.gms.ads.AdView) banners.getChildAt(1);
            assertEquals(splash.getString(R.string.fb_banner_ad_id), facebook.getPlacementId());
            assertEquals(splash.getString(R.string.banner_ad_id), google.getAdUnitId());
            // The Google banner's BELOW rule holds the anchor's id, so the Facebook banner needs a
            // real id.
            assertTrue(facebook.getId() != View.NO_ID);
            assertEquals(facebook.getId(),
                    ((RelativeLayout.LayoutParams) google.getLayoutParams()).getRule(RelativeLayout.BELOW));
        }
    }

    @Test
    public void shareOffersTitleAndStoreLink() {
        FirstPageActivity page = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        // Called directly as the click handler, with null for the view.
        page.sharebutton(null);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("AndroidSolved", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Do you know " + page.getString(R.string.title1)
                + "\nFind answer only here : http://play.google.com/store/apps/details?id=com.pelnezo.mlforapps",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Depth-first search in child order. It returns the first WebView found, or null if the tree
     * has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
