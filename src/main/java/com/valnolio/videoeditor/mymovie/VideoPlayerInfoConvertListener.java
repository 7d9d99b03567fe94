/*
 * Fills the information sheet opened by InfoDialogClickListener for a VideoPlayer. It shows the
 * location, the size, the file extension, and the duration and resolution strings prepared in
 * VideoPlayer.onCreate. Its yes button is wired to ResumePlayerClickListener action 1, which
 * dismisses the sheet and resumes the paused player.
 */
package com.valnolio.videoeditor.mymovie;

import com.valnolio.nicedialog.ViewConvertListener;
import com.valnolio.videoeditor.R;

import dialogs.DialogController;
import holders.DialogViewHolder;

class VideoPlayerInfoConvertListener extends ViewConvertListener {

    public final InfoDialogClickListener info;

    public VideoPlayerInfoConvertListener(InfoDialogClickListener info) {
        this.info = info;
    }

    @Override
    public final void convert(DialogViewHolder holder, final DialogController dialog) {
        // The cast holds because this converter is created only in the VideoPlayer branch of
        // InfoDialogClickListener.
        VideoPlayer player = (VideoPlayer) info.activity;
        holder.setText(R.id.txt_location, player.videoPath);

        String size = "";
        // Human-readable file size (B, kB, MB, ...)
        final StringBuilder sizeText = new StringBuilder(size).append(info.videoFile.length() < 1000 ? info.videoFile.length() + " B" : String.format("%.1f %sB", info.videoFile.length() / (Math.pow(1000.0, (int) (Math.log(info.videoFile.length()) / Math.log(1000.0)))), "kMGTPE".charAt((int) (Math.log(info.videoFile.length()) / Math.log(1000.0)) - 1)));
        holder.setText(R.id.txt_size, sizeText.toString());

        String format = "";
        try {
            if (info.sourceFile.exists()) {
                final String name = info.sourceFile.getName();

                // The extension keeps its dot, so clip.mp4 gives ".mp4"; a name with no dot makes
                // substring(-1) throw, and the catch leaves format empty.
                final int lastIndex = name.lastIndexOf(".");
                format = name.substring(lastIndex);
            }
        } catch (Exception e) {
        }
        holder.setText(R.id.txt_format, format);
        // A null here means metadata extraction failed in onCreate.
        holder.setText(R.id.txt_length, player.duration);
        holder.setText(R.id.txt_resolution, player.resolution);

        holder.setOnClickListener(R.id.yes, new ResumePlayerClickListener(this, dialog, 1));
    }
}
