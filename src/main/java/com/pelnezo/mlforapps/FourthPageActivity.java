/*
 * Shows one detail page: its title in the toolbar, two stacked banner ads, and either a drawable
 * image or a YouTube video, chosen by a string resource. onCreate first asks MainActivity for the
 * rating prompt, then sets up the views. onDestroy releases the banners, and sharebutton shares
 * the title along with a store link for this package.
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

public class FourthPageActivity extends AppCompatActivity {

    private Button pagebarbutton;
    private Toolbar barpage;
    private TextView pagebartext;
    /**
     * Banners are kept in fields so onDestroy can destroy them.
     */
    private AdView fbdView;
    private com.google.android.gms.ads.AdView mAdView;
    private RelativeLayout video_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourth_page);

        // The rating prompt is requested whenever this page is created, before any view lookup.
        MainActivity.showRatingme(FourthPageActivity.this, getPackageName());

        pagebarbutton = findViewById(R.id.pagebarbutton);
        barpage = findViewById(R.id.toolbarpages);
        video_image = findViewById(R.id.video_image);
        pagebartext = findViewById(R.id.pagebartext);
        // Uses the same string as the fourth row title in DiscoverActivity's first category, so
        // the heading matches its row.
        pagebartext.setText(getString(R.string.title4));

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
        // Both banners are added to the same container, each with its network's unit id from SplashActivity.
        adContainer.addView(fbdView);
        // Request an ad
        fbdView.loadAd();

        mAdView = new com.google.android.gms.ads.AdView(this);
        // SMART_BANNER lets the Google banner adapt to the screen width.
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        mAdView.setAdUnitId(SplashActivity.bannerad);
        // The Google banner stands below the Facebook one, so the two do not overlap.
        fbdView.setId(View.generateViewId());
        // RelativeLayout.BELOW works only against a view that has an id, hence the generated id
        // given to the Facebook banner just above.
        RelativeLayout.LayoutParams belowFacebook = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        belowFacebook.addRule(RelativeLayout.BELOW, fbdView.getId());
        adContainer.addView(mAdView, belowFacebook);
        // Request an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        video_image = findViewById(R.id.video_image);
        // Image_video4 chooses the content: an exact "image" shows a drawable, while any other
        // value, a misspelling included, plays a video.
        if (getString(R.string.Image_video4).equals("image")) {
            ImageView imageView = new ImageView(this);
            // The drawable is found at run time from the name held in image_path4; getIdentifier
            // returns 0 when that name matches no drawable.
            imageView.setImageResource(getResources().getIdentifier(getString(R.string.image_path4), "drawable", getPackageName()));
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            video_image.addView(imageView);
        } else {
            YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
            youTubePlayerView.setVisibility(View.VISIBLE);
            // Registered as a lifecycle observer, the player follows this activity's lifecycle
            // events without extra calls.
            getLifecycle().addObserver(youTubePlayerView);

            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // After the player is ready, it loads the video given by video_path4, starting
                    // at second 0.
                    youTubePlayer.loadVideo(getResources().getString(R.string.video_path4), 0);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banners before super.onDestroy, skipping any that onCreate never built.
        if (fbdView != null) {
            fbdView.destroy();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The public single View parameter fits an android:onClick handler. The text joins the current
     * title with a Play Store link built from this app's package name, and the chooser lets the
     * user pick the target app.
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
