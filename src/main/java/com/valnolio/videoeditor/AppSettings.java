/*
 * Settings screen that makes sure the saved-videos folder exists, shows its path, and routes its
 * four cards to SettingsClickListener while handling the close button itself.
 */
package com.valnolio.videoeditor;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.helpers.SettingsClickListener;
import app.threading.StoragePaths;

import java.io.File;

public class AppSettings extends AppCompatActivity implements View.OnClickListener {
    public ImageButton close;
    public String savedPath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("AppSettings", "== app settings=");
        setContentView(R.layout.activity_settings);

        // Hide the status bar and keep the screen on
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The path comes from the static StoragePaths.videoStoryDirectory, so it reflects whatever
        // value was set before this screen opened; the folder is created if missing, and the path
        // is shown whether or not creation succeeded.
        savedPath = StoragePaths.videoStoryDirectory;
        // Create the saved-videos directory if it does not exist
        File videoStoryDir = new File(savedPath);
        if (!videoStoryDir.exists()) {
            videoStoryDir.mkdirs();
        }

        ((TextView) findViewById(R.id.gallery_title)).setText(R.string.appsettings);
        close = findViewById(R.id.gallery_closeBtn);
        // The close button uses this activity's onClick, while the cards use SettingsClickListener
        // codes: rate 0, invite 1, like 2, privacy 3.
        close.setOnClickListener(this);
        TextView savedPathtxt = findViewById(R.id.txt_path);
        savedPathtxt.setText("Saved path:- " + savedPath);

        CardView rate = findViewById(R.id.card_rate);
        rate.setOnClickListener(new SettingsClickListener(this,0));

        CardView invite = findViewById(R.id.friends);
        invite.setOnClickListener(new SettingsClickListener(this,1));

        CardView like = findViewById(R.id.like_us);
        like.setOnClickListener(new SettingsClickListener(this,2));

        CardView privacy = findViewById(R.id.privacy);
        privacy.setOnClickListener(new SettingsClickListener(this,3));

    }



    @Override
    public void onClick(View view) {
        // Views are compared by identity, and close is the only view registered with this
        // listener, so this finishes the screen.
        if (view == close) {
            finish();
        }
    }
}
