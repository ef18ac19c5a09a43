/*
 * Robolectric tests for the launch path, splash to intro to main menu. They advance the main
 * looper by hand to let the splash delay pass, then read the intents each screen starts to check
 * where it leads. They also check which ad ids the intro gives each network and how paging through
 * the slides changes the dots and buttons.
 */
package com.pelnezo.mlforapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashSetsAdIdsAndOpensIntroAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(splash.getString(R.string.banner_ad_id), SplashActivity.bannerad);
        assertEquals(splash.getString(R.string.interstitial_ad_id), SplashActivity.interstitialad);
        // Null right after setup, because only the delayed runnable starts the intro.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Three seconds of looper time passes the 2000 ms SPLASH_DELAY, so the posted runnable
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void introGivesEachNetworkItsOwnInterstitialId() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash is set up first so the static ad ids are filled before the intro reads them.
        Robolectric.buildActivity(IntroSplashActivity.class).setup();
        // Each network gets its own id: the Facebook placement comes from fb_interstitial_ad_id
        // and the Google unit from interstitial_ad_id.
        assertEquals(splash.getString(R.string.fb_interstitial_ad_id),
                IntroSplashActivity.interstitialAd.getPlacementId());
        assertEquals(splash.getString(R.string.interstitial_ad_id),
                IntroSplashActivity.googleInterstitialAd.getAdUnitId());
    }

    @Test
    public void introPagesThroughToDoneAndOpensMainMenu() {
        IntroSplashActivity intro = Robolectric.buildActivity(IntroSplashActivity.class).setup().get();
        ViewPager slider = intro.findViewById(R.id.slider);
        View next = intro.findViewById(R.id.next_btn);
        View done = intro.findViewById(R.id.done_btn);
        // Three slides, the count SliderAdapter takes from its headings array.
        assertEquals(3, slider.getAdapter().getCount());

        next.performClick();
        assertEquals(1, slider.getCurrentItem());
        LinearLayout dots = intro.findViewById(R.id.dots);
        assertEquals(3, dots.getChildCount());
        int white = intro.getColor(R.color.barwhite);
        // Only the current slide's dot is drawn in barwhite; after one click that is dot 1, not
        // dot 0.
        assertEquals(white, ((TextView) dots.getChildAt(1)).getCurrentTextColor());
        assertTrue(white != ((TextView) dots.getChildAt(0)).getCurrentTextColor());

        next.performClick();
        assertEquals(2, slider.getCurrentItem());
        // On the last slide, index 2, the next button is hidden and done takes its place.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, done.getVisibility());

        done.performClick();
        Intent main = shadowOf(intro).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
