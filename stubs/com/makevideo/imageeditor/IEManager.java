/*
 * Stand-in for the OpenGL image editor library's com.makevideo.imageeditor.IEManager, which renders a
 * slideshow of images with GL transitions. Here export hands the work to ffmpeg: each clip is a still
 * image shown for its duration, joined to the next by the xfade transition its AbstractTransition
 * names (a plain cut where none is set), written as an H.264 MP4 at 25 fps in the first image's size.
 */
package com.makevideo.imageeditor;

import android.content.Context;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.makevideo.imageeditor.transitions.AbstractTransition;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class IEManager {
    private static final IEManager INSTANCE = new IEManager();
    private static final long DEFAULT_CLIP_MS = 3000;

    private final List<String> clips = new ArrayList<>();
    private final Map<Integer, Long> clipMs = new HashMap<>();
    private final Map<Integer, AbstractTransition> transitions = new HashMap<>();
    private final Map<Integer, Integer> transitionMs = new HashMap<>();

    public static IEManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up without OpenGL. */
    public void init(Context context) {
    }

    /** The slideshow's images, in order; clip i is imagePaths.get(i). They start with no durations or transitions. */
    public synchronized void setClips(List<String> imagePaths) {
        clips.clear();
        clips.addAll(imagePaths);
        clipMs.clear();
        transitions.clear();
        transitionMs.clear();
    }

    /** How long clip index shows, in ms (3000 until set); start and end are implied by the order. */
    public synchronized void setClipDuration(int index, long durationMs, long startMs, long endMs) {
        clipMs.put(index, durationMs);
    }

    /** The transition from clip index to the next one, lasting durationMs (null: a cut). */
    public synchronized void setTransition(int index, AbstractTransition transition, int durationMs, boolean flag) {
        transitions.put(index, transition);
        transitionMs.put(index, durationMs);
    }

    /**
     * Renders the clips into output on a background thread, reporting onSaveProgress, then onSaved(output)
     * or onSaveFailed() to listener from that thread.
     */
    public synchronized void export(File output, SaveListener listener) {
        int n = clips.size();
        List<String> images = new ArrayList<>(clips);
        long[] ms = new long[n];
        for (int i = 0; i < n; i++) {
            ms[i] = clipMs.getOrDefault(i, DEFAULT_CLIP_MS);
        }
        String[] xfade = new String[n];
        long[] fadeMs = new long[n];
        for (int i = 0; i + 1 < n; i++) {
            AbstractTransition transition = transitions.get(i);
            xfade[i] = transition == null ? null : transition.xfadeName;
            fadeMs[i] = transition == null ? 0 : Math.min(transitionMs.get(i), Math.min(ms[i], ms[i + 1]) / 2);
        }
        new Thread(() -> render(images, ms, xfade, fadeMs, output, listener), "IEManager-export").start();
    }

    private static void render(List<String> images, long[] ms, String[] xfade, long[] fadeMs, File output, SaveListener listener) {
        String[] size = images.isEmpty() ? null : probeSize(images.get(0));
        if (size == null) {
            listener.onSaveFailed();
            return;
        }
        List<String> args = new ArrayList<>(List.of("-y"));
        StringBuilder filter = new StringBuilder();
        String last = "v0";
        long offsetMs = 0;
        for (int i = 0; i < images.size(); i++) {
            args.addAll(List.of("-loop", "1", "-t", seconds(ms[i] + fadeMs[i]), "-i", images.get(i)));
            filter.append(String.format(Locale.US, "[%d:v]scale=%2$s:%3$s:force_original_aspect_ratio=decrease,pad=%2$s:%3$s:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25,format=yuv420p[v%1$d];", i, size[0], size[1]));
            if (i > 0) {
                filter.append(fadeMs[i - 1] > 0
                        ? String.format(Locale.US, "[%s][v%d]xfade=transition=%s:duration=%s:offset=%s[x%2$d];", last, i, xfade[i - 1], seconds(fadeMs[i - 1]), seconds(offsetMs))
                        : String.format(Locale.US, "[%s][v%d]concat=n=2:v=1:a=0,settb=1/25[x%2$d];", last, i));
                last = "x" + i;
            }
            offsetMs += ms[i];
        }
        filter.setLength(filter.length() - 1);
        args.addAll(List.of("-filter_complex", filter.toString(), "-map", "[" + last + "]", "-t", seconds(offsetMs),
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-r", "25", output.getAbsolutePath()));
        FFmpegCommand.runCmd(args.toArray(new String[0]), new IFFmpegCallBack() {
            public void onStart() {
            }

            public void onProgress(int percent, long processedTime) {
                listener.onSaveProgress(output.getAbsolutePath(), percent);
            }

            public void onCancel() {
                listener.onSaveFailed();
            }

            public void onComplete() {
                listener.onSaved(output);
            }

            public void onError(int errorCode, String message) {
                listener.onSaveFailed();
            }
        });
    }

    private static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    /** {width, height} of the image, each rounded down to even, or null when ffprobe cannot read it. */
    private static String[] probeSize(String image) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=width,height", "-of", "csv=p=0", image).start();
            String out;
            try (InputStream in = p.getInputStream()) {
                out = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            String[] wh = out.split(",");
            return p.waitFor() == 0 ? new String[]{String.valueOf(Integer.parseInt(wh[0]) & ~1), String.valueOf(Integer.parseInt(wh[1]) & ~1)} : null;
        } catch (Exception e) {
            return null;
        }
    }
}
