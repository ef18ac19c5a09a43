/*
 * Shows the third money topic page. The title comes from Moneytitle3, and banner_container holds a
 * Facebook banner with a Google banner placed below it. The moneyImage_video3 string chooses
 * whether the content is a drawable image or a YouTube video. Opening the page calls
 * MainActivity's rating prompt. The toolbar button goes back, sharebutton shares the title with a
 * store link, and onDestroy releases both banners.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class MoneythirdActivity extends AppCompatActivity {
    private TextView pagebartext;
    private RelativeLayout video_image;
    private Button pagebarbutton;
    private Toolbar barpage;
    private com.google.android.gms.ads.AdView mAdView;
    private com.facebook.ads.AdView fbdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneythird);

        // The rating prompt is triggered first, given this activity and its package name.
        MainActivity.showRatingme( this,getPackageName());
        //hook
        pagebarbutton=findViewById(R.id.pagebarbutton);
        barpage=findViewById(R.id.toolbarpages);
        video_image=findViewById(R.id.video_image);
        pagebartext=findViewById(R.id.pagebartext);



        //SETTING TITLE
        pagebartext.setText(getString(R.string.Moneytitle3));

        setSupportActionBar(barpage);



        pagebarbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inherited back handling closes this page.
                MoneythirdActivity.super.onBackPressed();
            }
        });
        //facebook ads

        RelativeLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        fbdView = new com.facebook.ads.AdView(this, SplashActivity.fbbannerad, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(fbdView);

        // Request an ad
        fbdView.loadAd();

        //Google ads
        mAdView = new com.google.android.gms.ads.AdView(this);
        // SMART_BANNER lets the banner's width follow the screen.
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        // The Google banner takes Google's unit id; the Facebook banner has its own.
        mAdView.setAdUnitId(SplashActivity.bannerad);
        // The Google banner stands below the Facebook one, so the two do not overlap.
        fbdView.setId(View.generateViewId());
        RelativeLayout.LayoutParams belowFacebook = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This placement needs the id generated for the Facebook banner just above.
        belowFacebook.addRule(RelativeLayout.BELOW, fbdView.getId());
        adContainer.addView(mAdView, belowFacebook);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        //SETING VEDIO OR IMAGE ON MAIN CONTENT
        video_image=findViewById(R.id.video_image);
        // Only the exact string "image" selects a drawable. Any other value, including a different
        // case, plays a video.
        if(getString(R.string.moneyImage_video3).equals("image"))
        {
            ImageView im = new ImageView(this);
            // The drawable is looked up by the name held in moneyimage_path3, and the lookup
            // yields 0 if no drawable matches.
            im.setImageResource(getResources().getIdentifier(getString(R.string.moneyimage_path3),"drawable",getPackageName()));
            im.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            video_image.addView(im);

        }else{
            YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
            youTubePlayerView.setVisibility(View.VISIBLE);
            // Adding the player view as an observer makes it follow this activity's lifecycle.
            getLifecycle().addObserver(youTubePlayerView);

            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    String videoId =getResources().getString(R.string.moneyvideo_path3);
                    // When the player is ready, it loads the id from moneyvideo_path3 from second
                    // 0.
                    youTubePlayer.loadVideo(videoId,0);
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        // The null checks keep onDestroy from throwing if onCreate never reached the banner setup.
        if (fbdView != null) {
            fbdView.destroy();
        }
        if (mAdView != null)
            mAdView.destroy();
        super.onDestroy();
    }

    public void sharebutton(View view) {
        Intent intent =new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_SUBJECT,"AndroidSolved");
        // The message is "Do you know " plus the title, then a new line and a store link built
        // from the package name.
        String body ="Do you know "+pagebartext.getText()+ "\nFind answer only here : "+"http://play.google.com/store/apps/details?id="+getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT,body);
        // A chooser titled "Share via" lets the user pick the app that sends the text.
        startActivity(Intent.createChooser(intent,"Share via"));
    }
}
