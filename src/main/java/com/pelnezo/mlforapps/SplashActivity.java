package com.pelnezo.mlforapps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: sets the ad unit ids that every other screen reads, shows the app name and
 * after a short delay opens the intro.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * These ids are null until this onCreate runs, so the splash must run before any screen that
     * reads them.
     */
    public static String bannerad;
    public static String interstitialad;
    public static String fbbannerad;
    public static String fbinterstitialad;
    /**
     * The delay is in milliseconds. LaunchTest waits 3 seconds, so the delay must stay below 3000.
     */
    private static final int SPLASH_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        bannerad = getString(R.string.banner_ad_id);
        interstitialad = getString(R.string.interstitial_ad_id);
        fbbannerad = getString(R.string.fb_banner_ad_id);
        fbinterstitialad = getString(R.string.fb_interstitial_ad_id);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, IntroSplashActivity.class));
                // finish removes the splash, so pressing back on the intro does not return here.
                finish();
            }
        }, SPLASH_DELAY);
    }
}
