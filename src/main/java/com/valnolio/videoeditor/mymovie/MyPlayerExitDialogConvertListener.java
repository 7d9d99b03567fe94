/*
 * Wires MyPlayer's exit dialog: later (0) closes the player, rate (1) opens the store listing.
 */
package com.valnolio.videoeditor.mymovie;

import com.valnolio.nicedialog.ViewConvertListener;
import com.valnolio.videoeditor.R;

import dialogs.DialogController;
import holders.DialogViewHolder;

class MyPlayerExitDialogConvertListener extends ViewConvertListener {
    /**
     * The listener itself is handed to MyPlayerRateOrExitListener, which reaches the player
     * through this field.
     */
    public final MyPlayer activity;

    public MyPlayerExitDialogConvertListener(MyPlayer activity) {
        this.activity = activity;
    }

    @Override
    public final void convert(DialogViewHolder holder, DialogController dialog) {
        // Both buttons share one listener class; the last argument picks the action, and the open
        // dialog goes along with it.
        holder.setOnClickListener(R.id.later, new MyPlayerRateOrExitListener(this, dialog, 0));
        holder.setOnClickListener(R.id.rate, new MyPlayerRateOrExitListener(this, dialog, 1));
    }
}
