/*
 * Click handler that discards cached dashboard items and the temp folder, then dismisses the
 * dialog, opens AllStatus and finishes the current screen.
 */
package com.valnolio.makevideo;

import android.content.Intent;
import android.view.View;

import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.DashboardManager;

import java.io.File;
import java.util.ArrayList;

import dialogs.DialogController;
import app.helpers.CleanApplication;
import app.threading.StoragePaths;

public final class ClearAndExitClickListener implements View.OnClickListener {
    public final EditorExitDialogConvertListener owner;
    public final DialogController dialog;

    public ClearAndExitClickListener(EditorExitDialogConvertListener owner, DialogController dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            ArrayList items = DashboardManager.cachedItems;
            if (items.size() > 0) {
                items.clear();
            }
            // Cleanup failures are swallowed in their own try block, so the dialog is still
            // dismissed and navigation still happens.
            CleanApplication.deleteFolder(new File(StoragePaths.getTempDir(this.owner.activity)));
        } catch (Exception exception) {}
        try {
            this.dialog.dismiss();
            Intent intent = new Intent(this.owner.activity, AllStatus.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.owner.activity.startActivity(intent);
            // The current screen finishes only after AllStatus has been started.
            this.owner.activity.finish();
        } catch (Exception exception) {}
    }
}
