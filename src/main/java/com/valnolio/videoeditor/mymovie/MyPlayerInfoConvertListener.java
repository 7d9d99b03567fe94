/*
 * Fills the information sheet opened by InfoDialogClickListener for a MyPlayer; yes dismisses it
 * and resumes the player (ResumePlayerClickListener action 0).
 */
package com.valnolio.videoeditor.mymovie;

import com.valnolio.nicedialog.ViewConvertListener;
import com.valnolio.videoeditor.R;

import dialogs.DialogController;
import holders.DialogViewHolder;

class MyPlayerInfoConvertListener extends ViewConvertListener {
    public final InfoDialogClickListener info;

    public MyPlayerInfoConvertListener(InfoDialogClickListener info) {
        this.info = info;
    }

    @Override
    public final void convert(DialogViewHolder holder, DialogController dialog) {
        // The cast assumes InfoDialogClickListener made this converter for a MyPlayer.
        MyPlayer player = (MyPlayer) info.activity;
        holder.setText(R.id.txt_location, player.videoPath);
        long bytes = info.videoFile.length();
        // Unit is the power of 1000 below the size: 2,500,000 bytes gives a log ratio of 2.13, so
        // unit 2 and "2.5 MB" from charAt(1); sizes under 1000, zero included, stay in bytes and
        // skip the logarithm.
        int unit = bytes < 1000 ? 0 : (int) (Math.log(bytes) / Math.log(1000.0));
        holder.setText(R.id.txt_size, unit == 0 ? bytes + " B"
                : String.format("%.1f %sB", bytes / Math.pow(1000.0, unit), "kMGTPE".charAt(unit - 1)));
        String name = info.sourceFile.getName();
        // The extension keeps its dot, so clip.mp4 shows ".mp4"; a name with no dot shows nothing.
        holder.setText(R.id.txt_format, name.contains(".") ? name.substring(name.lastIndexOf(".")) : "");
        holder.setText(R.id.txt_length, player.duration);
        holder.setText(R.id.txt_resolution, player.resolution);
        // Action 0 is the MyPlayer branch of ResumePlayerClickListener.
        holder.setOnClickListener(R.id.yes, new ResumePlayerClickListener(this, dialog, 0));
    }
}
