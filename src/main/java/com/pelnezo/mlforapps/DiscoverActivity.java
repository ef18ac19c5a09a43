/*
 * Builds a menu screen whose rows open detail screens, choosing the row texts and targets from the
 * "puzzle" string in the launching intent. onCreate first hooks the interstitial ads shared
 * through MainActivity so that closing one shows the rating prompt. It then stacks two banner ads
 * in one container and fills the rows for one of four category keys. opennextActivity gives each
 * row a click listener that opens its screen and asks MainActivity for a pop-up ad, and onDestroy
 * releases both banners.
 */
package com.pelnezo.mlforapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class DiscoverActivity extends AppCompatActivity {

    private Button discoverbarbutton;
    private Toolbar bardiscover;
    /**
     * Title and description views for the seven rows, filled per category in onCreate; for the
     * four-entry categories, rows five to seven keep their layout text but their cards are hidden.
     */
    private TextView button1_title, button2_title , button3_title , button4_title, button5_title, button6_title,
            button7_title, button1_desc, button2_desc , button3_desc , button4_desc ,button5_desc, button6_desc,
            button7_desc;
    /**
     * Clickable rows; each gets its target screen through opennextActivity.
     */
    private LinearLayout toActivity1, toActivity2,toActivity3,toActivity4,toActivity5,toActivity6,toActivity7;
    /**
     * Both banners are kept as fields so onDestroy can release them.
     */
    private AdView fbdView;
    private com.google.android.gms.ads.AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);
        // Category key that picks the row contents below; the intent must carry it, since a switch
        // on a null String throws a NullPointerException.
        String puzzle_key = getIntent().getStringExtra("puzzle");

        // Only the dismissal callback does anything: once the user closes the Facebook
        // interstitial, the rating prompt appears. Load errors and the other events are ignored.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                MainActivity.showRatingme(DiscoverActivity.this, getPackageName());
            }
        };

        // Starts a new load on the interstitial shared through MainActivity, attaching the
        // listener above so that a later dismissal leads back to the rating prompt on this screen.
        MainActivity.interstitialAd.loadAd(MainActivity.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        // The shared Google interstitial gets a listener that shows the same prompt when its ad is
        // closed; setAdListener replaces any listener set on that object before.
        MainActivity.googleInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                MainActivity.showRatingme(DiscoverActivity.this, getPackageName());
            }
        });

        // If neither shared interstitial reports a loaded ad at this moment, the prompt is shown
        // here instead of after an ad closes.
        if (!(MainActivity.interstitialAd.isAdLoaded() || MainActivity.googleInterstitialAd.isLoaded())) {MainActivity.showRatingme(DiscoverActivity.this, getPackageName());}

        discoverbarbutton = findViewById(R.id.discoverbarbutton);
        bardiscover = findViewById(R.id.toolbardiscover);
        button1_title = findViewById(R.id.button1_title);
        button2_title = findViewById(R.id.button2_title);
        button3_title = findViewById(R.id.button3_title);
        button4_title = findViewById(R.id.button4_title);
        button5_title = findViewById(R.id.button5_title);
        button6_title = findViewById(R.id.button6_title);
        button7_title = findViewById(R.id.button7_title);
        button1_desc = findViewById(R.id.button1_desc);
        button2_desc = findViewById(R.id.button2_desc);
        button3_desc = findViewById(R.id.button3_desc);
        button4_desc = findViewById(R.id.button4_desc);
        button5_desc = findViewById(R.id.button5_desc);
        button6_desc = findViewById(R.id.button6_desc);
        button7_desc = findViewById(R.id.button7_desc);

        // The toolbar becomes the action bar, while the separate bar button below just delegates
        // to onBackPressed.
        setSupportActionBar(bardiscover);

        discoverbarbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Find the Ad Container
        RelativeLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        fbdView = new AdView(this, SplashActivity.fbbannerad, AdSize.BANNER_HEIGHT_50);
        // The Facebook banner and the Google banner go into one container, one after the other.
        // Each uses its own network's unit id from SplashActivity.
        adContainer.addView(fbdView);
        // Request an ad
        fbdView.loadAd();

        // SMART_BANNER lets the Google banner size itself to the screen width.
        mAdView = new com.google.android.gms.ads.AdView(this);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        mAdView.setAdUnitId(SplashActivity.bannerad);
        // The Google banner stands below the Facebook one, so the two do not overlap.
        fbdView.setId(View.generateViewId());
        // A BELOW rule can anchor only to a view that has an id, which is why the Facebook banner
        // gets a generated id just before these params are built.
        RelativeLayout.LayoutParams belowFacebook = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        belowFacebook.addRule(RelativeLayout.BELOW, fbdView.getId());
        adContainer.addView(mAdView, belowFacebook);
        // Request an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Cards five to seven wrap the last three rows; the four-entry categories set them to GONE
        // so they take no space.
        CardView card5 = findViewById(R.id.card5);
        CardView card6 = findViewById(R.id.card6);
        CardView card7 = findViewById(R.id.card7);

        toActivity1 = findViewById(R.id.button1);
        toActivity2 = findViewById(R.id.button2);
        toActivity3 = findViewById(R.id.button3);
        toActivity4 = findViewById(R.id.button4);
        toActivity5 = findViewById(R.id.button5);
        toActivity6 = findViewById(R.id.button6);
        toActivity7 = findViewById(R.id.button7);

        // Each branch fills titles and descriptions from string resources and binds row targets. A
        // key that matches no case leaves the layout's default texts and binds no row, so taps
        // then do nothing.
        switch (puzzle_key) {
            // The only seven-row category: every row gets a title, a description and its own page
            // screen.
            case "firstactivity":
                button1_title.setText(getString(R.string.title1));
                button2_title.setText(getString(R.string.title2));
                button3_title.setText(getString(R.string.title3));
                button4_title.setText(getString(R.string.title4));
                button5_title.setText(getString(R.string.title5));
                button6_title.setText(getString(R.string.title6));
                button7_title.setText(getString(R.string.title7));
                button1_desc.setText(getString(R.string.title1_2));
                button2_desc.setText(getString(R.string.title2_2));
                button3_desc.setText(getString(R.string.title3_2));
                button4_desc.setText(getString(R.string.title4_2));
                button5_desc.setText(getString(R.string.title5_2));
                button6_desc.setText(getString(R.string.title6_2));
                button7_desc.setText(getString(R.string.title7_2));
                opennextActivity(toActivity1, FirstPageActivity.class);
                opennextActivity(toActivity2, SecondPageActivity.class);
                opennextActivity(toActivity3, ThirdPageActivity.class);
                opennextActivity(toActivity4, FourthPageActivity.class);
                opennextActivity(toActivity5, FifthPageActivity.class);
                opennextActivity(toActivity6, SixthPageActivity.class);
                opennextActivity(toActivity7, SeventhPageActivity.class);
                break;

            // Four-entry category: only rows one to four get text and a target, and cards five to
            // seven are removed from the layout.
            case "secondactivity":
                button1_title.setText(getString(R.string.Coinstitle1));
                button2_title.setText(getString(R.string.Coinstitle2));
                button3_title.setText(getString(R.string.Coinstitle3));
                button4_title.setText(getString(R.string.Coinstitle4));
                button1_desc.setText(getString(R.string.Coinstitle1_2));
                button2_desc.setText(getString(R.string.Coinstitle2_2));
                button3_desc.setText(getString(R.string.Coinstitle3_2));
                button4_desc.setText(getString(R.string.Coinstitle4_2));
                card5.setVisibility(View.GONE);
                card6.setVisibility(View.GONE);
                card7.setVisibility(View.GONE);
                opennextActivity(toActivity1, CoinsfirstActivity.class);
                opennextActivity(toActivity2, CoinssecondActivity.class);
                opennextActivity(toActivity3, CoinsthirdActivity.class);
                opennextActivity(toActivity4, CoinsfourthActivity.class);
                break;

            // Same four-row pattern as the case above, with the Play strings and screens.
            case "thirdactivity":
                button1_title.setText(getString(R.string.Playtitle1));
                button2_title.setText(getString(R.string.Playtitle2));
                button3_title.setText(getString(R.string.Playtitle3));
                button4_title.setText(getString(R.string.Playtitle4));
                button1_desc.setText(getString(R.string.Playtitle1_2));
                button2_desc.setText(getString(R.string.Playtitle2_2));
                button3_desc.setText(getString(R.string.Playtitle3_2));
                button4_desc.setText(getString(R.string.Playtitle4_2));
                card5.setVisibility(View.GONE);
                card6.setVisibility(View.GONE);
                card7.setVisibility(View.GONE);
                opennextActivity(toActivity1, PlayfirstActivity.class);
                opennextActivity(toActivity2, PlaySecondActivity.class);
                opennextActivity(toActivity3, PlaythirdActivity.class);
                opennextActivity(toActivity4, PlayfourthActivity.class);
                break;

            // Same four-row pattern again, with the Money strings and screens.
            case "fourthactivity":
                button1_title.setText(getString(R.string.Moneytitle1));
                button2_title.setText(getString(R.string.Moneytitle2));
                button3_title.setText(getString(R.string.Moneytitle3));
                button4_title.setText(getString(R.string.Moneytitle4));
                button1_desc.setText(getString(R.string.Moneytitle1_2));
                button2_desc.setText(getString(R.string.Moneytitle2_2));
                button3_desc.setText(getString(R.string.Moneytitle3_2));
                button4_desc.setText(getString(R.string.Moneytitle4_2));
                card5.setVisibility(View.GONE);
                card6.setVisibility(View.GONE);
                card7.setVisibility(View.GONE);
                opennextActivity(toActivity1, MoneyfirstActivity.class);
                opennextActivity(toActivity2, MoneysecondActivity.class);
                opennextActivity(toActivity3, MoneythirdActivity.class);
                opennextActivity(toActivity4, MoneyfourthActivity.class);
                break;
        }

    }

    /**
     * Sets a listener on row that, on each tap, starts activityClass from this screen and then
     * calls MainActivity.showPopAd. A view holds one click listener, so a second call for the same
     * row replaces the first.
     */
    public void opennextActivity(LinearLayout row, final Class activityClass) {
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(DiscoverActivity.this, activityClass);
                DiscoverActivity.this.startActivity(myIntent);
                // The pop-up ad request is made after the new screen has already been requested.
                MainActivity.showPopAd();
            }
        });
    }
    /**
     * Releases both banners before the superclass teardown; the null checks skip any banner that
     * onCreate never built.
     */
    @Override
    protected void onDestroy() {
        if (fbdView != null) {
            fbdView.destroy();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
