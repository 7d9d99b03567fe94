/*
 * The slideshow editor. It shows the clips (the frame paths it is started with) with a theme
 * overlay and a live-design animation overlay, lists themes, animations and transitions in tabs,
 * takes music from the music picker (request 786) with its start, and the seconds each photo
 * shows. Play runs the preview: the music, the animation frames and the thumbnail strip. Save
 * renders the clips through IEManager, and VideoSaveListener finishes the video with FFmpeg.
 */
package com.valnolio.makevideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.makevideo.imageeditor.IEManager;
import com.makevideo.imageeditor.transitions.*;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.taskscheduler.TaskRunnable;
import com.valnolio.videoeditor.taskscheduler.TaskRunner;

import ads.tasks.ActivityTask;
import app.theme3.ThemeAdapter;
import app.theme3.ThemeTouchListener;
import app.threading.ActivityRef;
import app.threading.ActivityUpdateTimerTask;
import app.threading.BitmapTarget;
import app.threading.BackgroundExecutor;
import app.threading.PageSelectedListener;
import app.threading.StoragePaths;
import app.threading.VideoActivityClickListener;
import app.threading.VideoGenerateTask;
import app.threading.VideoSaveListener;
import app.threading.VideoSeekBarListener;
import dialogs.DialogBuilder;
import effects.EffectItem;
import livedesign.LiveDesignItem;
import tasks.ImageLoadTask;
import themes.ThemeItem;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.function.Supplier;

/**
 * Holds the editor's views and preview state; the background tasks, timer task and listeners below
 * are each constructed with this activity and a mode number.
 */
public class VideoGenerateActivity extends AppCompatActivity {
    /** The frames of the chosen live design (d*.png in animationPath), shown in turn on animationOverlay. */
    public static final ArrayList framePaths = new ArrayList();
    /**
     * Folder of the chosen live design: the animation folder plus the folder name the animation
     * screen returns.
     */
    public static String animationPath;
    /**
     * The file the music picker returned; refreshMusicState opens it.
     */
    public static String musicFilePath;
    /** How long each photo shows, in ms; the speed seek bar sets it. */
    public static int clipDurationMs = 3000;
    /**
     * Speed bar position; the label shows speedProgress + 2 seconds, so the default 1 reads 3, in
     * step with clipDurationMs of 3000.
     */
    public static int speedProgress = 1;
    public static int scrollOffset;
    /**
     * Editor position of the chosen animation; onCreate sets it back to 0 for each new video.
     */
    public static int selectedAnimationPosition;

    /** The transitions that resolveTransition builds, by code. */
    private static final List<Supplier<AbstractTransition>> TRANSITIONS = List.of(
            AngularTransition::new, BounceTransition::new, BowTieHorizontalTransition::new, BowTieVerticalTransition::new,
            BurnTransition::new, ButterflyWaveScrawlerTransition::new, CannabisLeafTransition::new, CircleCropTransition::new,
            CircleOpenTransition::new, CircleTransition::new, ColorDistanceTransition::new, ColorPhaseTransition::new,
            CrazyParametricFunTransition::new, CrossHatchTransition::new, CrossWarpTransition::new, CrossZoomTransition::new,
            CubeTransition::new, DirectionalTransition::new, DirectionalWarpTransition::new, DirectionalWipeTransition::new,
            DoomScreenTransition::new, DoorWayTransition::new, DreamyTransition::new, DreamyZoomTransition::new,
            FadeColorTransition::new, FadeGrayScaleTransition::new, FadeTransition::new, FlyEyeTransition::new,
            GlitchDisplaceTransition::new, GlitchMemoriesTransition::new, GridFlipTransition::new, HeartTransition::new,
            HexagonalTransition::new, InvertedPageCurlTransition::new, KaleidoScopeTransition::new, LinearBlurTransition::new,
            LuminanceMeltTransition::new, MorphTransition::new, MosaicTransition::new, MultiplyBlendTransition::new,
            PerlinTransition::new, PinWheelTransition::new, PixelizeTransition::new, PolarFunctionTransition::new,
            PolkaDotsCurtainTransition::new, RadialTransition::new, RandomSquaresTransition::new, RippleTransition::new,
            RotateScaleFadeTransition::new, SimpleZoomTransition::new, SquaresWireTransition::new, SqueezeTransition::new,
            StereoViewerTransition::new, SwapTransition::new, SwirlTransition::new, UndulatingBurnOutTransition::new,
            WaterDropTransition::new, WindTransition::new, WindowBlindsTransition::new, WindowSliceTransition::new,
            WipeDownTransition::new, WipeLeftTransition::new, WipeRightTransition::new, WipeUpTransition::new,
            ZoomInCirclesTransition::new);

    /** The ten preset transition sets (Mix1..Mix10), as codes for resolveTransition. */
    public final int[] transitionSet0 = {26, 15, 63, 41, 9, 23, 54, 17, 47, 3};
    /**
     * Every code in the sets indexes TRANSITIONS, whose 65 entries take codes 0..64: code 26 is
     * FadeTransition, and set1 starts with 60..63, the four wipes. Sets 3 to 8 run through ten
     * codes in a row; the other sets mix them.
     */
    public final int[] transitionSet1 = {60, 61, 62, 63, 19, 17, 42, 26, 8, 7};
    public final int[] transitionSet2 = {15, 23, 49, 64, 16, 30, 33, 10, 24, 5};
    public final int[] transitionSet3 = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    public final int[] transitionSet4 = {10, 11, 12, 13, 14, 15, 16, 17, 18, 19};
    public final int[] transitionSet5 = {20, 21, 22, 23, 24, 25, 26, 27, 28, 29};
    public final int[] transitionSet6 = {30, 31, 32, 33, 34, 35, 36, 37, 38, 39};
    public final int[] transitionSet7 = {40, 41, 42, 43, 44, 45, 46, 47, 48, 49};
    public final int[] transitionSet8 = {50, 51, 52, 53, 54, 55, 56, 57, 58, 59};
    public final int[] transitionSet9 = {56, 57, 58, 59, 60, 61, 62, 63, 64, 26};

    public View rootView;
    public ImageView themeOverlay;
    public ImageView animationOverlay;
    public View playButton;
    public View playIcon;
    public HorizontalThumbnailListView thumbnailList;
    public View saveButton;
    public View savingView;
    public View musicLayout;
    public View noMusicLayout;
    public TextView musicNameText;
    public SeekBar seekBar;
    public TextView startTimeText;
    public TextView speedText;
    public TextView durationText;
    /**
     * In tab order: themes, animations, transitions, music, speed; selectTab shows the one at the
     * tab's position.
     */
    public View[] panels;

    public ArrayList<ThemeItem> themeList;
    public ArrayList<LiveDesignItem> liveDesignList;
    public ArrayList<EffectItem> effectList;
    public ThemeAdapter themeAdapter;
    public ThemeAdapter animationAdapter;
    public ThemeAdapter transitionAdapter;
    public int selectedTransition;
    public String selectedAnimationName;
    /** selectedAnimationPosition before the animation screen was opened. */
    public int previousAnimationPosition;

    public ArrayList<String> clipList;
    /**
     * In ms; updateDuration shows and stores it in whole seconds.
     */
    public long totalDuration;
    public long elapsedTime;
    public MediaPlayer mediaPlayer;
    /** Where the music starts, in ms. */
    public int playbackPosition;
    /**
     * True from one Play tap to the next; togglePlayback switches it.
     */
    public boolean playing;
    /**
     * A cancelled Timer cannot take new tasks, so togglePlayback makes a new one for each play.
     */
    public Timer timer = new Timer();

    /**
     * Tied to the main looper, so runnables posted to it run on the UI thread, where the overlay
     * views may be changed.
     */
    public final Handler animationHandler = new Handler(Looper.getMainLooper());
    /** Steps the animation frames while it runs; isAnimationStopped is set while it does not. */
    public final VideoGenerateTask animationPlayer = new VideoGenerateTask(this, -1);
    public boolean isAnimationStopped = true;
    public boolean animationSkipped;
    public int frameIndex;
    /**
     * Run through TaskRunner each time the animation screen returns a folder (request 413).
     */
    public final ActivityTask animationLoadTask = new ActivityTask(this, 1);

    public Dialog progressDialog;
    public ProgressBar progressBar;
    public TextView exportStatusText;
    public File tempVideoFile;
    /**
     * The finished video, named by the time in ms when Save was pressed, in the video story
     * folder.
     */
    public File outputVideoFile;

    /** Opens the editor on the given frame paths. */
    public static void start(Activity activity, ArrayList paths) {
        // The paths go in as a string list extra copied into a new list; onCreate reads them back
        // under the same key.
        Intent intent = new Intent(activity, VideoGenerateActivity.class);
        intent.putStringArrayListExtra("paths", new ArrayList<String>(paths));
        activity.startActivity(intent);
    }

    /** A new transition for code, one of TRANSITIONS. */
    public static AbstractTransition resolveTransition(VideoGenerateActivity activity, int code) {
        // Each call builds a new transition object; a code outside 0..64 makes List.get throw
        // IndexOutOfBoundsException.
        return TRANSITIONS.get(code).get();
    }

    /** ms as mm:ss. */
    public static String formatTime(int ms) throws ParseException {
        // Whole minutes, then the seconds left, both as two digits: 125000 ms gives 02:05.
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_generate);
        // Must hold at least one path, since the first one is put on the stage below.
        clipList = getIntent().getStringArrayListExtra("paths");
        // A new video starts with no theme, animation or music from an earlier one.
        DashboardManager.setThemePhoto(0);
        DashboardManager.setAnimationPhoto(0);
        // commit writes the preference at once, so the jobs started below see the cleared flag.
        DashboardManager.editor.putBoolean("ismusic", false).commit();
        selectedAnimationPosition = 0;

        rootView = findViewById(R.id.editor_root);
        themeOverlay = findViewById(R.id.theme_overlay);
        animationOverlay = findViewById(R.id.animation_overlay);
        playButton = findViewById(R.id.play_button);
        playIcon = findViewById(R.id.play_icon);
        thumbnailList = findViewById(R.id.thumbnail_list);
        saveButton = findViewById(R.id.save_button);
        savingView = findViewById(R.id.saving_view);
        musicLayout = findViewById(R.id.music_layout);
        noMusicLayout = findViewById(R.id.no_music_layout);
        musicNameText = findViewById(R.id.music_name);
        seekBar = findViewById(R.id.music_start_bar);
        startTimeText = findViewById(R.id.music_start_text);
        speedText = findViewById(R.id.speed_text);
        durationText = findViewById(R.id.duration_text);
        panels = new View[]{findViewById(R.id.theme_list), findViewById(R.id.animation_list),
                findViewById(R.id.transition_list), findViewById(R.id.music_panel), findViewById(R.id.speed_panel)};

        // IEManager is the renderer Save uses, so it gets the clips before any export.
        IEManager.getInstance().setClips(clipList);
        // The first clip is shown on the stage as a still.
        Glide.with(this).load(clipList.get(0)).into((ImageView) findViewById(R.id.stage));
        thumbnailList.setImages(clipList);
        // Three jobs (modes 0, 1 and 4) run on the background executor; onCreate goes on without
        // waiting for them.
        BackgroundExecutor.executor.execute(new VideoGenerateTask(this, 0));
        BackgroundExecutor.executor.execute(new VideoGenerateTask(this, 1));
        BackgroundExecutor.executor.execute(new VideoGenerateTask(this, 4));

        ((TabLayout) findViewById(R.id.editor_tabs)).addOnTabSelectedListener(new PageSelectedListener(this, 0));
        // The themes panel shows from the start, before any tab event.
        selectTab(0);
        playButton.setOnClickListener(v -> togglePlayback());
        saveButton.setOnClickListener(new VideoActivityClickListener(this, 0));
        // Add music and change music get the same mode 1, so the two buttons act alike.
        findViewById(R.id.add_music).setOnClickListener(new VideoActivityClickListener(this, 1));
        findViewById(R.id.change_music).setOnClickListener(new VideoActivityClickListener(this, 1));
        findViewById(R.id.builtin_music).setOnClickListener(new VideoActivityClickListener(this, 2));
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        seekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this, 0));
        SeekBar speedBar = findViewById(R.id.speed_bar);
        VideoSeekBarListener speedListener = new VideoSeekBarListener(this, 1);
        // The stored progress is set before the listener is attached, so restoring it does not
        // fire a change.
        speedBar.setProgress(speedProgress);
        speedText.setText(String.valueOf(speedProgress + 2));
        speedBar.setOnSeekBarChangeListener(speedListener);
        // The clip durations are set as on a speed change, which then starts the preview.
        BackgroundExecutor.executor.execute(new TaskRunnable(speedListener, 16));
    }

    /** The row list for ActivityRef index 0 (themes), 1 (animations) or 2 (transitions). */
    public ThemeAdapter bindList(int listId, ArrayList<app.theme3.ThemeItem> rows, int index) {
        // Builds a horizontal list of rows with one placeholder image per row. Each list index
        // gets its own preferences file (editor_list0 to editor_list2), so the three lists keep
        // separate stored state.
        ThemeAdapter adapter = new ThemeAdapter();
        adapter.context = this;
        adapter.items = rows;
        adapter.imageResIds = new Integer[rows.size()];
        Arrays.fill(adapter.imageResIds, R.drawable.editor_thumb);
        adapter.prefs = getSharedPreferences("editor_list" + index, MODE_PRIVATE);
        adapter.prefsEditor = adapter.prefs.edit();
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        // The touch listener gets this activity together with the list index.
        list.addOnItemTouchListener(new ThemeTouchListener(this, new ActivityRef(this, index)));
        return adapter;
    }

    /** Shows the panel of tab position. */
    public void selectTab(int position) {
        // Afterwards at most one panel is visible; a position outside 0..4 hides them all.
        for (int i = 0; i < panels.length; i++) {
            panels[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }

    /** Applies the chosen transition (selectedTransition) to every clip. */
    public void applyTransition() {
        // The work runs on the background executor as VideoGenerateTask mode 2, and this method
        // returns at once.
        BackgroundExecutor.executor.execute(new VideoGenerateTask(this, 2));
    }

    /** Shows the total length and stores it, in seconds, for the export. */
    public void updateDuration() {
        // Integer division drops the fraction: 7800 ms shows 7 s and stores 7 under videotime.
        durationText.setText(String.valueOf(totalDuration / 1000) + " s");
        DashboardManager.editor.putInt("videotime", (int) (totalDuration / 1000)).commit();
    }

    /** Opens the chosen music for the preview, playing it at once while the preview plays. */
    public void refreshMusicState() {
        // Any earlier player is released first, so only one player holds a music file.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(musicFilePath);
            // prepare is synchronous, so the length is known right after it; the seek bar's
            // maximum becomes that length in ms, and its range picks where the music starts.
            mediaPlayer.prepare();
            seekBar.setMax(mediaPlayer.getDuration());
            // Music chosen during the preview starts at once; otherwise it waits for the next
            // Play.
            if (playing) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stopping cancels the 100 ms preview timer and pauses music and animation. Starting schedules
     * a new timer with no delay, starts the music if there is any, and starts the frame player
     * only when the animation flag is 1.
     */
    private void togglePlayback() {
        if (playing) {
            playing = false;
            timer.cancel();
            playIcon.setVisibility(View.VISIBLE);
            stopPlayback();
            return;
        }
        playing = true;
        playIcon.setVisibility(View.GONE);
        timer = new Timer();
        timer.schedule(new ActivityUpdateTimerTask(this), 0, 100);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (DashboardManager.getAnimationPhoto() == 1) {
            animationPlayer.start();
        }
    }

    /** Pauses the music and the animation. */
    public void stopPlayback() {
        // The isPlaying check keeps pause from being called on a player that is not playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        animationPlayer.stop();
    }

    /** Save was pressed (the saving view is shown): renders the clips, then VideoSaveListener goes on. */
    public void onSavingViewShown() {
        // The preview is stopped through the play button, so the timer, icon and playback go down
        // the same path as a user tap.
        if (playing) {
            playButton.performClick();
        }
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_export_progress);
        // Not cancellable, so the dialog stays until code dismisses it.
        progressDialog.setCancelable(false);
        progressBar = progressDialog.findViewById(R.id.export_progress);
        exportStatusText = progressDialog.findViewById(R.id.export_status);
        progressDialog.show();
        File folder = new File(StoragePaths.videoStoryDirectory);
        folder.mkdirs();
        // The output name carries the time in ms. The render goes to slideshow.mp4 in the temp
        // folder, and VideoSaveListener takes over from there.
        outputVideoFile = new File(folder, "video_" + System.currentTimeMillis() + ".mp4");
        File temp = new File(StoragePaths.getTempDir(this));
        temp.mkdirs();
        IEManager.getInstance().export(new File(temp, "slideshow.mp4"), new VideoSaveListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 786 is the music picker, 412 the theme screen and 413 the animation screen; each is
        // applied only with RESULT_OK and data.
        if (requestCode == 786 && resultCode == RESULT_OK && data != null) {
            musicFilePath = data.getStringExtra("audiopath");
            // TaskRunnable mode 11 is run directly on this thread here, not on the executor.
            new TaskRunnable(new ImageLoadTask(this, new File(musicFilePath), data), 11).run();
        } else if (requestCode == 412 && resultCode == RESULT_OK && data != null) {
            // The theme screen returns the picture it downloaded; it is applied as a tap on its row.
            themeAdapter.selectItem(data.getIntExtra("pos", 0));
            String themePath = StoragePaths.getThemesDirPath(this) + data.getStringExtra("foldername");
            DashboardManager.setThemePhoto(1);
            DashboardManager.setThemePath(themePath);
            themeOverlay.setVisibility(View.VISIBLE);
            // Glide decodes the picture and passes the bitmap to BitmapTarget, which gets this
            // activity with list index 0 (themes).
            Glide.with(this).asBitmap().load(themePath).into(new BitmapTarget(new ActivityRef(this, 0), 0));
        } else if (requestCode == 413 && resultCode == RESULT_OK && data != null) {
            // The animation screen returns the frames folder it unpacked, applied the same way.
            selectedAnimationPosition = data.getIntExtra("pos", 0);
            animationAdapter.selectItem(selectedAnimationPosition);
            selectedAnimationName = data.getStringExtra("foldername");
            animationPath = StoragePaths.getAnimationDirPath(this) + selectedAnimationName;
            DashboardManager.setAnimationPhoto(1);
            DashboardManager.setAnimationPath(animationPath);
            // Loading the frames is left to animationLoadTask, run through TaskRunner.
            TaskRunner.execute(animationLoadTask);
        } else if (requestCode == 413) {
            // Cancelled or failed: the animation chosen before the screen opened is chosen again.
            selectedAnimationPosition = previousAnimationPosition;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back alone does not close the activity; it opens the exit dialog
        // instead.
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.layoutRes = R.layout.dialog_exit_editor;
        dialogBuilder.convertListener = new EditorExitDialogConvertListener(this);
        dialogBuilder.margin = 20;
        dialogBuilder.gravity = Gravity.CENTER;
        dialogBuilder.show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        // The timer, animation and player are stopped before super, and release frees the player's
        // resources.
        timer.cancel();
        animationPlayer.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
