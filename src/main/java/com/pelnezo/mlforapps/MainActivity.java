package com.pelnezo.mlforapps;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

/**
 * Main menu: four sections that open DiscoverActivity and an About entry. It creates the
 * interstitials that the section lists share, and holds the pop-up ad and the rating prompt.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Both fields are static so that other screens can call showPopAd without a MainActivity
     * reference. They are assigned only in onCreate, so showPopAd must not run before this screen
     * has been created.
     */
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.InterstitialAd googleInterstitialAd;
    private static AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The Facebook unit id is read from SplashActivity, so it must be set before this screen
        // opens.
        interstitialAd = new InterstitialAd(this, SplashActivity.fbinterstitialad);
        interstitialAd.loadAd();

        // The request is kept in a static field so that showPopAd can reuse it to reload the
        // Google interstitial.
        adRequest = new AdRequest.Builder().build();
        googleInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        googleInterstitialAd.setAdUnitId(SplashActivity.interstitialad);
        googleInterstitialAd.loadAd(adRequest);

        // Each entry passes its own key as the "puzzle" extra, and DiscoverActivity receives it.
        openSection(findViewById(R.id.section1), "firstactivity");
        openSection(findViewById(R.id.section2), "secondactivity");
        openSection(findViewById(R.id.section3), "thirdactivity");
        openSection(findViewById(R.id.section4), "fourthactivity");

        findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
            }
        });
    }

    /**
     * Binds a click on the given entry to opening DiscoverActivity for the section named by the
     * "puzzle" key.
     */
    public void openSection(View section, final String puzzle) {
        section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainActivity.this, DiscoverActivity.class);
                myIntent.putExtra("puzzle", puzzle);
                startActivity(myIntent);
            }
        });
    }

    // Shows the Facebook interstitial if ready, otherwise falls back to the Google one
    public static void showPopAd() {
        // The Facebook ad wins when both are ready. Each shown ad is reloaded right away so the
        // next call has one ready. If neither is loaded, nothing is shown.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.loadAd();
        } else if (googleInterstitialAd.isLoaded()) {
            interstitialAd.loadAd();
            googleInterstitialAd.show();
            googleInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Asks the user to rate the app in the store, until the user has chosen Rate once.
     */
    public static void showRatingme(final Context context, final String packageName) {
        // Once "rated" is true the dialog never appears again. Choosing Later leaves the flag
        // false, so the next call asks again.
        final SharedPreferences preferences = context.getSharedPreferences("rating", Context.MODE_PRIVATE);
        if (preferences.getBoolean("rated", false)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is saved before the store opens. apply writes it in the
                        // background.
                        preferences.edit().putBoolean("rated", true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
