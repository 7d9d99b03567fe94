/*
 * Same two-button behaviour for a dialog owned by ExitDialogConvertListener: action 0 closes the
 * dialog and finishes owner.activity, and any other value sends the user to the app's store page.
 */
package com.valnolio.videoeditor.mymovie;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dialogs.DialogController;

public final class StatusPlayerRateOrExitListener implements View.OnClickListener {

    public final ExitDialogConvertListener owner;
    public final DialogController dialog;
    public final int action;

    public StatusPlayerRateOrExitListener(ExitDialogConvertListener owner, DialogController dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch(action) {
            case 0: {
                this.dialog.dismiss();
                // The dialog is dismissed before finish so it is not left attached to a finishing
                // activity.
                owner.activity.finish();
            }
            break;
            default: {


                try {

                    // The store app is tried through market: first, with a fallback to the web
                    // listing when resolveActivity finds no handler for that scheme.
                    Uri uri = Uri.parse("market://details?id=" + owner.activity.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    if (goToMarket.resolveActivity(owner.activity.getPackageManager()) != null) {
                        owner.activity.startActivity(goToMarket);
                    } else {
                        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + owner.activity.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, web);
                        owner.activity.startActivity(intent);
                    }

                    // Reached only when a launch succeeded; an exception skips it, so the dialog
                    // stays visible.
                    this.dialog.dismiss();

                } catch (Exception e) {
                }
            }
            break;
        }
    }
}
