/*
 * Fills the video info dialog for StatusPlayer when the dialog's view is built. convert takes the
 * path, duration and resolution strings from the StatusPlayer held by the InfoDialogClickListener.
 * It formats the file size and extension itself and makes the yes button dismiss the dialog
 * through the controller. The listener's activity must be a StatusPlayer, or the cast throws
 * ClassCastException.
 */
package com.valnolio.videoeditor.mymovie;

import holders.DialogViewHolder;
import dialogs.DialogController;
import com.valnolio.nicedialog.ViewConvertListener;
import com.valnolio.videoeditor.R;

import app.threading.DismissDialogClickListener;

import java.io.File;

class InfoDialogConvertListener extends ViewConvertListener {
    public final InfoDialogClickListener infoHolder;

    public InfoDialogConvertListener(InfoDialogClickListener infoHolder) {
        this.infoHolder = infoHolder;
    }

    @Override
    public final void convert(DialogViewHolder dialogViewHolder, DialogController dialogController) {
        StatusPlayer statusPlayer = (StatusPlayer) infoHolder.activity;
        dialogViewHolder.setText(R.id.txt_location, statusPlayer.videoPath);
        StringBuilder stringBuilder = new StringBuilder("");
        long byteValue = infoHolder.videoFile.length();
        Object[] formatArgs = new Object[2];
        // Below 1000 bytes the raw count is shown, e.g. 512 B. Otherwise the floor of log base
        // 1000 picks the unit letter: 2,500,000 bytes gives floor 2, letter M and 2.5 MB, and
        // exactly 1000 gives 1.0 kB.
        if (byteValue < 1000.0d) {
            stringBuilder.append(byteValue);
            stringBuilder.append(" B");
        } else {
            int floor = (int) (Math.log(byteValue) / Math.log(1000.0d));
            StringBuilder unitText = new StringBuilder();
            unitText.append("");
            unitText.append("kMGTPE".charAt(floor - 1));
            formatArgs[0] = byteValue / Math.pow(1000.0d, floor);
            formatArgs[1] = unitText.toString();
            stringBuilder.append(String.format("%.1f %sB", formatArgs));
        }
        dialogViewHolder.setText(R.id.txt_size, stringBuilder.toString());
        File infoFile = infoHolder.sourceFile;
        String fileExtension = "";
        try {
            if (infoFile.exists()) {
                String fileName = infoFile.getName();
                // The dot is kept, so clip.mp4 gives .mp4. A name with no dot makes substring(-1)
                // throw, which is caught and leaves the format empty, the same as a missing file.
                fileExtension = fileName.substring(fileName.lastIndexOf("."));
            }
        } catch (Exception e) {
        }
        dialogViewHolder.setText(R.id.txt_format, fileExtension);
        dialogViewHolder.setText(R.id.txt_length, statusPlayer.durationText);
        dialogViewHolder.setText(R.id.txt_resolution, statusPlayer.resolutionText);
        dialogViewHolder.setOnClickListener(R.id.yes, new DismissDialogClickListener(dialogController, 1));
    }
}
