/*
 * Runs a three-page intro slider with dot indicators and a next/done button pair, and preloads two
 * full-screen ads, one from Facebook Audience Network and one from Google Mobile Ads, using unit
 * ids held in SplashActivity. Each page change records currentPos, redraws the dots and swaps
 * which button is visible. skip and the done button both go through openactivity, which starts
 * MainActivity, tries to show an interstitial and closes this screen. Both ad objects sit in
 * static fields for showInterstitial, and each ad's listener reloads it after a failure so that
 * one can be ready for a later call.
 */
package com.pelnezo.mlforapps;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class IntroSplashActivity extends AppCompatActivity {

    // variables

    ViewPager viewPager;
    LinearLayout dotsLayout;
    SliderAdapter sliderAdapter;
    TextView[] dots;
    Button letsGetStarted, donewithintro, nextbutton;
    Animation  animation;
    /**
     * Last page reported by onPageSelected, and the base that next() adds one to; it starts at 0,
     * matching the first page.
     */
    int currentPos;
    /**
     * Static so showInterstitial() can be called without an instance; it must run after onCreate
     * has assigned both ad objects.
     */
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.InterstitialAd googleInterstitialAd;
    /**
     * One request object, shared by the first Google load and every reload in onAdFailedToLoad and
     * showInterstitial.
     */
    private static AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window flags are set before setContentView, so the first layout pass already runs
        // full screen without window limits.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_intro_splash);

        //Hooks
        viewPager = findViewById(R.id.slider);
        dotsLayout = findViewById(R.id.dots);
        nextbutton=findViewById(R.id.next_btn);
        donewithintro=findViewById(R.id.done_btn);

        //call adapter
        sliderAdapter = new SliderAdapter(this);
        viewPager.setAdapter(sliderAdapter);

        // The first page is highlighted by hand, because the pager does not report its initial
        // page through onPageSelected.
        addDots(0);
        viewPager.addOnPageChangeListener(changeListener);

        //Full size ad
        interstitialAd = new InterstitialAd(this, SplashActivity.fbinterstitialad);
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                interstitialAd.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The listener is attached through the load config built here, and this call starts the
        // first fetch.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        //Google ad
        adRequest = new AdRequest.Builder().build();
        googleInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        googleInterstitialAd.setAdUnitId(SplashActivity.interstitialad);
        googleInterstitialAd.loadAd(adRequest);
        googleInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Retries a failed Google load with the shared request.
                googleInterstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded() {

            }
        });
    }


    public void skip(View view) {
        openactivity();
    }

    public void next(View view) {
        // On the last page this button is hidden, so in practice it is pressed only from pages 0
        // and 1.
        viewPager.setCurrentItem(currentPos + 1);
    }

    ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            addDots(position);
            currentPos = position;

            // Pages 0 and 1 show next and hide done. Any higher position, which is page 2 with
            // three dots, shows done instead.
            if (position == 0) {
               nextbutton.setVisibility(View.VISIBLE);
               donewithintro.setVisibility(View.GONE);
            } else if (position == 1) {
                nextbutton.setVisibility(View.VISIBLE);
                donewithintro.setVisibility(View.GONE);

            } else {
                nextbutton.setVisibility(View.GONE);
                donewithintro.setVisibility(View.VISIBLE);
                // The listener is set again on each visit to the last page, and each time it
                // replaces the earlier one.
                donewithintro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openactivity();
                    }
                });
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void addDots(int position) {
        // The three dots are rebuilt and the old ones removed on every call, so position must lie
        // in 0..2.
        dots = new TextView[3];
        dotsLayout.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(40);
            dots[i].setTextColor(getResources().getColor(R.color.dots));
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0) {
            // Example: addDots(1) draws all three dots in R.color.dots, then repaints the middle
            // one in barwhite.
            dots[position].setTextColor(getResources().getColor(R.color.barwhite));
        }

    }

   // Shows the Facebook interstitial if ready, otherwise falls back to the Google one
   public static void showInterstitial() {
        // The Facebook ad takes precedence. After it is shown, loadAd starts fetching the next
        // one.
        if (interstitialAd.isAdLoaded()){
            interstitialAd.show();
            interstitialAd.loadAd();

        }
        else if (googleInterstitialAd.isLoaded()){

            // The Google ad shows only when the Facebook one is not loaded. The Facebook ad is
            // asked to load again here as well. If neither ad is loaded, nothing is shown.
            interstitialAd.loadAd();
            googleInterstitialAd.show();
            googleInterstitialAd.loadAd(adRequest);
        }

    }

    private void openactivity() {

        // MainActivity is started first, then the ad is shown, then finish() removes the intro, so
        // back does not return to it.
        startActivity(new Intent(IntroSplashActivity.this, MainActivity.class));
        showInterstitial();
        finish();
    }
}
