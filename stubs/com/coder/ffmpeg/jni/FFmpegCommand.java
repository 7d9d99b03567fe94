/*
 * Stand-in for the FFmpeg Android library's com.coder.ffmpeg.jni.FFmpegCommand (JNI-bundled FFmpeg):
 * runs the `ffmpeg` found on PATH with the same arguments, on the caller's thread, and reports
 * start, progress (from ffmpeg's -progress output against the last -t or the first input's
 * duration), completion and errors through the callback.
 */
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegCommand {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+:\\d+:[\\d.]+)");
    private static final Pattern PROGRESS_KEY = Pattern.compile("[a-z0-9_]+=\\S*");

    private FFmpegCommand() {
    }

    /** Runs synchronously; returns ffmpeg's exit code (-1 when it could not be run). */
    public static int runCmd(String[] args, IFFmpegCallBack callBack) {
        // No path here ever calls onCancel, and nothing can stop the started process, unlike the
        // library, whose cancel stops a running command and reports onCancel to the callback.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin", "-nostats", "-progress", "pipe:1"));
        List<String> given = Arrays.asList(args);
        if (!given.isEmpty() && "ffmpeg".equals(given.get(0))) {
            given = given.subList(1, given.size());
        }
        cmd.addAll(given);
        long totalMs = 0;
        int t = given.lastIndexOf("-t");
        if (t >= 0 && t + 1 < given.size()) {
            totalMs = parseMs(given.get(t + 1));
        }
        if (callBack != null) {
            callBack.onStart();
        }
        ArrayDeque<String> tail = new ArrayDeque<>();
        int exit;
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                int lastPercent = -1;
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = DURATION.matcher(line);
                    if (totalMs <= 0 && m.find()) {
                        totalMs = parseMs(m.group(1));
                    } else if (line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                        long doneMs = Long.parseLong(line.substring(12).trim()) / 1000;
                        int percent = totalMs > 0 ? (int) Math.max(0, Math.min(100, doneMs * 100 / totalMs)) : 0;
                        if (percent != lastPercent && callBack != null) {
                            lastPercent = percent;
                            callBack.onProgress(percent, doneMs);
                        }
                    } else if (!PROGRESS_KEY.matcher(line).matches()) {
                        tail.addLast(line);
                        if (tail.size() > 20) {
                            tail.removeFirst();
                        }
                    }
                }
            }
            exit = process.waitFor();
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, String.valueOf(e.getMessage()));
            }
            return -1;
        }
        if (callBack != null) {
            if (exit == 0) {
                callBack.onComplete();
            } else {
                callBack.onError(exit, String.join("\n", tail));
            }
        }
        return exit;
    }

    /** "12.5" (seconds) or "HH:MM:SS.xx" to milliseconds; 0 when unreadable. */
    private static long parseMs(String value) {
        try {
            double seconds = 0;
            for (String part : value.split(":")) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
            return (long) (seconds * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
