/*
 * Handles the two buttons of a dialog owned by MyPlayerExitDialogConvertListener: action 0 dismisses it and finishes
 * owner.activity, and any other value opens this app's store listing.
 */
package com.valnolio.videoeditor.mymovie;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dialogs.DialogController;

public final class MyPlayerRateOrExitListener implements View.OnClickListener {

    public final MyPlayerExitDialogConvertListener owner;
    public final DialogController dialog;
    public final int action;

    public MyPlayerRateOrExitListener(MyPlayerExitDialogConvertListener owner, DialogController dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch(action) {
            case 0: {
                this.dialog.dismiss();
                owner.activity.finish();
            }
            break;
            default:{

                try {

                    // The market: URI is tried first; resolveActivity returns null when no
                    // installed app handles it, and then the same listing is opened over http in a
                    // browser.
                    Uri uri = Uri.parse("market://details?id=" + owner.activity.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    if (goToMarket.resolveActivity(owner.activity.getPackageManager()) != null) {
                        owner.activity.startActivity(goToMarket);
                    } else {
                        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + owner.activity.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, web);
                        owner.activity.startActivity(intent);
                    }

                    // Dismissal comes after the launch, so if startActivity throws, the swallowed
                    // exception leaves the dialog open.
                    this.dialog.dismiss();

                } catch (Exception e) {}
            }
            break;
        }
    }
}
