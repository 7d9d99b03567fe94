/*
 * Wires the editor's exit dialog: exit clears the session and leaves for AllStatus, stay closes
 * the dialog.
 */
package com.valnolio.makevideo;

import com.valnolio.nicedialog.ViewConvertListener;
import com.valnolio.videoeditor.R;

import app.threading.DismissDialogClickListener;
import dialogs.DialogController;
import holders.DialogViewHolder;

public final class EditorExitDialogConvertListener extends ViewConvertListener {
    public final VideoGenerateActivity activity;

    public EditorExitDialogConvertListener(VideoGenerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void convert(DialogViewHolder holder, DialogController dialog) {
        holder.setOnClickListener(R.id.exit_yes, new ClearAndExitClickListener(this, dialog));
        holder.setOnClickListener(R.id.exit_no, new DismissDialogClickListener(dialog, 0));
    }
}
