/*
 * Shows the about screen. It loads the layout, writes the about string into the toolbar text,
 * makes that toolbar the action bar, and lets the toolbar button close the screen.
 */
package com.pelnezo.mlforapps;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class AboutActivity extends AppCompatActivity {

    private Button pagebarbutton;
    private Toolbar barpage;
    private TextView pagebartext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        pagebarbutton = findViewById(R.id.pagebarbutton);
        barpage = findViewById(R.id.toolbarpages);
        pagebartext = findViewById(R.id.pagebartext);

        pagebartext.setText(getString(R.string.about_us));
        setSupportActionBar(barpage);

        pagebarbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This class does not override onBackPressed, so the superclass call makes the
                // toolbar button close the screen the same way the system Back key does.
                AboutActivity.super.onBackPressed();
            }
        });

    }
}
