/*
 * Wires the two buttons of StatusPlayer's exit dialog when the dialog is built. Later and rate
 * each get a StatusPlayerRateOrExitListener holding this listener and the dialog controller, told
 * apart only by the 0 or 1 passed in.
 */
package com.valnolio.videoeditor.mymovie;

import holders.DialogViewHolder;
import dialogs.DialogController;
import com.valnolio.nicedialog.ViewConvertListener;
import com.valnolio.videoeditor.R;

class ExitDialogConvertListener extends ViewConvertListener {
    public final StatusPlayer activity;

    public ExitDialogConvertListener(StatusPlayer statusPlayer) {
        activity = statusPlayer;
    }

    @Override
    public final void convert(DialogViewHolder dialogViewHolder, DialogController dialogController) {
        dialogViewHolder.setOnClickListener(R.id.later, new StatusPlayerRateOrExitListener(this, dialogController, 0));
        dialogViewHolder.setOnClickListener(R.id.rate, new StatusPlayerRateOrExitListener(this, dialogController, 1));
    }
}
