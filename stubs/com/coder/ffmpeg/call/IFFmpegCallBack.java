/*
 * Stand-in for the FFmpeg Android library's callback interface com.coder.ffmpeg.call.IFFmpegCallBack:
 * the events that FFmpegCommand.runCmd reports for one command.
 */
package com.coder.ffmpeg.call;

public interface IFFmpegCallBack {
    void onStart();

    /** percent 0-100 of the output duration; processedTime is the output time written so far, in ms. */
    void onProgress(int percent, long processedTime);

    void onCancel();

    void onComplete();

    /** errorCode is ffmpeg's exit code (-1 when ffmpeg could not be run); message is the end of its log. */
    void onError(int errorCode, String message);
}
