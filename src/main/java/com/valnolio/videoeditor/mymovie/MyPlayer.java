/*
 * Plays a saved video picked in the My Movie list (extra "video_path") and offers share, info,
 * delete and an exit dialog, like VideoPlayer; a delete returns to the list.
 */
package com.valnolio.videoeditor.mymovie;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.taskscheduler.TaskRunnable;

import app.callbacks.DialogClickListener;
import audio.picker.DialogButtonListener;
import dialogs.DialogBuilder;
import player.PlayerControlView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * A single click handler serves the seven buttons registered in onCreate.
 */
public class MyPlayer extends AppCompatActivity implements View.OnClickListener {
    public String videoPath;
    public VideoView videoView;
    /**
     * Both values are filled from the file's metadata in onCreate and stay null if reading it
     * throws.
     */
    public String duration, resolution;
    public ProgressDialog progressDialog = null;
    public final Handler handler = new Handler();
    /**
     * The runnable is kept in a field so onDestroy can remove a pending post of it.
     */
    public final TaskRunnable afterDelete = new TaskRunnable(this, 20);
    /**
     * The launcher is registered in a field initializer, so registration happens before the
     * activity starts, as the activity result API requires.
     */
    public final ActivityResultLauncher<IntentSenderRequest> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                // Only RESULT_OK posts the follow-up runnable; a cancelled request changes
                // nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    handler.post(afterDelete);
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playvideo);
        // The extra must be present, because new File throws a NullPointerException for a null
        // path.
        videoPath = getIntent().getStringExtra("video_path");
        File file = new File(videoPath);
        ((TextView) findViewById(R.id.gallery_title)).setText("My Movie");
        // The share button has no branch of its own in onClick, so it reaches the final else and
        // opens the unrestricted chooser.
        for (int id : new int[]{R.id.gallery_closeBtn, R.id.gallery_deletebtn, R.id.gallery_sharebtn,
                R.id.imgbtn_youtube, R.id.imgbtn_whatsapp, R.id.imgbtn_facebook, R.id.imgbtn_instagram}) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.btn_info).setOnClickListener(new InfoDialogClickListener(this, file, file, 0));
        videoView = findViewById(R.id.player);
        PlayerControlView controller = new PlayerControlView(this);
        controller.setTitle(file.getName());
        videoView.setVideoController(controller);
        videoView.setUrl(videoPath);
        // The URL is set before start so playback begins as soon as the screen opens.
        videoView.start();
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            // If the duration is missing, parseLong throws, and the catch leaves both duration and
            // resolution null.
            long millis = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            resolution = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + "x"
                    + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            retriever.release();
            // Minutes are not wrapped at an hour. For example, 125000 ms gives "02:05", and
            // 3725000 ms gives "62:05".
            duration = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gallery_closeBtn) {
            onBackPressed();
        } else if (id == R.id.gallery_deletebtn) {
            // Playback pauses while the dialog is open. Because the dialog cannot be cancelled,
            // only OK or Cancel closes it.
            videoView.pause();
            AlertDialog alert = new AlertDialog.Builder(this, R.style.AppDialogTheme)
                    .setMessage("Are you sure you want to delete this video permanently ?")
                    .setPositiveButton("OK", new DialogClickListener(this, 3))
                    .setNegativeButton("Cancel", new DialogButtonListener(5))
                    .create();
            alert.setCancelable(false);
            alert.show();
        } else if (id == R.id.imgbtn_youtube) {
            share("com.google.android.youtube");
        } else if (id == R.id.imgbtn_whatsapp) {
            share("com.whatsapp");
        } else if (id == R.id.imgbtn_facebook) {
            share("com.facebook.katana");
        } else if (id == R.id.imgbtn_instagram) {
            share("com.instagram.android");
        } else {
            share(null);
        }
    }

    /**
     * Shares the video through a chooser; a package name narrows it to that app.
     */
    private void share(String packageName) {
        try {
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws and the share is silently skipped.
            Uri uri = FileProvider.getUriForFile(this, "com.valnolio.videoeditor.provider", new File(videoPath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            // A null package leaves the intent open to every app that accepts video. A package
            // name limits it to that app.
            intent.setPackage(packageName);
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " App Create Your Video By - "
                    + "https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly: it pauses playback and shows the exit dialog,
        // which cannot be dismissed by tapping outside it.
        videoView.pause();
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.layoutRes = R.layout.dialog_exit_happy;
        dialogBuilder.convertListener = new MyPlayerExitDialogConvertListener(this);
        dialogBuilder.margin = 20;
        dialogBuilder.gravity = Gravity.CENTER;
        dialogBuilder.cancelOutside = false;
        dialogBuilder.show(getSupportFragmentManager());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here pairs with the resume in onResume, so leaving the screen stops playback.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void onDestroy() {
        // Pending callbacks are removed before the player is released, so a queued delete
        // follow-up cannot run after the screen is destroyed.
        handler.removeCallbacks(afterDelete);
        videoView.release();
        super.onDestroy();
    }
}
