/*
 * Shows one detail page: its title in the toolbar, two stacked banner ads, and either a drawable
 * image or a YouTube video, chosen by a string resource. onCreate asks MainActivity for the rating
 * prompt before building the views. onDestroy frees the banners, and sharebutton sends the title
 * with a store link for this package.
 */
package com.pelnezo.mlforapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class FirstPageActivity extends AppCompatActivity {

    private Button pagebarbutton;
    private Toolbar barpage;
    private TextView pagebartext;
    /**
     * Banners are stored in fields so onDestroy can release them.
     */
    private AdView fbdView;
    private com.google.android.gms.ads.AdView mAdView;
    private RelativeLayout video_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page);

        // The rating prompt is requested each time this page is created, ahead of the view
        // lookups.
        MainActivity.showRatingme(FirstPageActivity.this, getPackageName());

        pagebarbutton = findViewById(R.id.pagebarbutton);
        barpage = findViewById(R.id.toolbarpages);
        video_image = findViewById(R.id.video_image);
        pagebartext = findViewById(R.id.pagebartext);
        // Uses the same string as the first row title in DiscoverActivity's first category, so the
        // heading matches the row that was tapped.
        pagebartext.setText(getString(R.string.title1));

        setSupportActionBar(barpage);

        pagebarbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Find the Ad Container
        RelativeLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        fbdView = new AdView(this, SplashActivity.fbbannerad, AdSize.BANNER_HEIGHT_50);
        // Two banners from different networks share one container, each with its own network's unit id.
        adContainer.addView(fbdView);
        // Request an ad
        fbdView.loadAd();

        mAdView = new com.google.android.gms.ads.AdView(this);
        // SMART_BANNER lets the Google banner fit the screen width.
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        mAdView.setAdUnitId(SplashActivity.bannerad);
        // The Google banner stands below the Facebook one, so the two do not overlap.
        fbdView.setId(View.generateViewId());
        // The BELOW rule needs the anchor's id, which is why the Facebook banner receives a
        // generated id right before this.
        RelativeLayout.LayoutParams belowFacebook = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        belowFacebook.addRule(RelativeLayout.BELOW, fbdView.getId());
        adContainer.addView(mAdView, belowFacebook);
        // Request an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        video_image = findViewById(R.id.video_image);
        // Image_video1 decides the content: only the exact value "image" shows a picture, and
        // every other value, including a typo, goes to the video branch.
        if (getString(R.string.Image_video1).equals("image")) {
            ImageView imageView = new ImageView(this);
            // Resolves the drawable by the name stored in image_path1 at run time; getIdentifier
            // yields 0 if no drawable has that name.
            imageView.setImageResource(getResources().getIdentifier(getString(R.string.image_path1), "drawable", getPackageName()));
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            video_image.addView(imageView);
        } else {
            YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
            youTubePlayerView.setVisibility(View.VISIBLE);
            // Observing the activity lifecycle lets the player follow this screen's lifecycle
            // events on its own.
            getLifecycle().addObserver(youTubePlayerView);

            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // When the player reports ready, it loads the video named by video_path1 from
                    // second 0.
                    youTubePlayer.loadVideo(getResources().getString(R.string.video_path1), 0);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Both banners are freed before super.onDestroy; a banner that was never created is
        // skipped.
        if (fbdView != null) {
            fbdView.destroy();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Takes a single View parameter so it can serve as an android:onClick handler. The text
     * combines the current title with a Play Store link for this app's package name, and the
     * chooser asks which app should receive it.
     */
    public void sharebutton(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "AndroidSolved");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Do you know "+ pagebartext.getText()+"\nFind answer only here" +
                " : http://play.google.com/store/apps/details?id=" + getPackageName() );
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
