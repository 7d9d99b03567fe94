/*
 * Receives render events for the slideshow video and, once the raw video is saved, builds and
 * launches a second FFmpeg pass that writes the final file. onSaved stores the raw file on the
 * activity. It then picks an argument list from DashboardManager settings (whether music is on,
 * plus the theme and animation flags) and passes it to FFmpegCommand.runCmd with a
 * VideoFFmpegCallback that finishes the job. A failed save sends the user to AllStatus and closes
 * this activity, and progress is relayed to the UI thread.
 */
package app.threading;

import android.content.Intent;
import android.util.Log;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.google.android.gms.internal.ads.ExportProgressRunnable;
import com.google.android.gms.internal.measurement.BitmapUtils;
import com.makevideo.imageeditor.SaveListener;
import com.makevideo.imageeditor.utils.UiThreadUtil;
import com.valnolio.makevideo.VideoGenerateActivity;
import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.taskscheduler.TaskRunnable;

import java.io.File;

public final class VideoSaveListener extends SaveListener {
    /**
     * The activity whose temp and output files, dialog and progress bar this listener and its
     * callbacks read and write.
     */
    public final VideoGenerateActivity activity;

    public VideoSaveListener(VideoGenerateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSaveFailed() {
        Log.e("onSaveFailed", "onSaveFailed" + Thread.currentThread().getName());
        VideoGenerateActivity videoGenerateActivity = this.activity;
        videoGenerateActivity.startActivity(new Intent(videoGenerateActivity, AllStatus.class));
        videoGenerateActivity.finish();
        // There is no null check here, so progressDialog must already exist whenever a save fails.
        if (videoGenerateActivity.progressDialog.isShowing()) {
            videoGenerateActivity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onSaveProgress(String path, float percent) {
        super.onSaveProgress(path, percent);
        // The base class sees the progress first; the UI update is then posted to the UI thread
        // instead of being applied here.
        UiThreadUtil.post(new ExportProgressRunnable(this, percent, 1));
    }

    @Override // com.makevideo.imageeditor.SaveListener
    public final void onSaved(File file) {
        // A new File is built from the absolute path, so tempVideoFile always holds an absolute
        // file whatever form the caller's File had.
        File absoluteFile = new File(file.getAbsolutePath());
        VideoGenerateActivity videoGenerateActivity = this.activity;
        videoGenerateActivity.tempVideoFile = absoluteFile;
        Log.e("onSaved", "onSaved"+file.getAbsolutePath());
        // This is queued on the UI thread before the command is built, so it runs later and not in
        // line.
        UiThreadUtil.post(new TaskRunnable(this, 12));
        String[] command;
        if (DashboardManager.isMusic()) {
            Log.e("input vid :-", "="+videoGenerateActivity.tempVideoFile.getAbsolutePath());
            Log.e("output vid :-", "="+videoGenerateActivity.outputVideoFile.getAbsolutePath());
            Log.e("Time", "="+Integer.valueOf(DashboardManager.preferences.getInt("time", 0)));
            Log.e("PATH", "="+DashboardManager.getMusic());
            // The stored time is in thousandths and becomes whole seconds for -ss, so 45500 gives
            // 45; the default of 0 for a missing key starts the music at its beginning.
            int time = DashboardManager.preferences.getInt("time", 0) / 1000;
            if (DashboardManager.getThemePhoto().intValue() == 0 && DashboardManager.getAnimationPhoto().intValue() == 0) {
                Log.e("F=1", "F=1");
                // Plain music mix: input 0 is the rendered video, and -ss before the music input
                // seeks only within the music. -map 0:0 and 1:0 take the first stream of each
                // input, -t cuts the output to getVideoTime(), and -y overwrites an existing
                // output file.
                command = new String[]{"-y", "-i", videoGenerateActivity.tempVideoFile.getAbsolutePath(), "-ss", String.valueOf(Integer.valueOf(time)), "-i", DashboardManager.getMusic(), "-map", "0:0", "-map", "1:0", "-vcodec", "libx264", "-acodec", "aac", "-r", "25", "-t", String.valueOf(DashboardManager.getVideoTime()), "-pix_fmt", "yuv420p", "-strict", "experimental", "-preset", "ultrafast", videoGenerateActivity.outputVideoFile.getAbsolutePath()};
            } else if (DashboardManager.getThemePhoto().intValue() == 1 && DashboardManager.getAnimationPhoto().intValue() == 0) {
                Log.e("F=2", "F=2");
                // Theme only: the theme image is input 1 and the music is input 2. The filter
                // scales input 1 with height -1, which keeps its aspect ratio, and then overlays
                // it on the video at the top-left corner.
                command = new String[]{"-y", "-i", videoGenerateActivity.tempVideoFile.getAbsolutePath(), "-i", DashboardManager.preferences.getString("theme", null), "-ss", String.valueOf(Integer.valueOf(time)), "-i", DashboardManager.getMusic(), "-filter_complex", "[1]scale=" + BitmapUtils.getScreenWidth() + ":-1[b];[0:v][b]overlay", "-vcodec", "libx264", "-acodec", "aac", "-r", "25", "-t", String.valueOf(DashboardManager.getVideoTime()), "-strict", "experimental", "-preset", "ultrafast", videoGenerateActivity.outputVideoFile.getAbsolutePath()};
            } else if (DashboardManager.getThemePhoto().intValue() == 0 && DashboardManager.getAnimationPhoto().intValue() == 1) {
                Log.e("F=3", "F=3");
                StringBuilder dirBuilder = new StringBuilder();
                dirBuilder.append(DashboardManager.preferences.getString("animation_path", null));
                dirBuilder.append("/");
                String framePattern = android.support.v4.media.StringConcat.concat(dirBuilder.toString(), "d%5d.png");
                // -loop 1 makes FFmpeg repeat the frame sequence taken from the animation_path
                // folder, so the overlay lasts until -t ends the output.
                command = new String[]{"-y", "-i", videoGenerateActivity.tempVideoFile.getAbsolutePath(), "-loop", "1", "-i", framePattern, "-ss", String.valueOf(Integer.valueOf(time)), "-i", DashboardManager.getMusic(), "-filter_complex", "[1]scale=" + BitmapUtils.getScreenWidth() + ":-1[b];[0:v][b]overlay", "-vcodec", "libx264", "-acodec", "aac", "-r", "25", "-t", String.valueOf(DashboardManager.getVideoTime()), "-strict", "experimental", "-preset", "ultrafast", videoGenerateActivity.outputVideoFile.getAbsolutePath()};
            } else if (DashboardManager.getThemePhoto().intValue() != 1 || DashboardManager.getAnimationPhoto().intValue() != 1) {
                command = new String[]{"-y", "-i", videoGenerateActivity.tempVideoFile.getAbsolutePath(), "-ss", String.valueOf(Integer.valueOf(time)), "-i", DashboardManager.getMusic(), "-map", "0:0", "-map", "1:0", "-vcodec", "libx264", "-acodec", "aac", "-r", "25", "-t", String.valueOf(DashboardManager.getVideoTime()), "-pix_fmt", "yuv420p", "-strict", "experimental", "-preset", "ultrafast", videoGenerateActivity.outputVideoFile.getAbsolutePath()};
            } else {
                StringBuilder dirBuilder = new StringBuilder();
                dirBuilder.append(DashboardManager.preferences.getString("animation_path", null));
                dirBuilder.append("/");
                String animationDir = dirBuilder.toString();
                Log.e("F=3", "F=3" + animationDir);
                String framePattern = android.support.v4.media.StringConcat.concat(animationDir, "d%5d.png");
                // Both overlays: input 1 is the looping animation, input 2 the theme and input 3
                // the music. The animation is laid on the video as [bg], and the theme goes on top
                // of that, scaled with -2 so its height stays even.
                command = new String[]{"-y", "-i", videoGenerateActivity.tempVideoFile.getAbsolutePath(), "-loop", "1", "-i", framePattern, "-i", DashboardManager.preferences.getString("theme", null), "-ss", String.valueOf(Integer.valueOf(time)), "-i", DashboardManager.getMusic(), "-filter_complex", "[1]scale=" + BitmapUtils.getScreenWidth() + ":-1[b];[2]scale=" + BitmapUtils.getScreenWidth() + ":-2[c];[0][b]overlay[bg];[bg][c]overlay", "-vcodec", "libx264", "-acodec", "aac", "-r", "25", "-t", String.valueOf(DashboardManager.getVideoTime()), "-strict", "experimental", "-preset", "ultrafast", videoGenerateActivity.outputVideoFile.getAbsolutePath()};
            }
            // Mode 0 marks the music run for the callback, and the return skips the silent command
            // below.
            FFmpegCommand.runCmd(command, new VideoFFmpegCallback(this, 0));
            return;
        } else if (DashboardManager.getThemePhoto().intValue() == 0 && DashboardManager.getAnimationPhoto().intValue() == 0) {
            Log.e("without music=1", "M=1");
            // Without music there is no audio input and no -acodec; the video is only re-encoded
            // with libx264 at 25 fps in yuv420p.
            command = new String[]{"-y", "-i", videoGenerateActivity.tempVideoFile.getAbsolutePath(), "-vcodec", "libx264", "-r", "25", "-t", String.valueOf(DashboardManager.getVideoTime()), "-pix_fmt", "yuv420p", "-preset", "ultrafast", videoGenerateActivity.outputVideoFile.getAbsolutePath()};
        } else if (DashboardManager.getThemePhoto().intValue() == 1 && DashboardManager.getAnimationPhoto().intValue() == 0) {
            Log.e("without music=2", "M=2");
            command = new String[]{"-y", "-i", videoGenerateActivity.tempVideoFile.getAbsolutePath(), "-i", DashboardManager.preferences.getString("theme", null), "-filter_complex", "[1]scale=" + BitmapUtils.getScreenWidth() + ":-1[b];[0:v][b]overlay", "-vcodec", "libx264", "-r", "25", "-t", String.valueOf(DashboardManager.getVideoTime()), "-pix_fmt", "yuv420p", "-preset", "ultrafast", videoGenerateActivity.outputVideoFile.getAbsolutePath()};
        } else if (DashboardManager.getThemePhoto().intValue() == 0 && DashboardManager.getAnimationPhoto().intValue() == 1) {
            Log.e("without music=3", "M=3");
            StringBuilder dirBuilder = new StringBuilder();
            dirBuilder.append(DashboardManager.preferences.getString("animation_path", null));
            dirBuilder.append("/");
            String framePattern = android.support.v4.media.StringConcat.concat(dirBuilder.toString(), "d%5d.png");
            command = new String[]{"-y", "-i", videoGenerateActivity.tempVideoFile.getAbsolutePath(), "-loop", "1", "-i", framePattern, "-filter_complex", "[1]scale=" + BitmapUtils.getScreenWidth() + ":-1[b];[0:v][b]overlay", "-vcodec", "libx264", "-r", "25", "-t", String.valueOf(DashboardManager.getVideoTime()), "-pix_fmt", "yuv420p", "-preset", "ultrafast", videoGenerateActivity.outputVideoFile.getAbsolutePath()};
        } else if (DashboardManager.getThemePhoto().intValue() != 1 || DashboardManager.getAnimationPhoto().intValue() != 1) {
            // Same fallback as with music: any other flag pair re-encodes the video alone.
            command = new String[]{"-y", "-i", videoGenerateActivity.tempVideoFile.getAbsolutePath(), "-vcodec", "libx264", "-r", "25", "-t", String.valueOf(DashboardManager.getVideoTime()), "-pix_fmt", "yuv420p", "-preset", "ultrafast", videoGenerateActivity.outputVideoFile.getAbsolutePath()};
        } else {
            Log.e("without music=4", "M=4");
            StringBuilder dirBuilder = new StringBuilder();
            dirBuilder.append(DashboardManager.preferences.getString("animation_path", null));
            dirBuilder.append("/");
            String framePattern = android.support.v4.media.StringConcat.concat(dirBuilder.toString(), "d%5d.png");
            command = new String[]{"-y", "-i", videoGenerateActivity.tempVideoFile.getAbsolutePath(), "-loop", "1", "-i", framePattern, "-i", DashboardManager.preferences.getString("theme", null), "-filter_complex", "[1]scale=" + BitmapUtils.getScreenWidth() + ":-1[b];[2]scale=" + BitmapUtils.getScreenWidth() + ":-2[c];[0][b]overlay[bg];[bg][c]overlay", "-vcodec", "libx264", "-r", "25", "-t", String.valueOf(DashboardManager.getVideoTime()), "-pix_fmt", "yuv420p", "-preset", "ultrafast", videoGenerateActivity.outputVideoFile.getAbsolutePath()};
        }
        // Mode 1 marks the silent run for the callback.
        FFmpegCommand.runCmd(command, new VideoFFmpegCallback(this, 1));
    }
}
