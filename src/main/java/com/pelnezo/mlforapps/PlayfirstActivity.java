/*
 * Shows the first play entry. onCreate lets MainActivity raise the rating dialog, puts Playtitle1
 * in the toolbar, and stacks a Facebook banner above a Google banner in one container. It then
 * fills the page with either a drawable or a YouTube player, according to playImage_video1. The
 * banners live in fields so onDestroy can release them. sharebutton builds its message from the
 * title that onCreate set.
 */
package com.pelnezo.mlforapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Detail screen for the first play entry: toolbar, two banner ads, and either a drawable or a
 * YouTube video chosen by string resources.
 */
public class PlayfirstActivity extends AppCompatActivity {

    private Button pagebarbutton;
    private Toolbar barpage;
    private TextView pagebartext;
    /**
     * Google banner, kept as a field so onDestroy can destroy it.
     */
    private com.google.android.gms.ads.AdView mAdView;

    /**
     * Facebook banner, also released in onDestroy.
     */
    private AdView fbdView;
    /**
     * Holder for the drawable when the image branch is chosen.
     */
    private RelativeLayout video_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playfirst);

        // Called on every opening. The dialog stops appearing only after Rate has been pressed
        // once, because Later stores nothing.
        MainActivity.showRatingme(this, getPackageName());

        pagebarbutton = findViewById(R.id.pagebarbutton);
        barpage = findViewById(R.id.toolbarpages);
        video_image = findViewById(R.id.video_image);
        pagebartext = findViewById(R.id.pagebartext);

        // sharebutton later reads this text back, so the title must be set here.
        pagebartext.setText(getString(R.string.Playtitle1));
        // Hands the toolbar to AppCompat as the action bar.
        setSupportActionBar(barpage);

        pagebarbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the base back handling directly, which closes this screen like the system
                // back key.
                PlayfirstActivity.super.onBackPressed();
            }
        });

        // Both banners go into the same container, each with its network's unit id from SplashActivity,
        // so those ids must be set before this screen opens.
        final RelativeLayout adContainer = findViewById(R.id.banner_container);
        fbdView = new AdView(PlayfirstActivity.this, SplashActivity.fbbannerad, AdSize.BANNER_HEIGHT_50);
        // Has no layout rules, so it takes the top of the container.
        adContainer.addView(fbdView);
        fbdView.loadAd();

        mAdView = new com.google.android.gms.ads.AdView(this);
        // SMART_BANNER makes the Google banner adapt its size to the screen width.
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        mAdView.setAdUnitId(SplashActivity.bannerad);
        // The Google banner stands below the Facebook one, so the two do not overlap.
        fbdView.setId(View.generateViewId());
        RelativeLayout.LayoutParams belowFacebook = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Views made in code start without an id, so the Facebook banner needs the generated id
        // before this rule reads it. Without it the Google banner would have no anchor.
        belowFacebook.addRule(RelativeLayout.BELOW, fbdView.getId());
        adContainer.addView(mAdView, belowFacebook);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A default request with no options is built for each opening of the screen.
        mAdView.loadAd(adRequest);

        video_image = findViewById(R.id.video_image);
            // The resource string decides whether a drawable or a YouTube video is shown
            if (getString(R.string.playImage_video1).equals("image")) {
                // Image branch. Only the exact string "image" reaches it: "IMAGE" or a padded
                // value goes to the video branch.
                ImageView imgView = new ImageView(this);
                // Looks the drawable up by its name from resources, and gets 0 when no drawable
                // has that name.
                int id = getResources().getIdentifier(getString(R.string.playimage_path1), "drawable", getPackageName());
                imgView.setImageResource(id);
                // Stretches the image to full width and lets its height follow its content.
                imgView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                video_image.addView(imgView);
            } else {
                // The player view is part of the layout and is only switched to visible here.
                YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
                youTubePlayerView.setVisibility(View.VISIBLE);
                // As a lifecycle observer, the player view can follow this activity's lifecycle.
                getLifecycle().addObserver(youTubePlayerView);

                youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                        // The id is read in onReady because that is where the ready player is
                        // handed over.
                        String videoId = getResources().getString(R.string.playvideo_path1);
                        // Position 0 makes playback start at the beginning.
                        youTubePlayer.loadVideo(videoId, 0);
                    }
                });
            }
    }

    @Override
    protected void onDestroy() {
        // Releases both banners before the base onDestroy; a banner that was never created is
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
     * Shares plain text made from the current title. For example, "Q" yields "Do you know Q", a
     * new line, and the store page address for this package. The View parameter is unused.
     */
    public void sharebutton(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "AndroidSolved");
        String message = "Do you know " + pagebartext.getText() + "\n" + "Find answer only here : http://play.google.com/store/apps/details?id=" + getPackageName();
        share.putExtra(Intent.EXTRA_TEXT, message);
        // Wrapping in createChooser makes the app picker appear on every share.
        startActivity(Intent.createChooser(share, "Share via"));
    }
}
