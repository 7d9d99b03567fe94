package com.valnolio.music.online.categories;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import music.download.CategoryViewHolder;

import com.valnolio.nicedialog.ViewConvertListener;
import com.valnolio.videoeditor.R;

import app.threading.DismissDialogClickListener;

import dialogs.DialogBuilder;
import dialogs.DialogController;

import holders.DialogViewHolder;

public final class CatActionListener implements View.OnClickListener {
    public final Object dialog;
    public final Object holder;
    public final int kind;

    public CatActionListener(int kind, Object holder, Object dialog) {
        this.kind = kind;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Copy action: holder is the listener that opened the dialog, dialog is the shown dialog
                CatActionListener owner = (CatActionListener) this.holder;
                // Any failure while copying, a failed cast included, is caught, and the click then
                // ends without dismissing the dialog.
                try {
                    ((ClipboardManager) ((CategoryViewHolder) owner.holder).itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copyright", ((CatItem) owner.dialog).copyright));
                    Toast.makeText(((CategoryViewHolder) owner.holder).itemView.getContext(), "Copy to clipboard", Toast.LENGTH_LONG).show();
                    ((DialogController) this.dialog).dismiss();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                DialogBuilder dialogBuilder = new DialogBuilder();
                dialogBuilder.layoutRes = R.layout.dialog_rate_us;
                dialogBuilder.convertListener = new ViewConvertListener() {
                    @Override
                    public final void convert(DialogViewHolder view, DialogController dismiss) {
                        // In this branch the field named dialog holds the CatItem, not a dialog;
                        // dismiss is the live dialog handed in by the builder.
                        CatItem item = (CatItem) dialog;
                        view.setText(R.id.title, item.title);
                        view.setText(R.id.app_copyright, item.copyright);
                        view.setOnClickListener(R.id.copy, new CatActionListener(0, CatActionListener.this, dismiss));
                        view.setOnClickListener(R.id.close, new DismissDialogClickListener(dismiss, 3));
                    }
                };
                dialogBuilder.margin = 20;
                // The dialog sits in the middle of the screen.
                dialogBuilder.gravity = Gravity.CENTER;
                dialogBuilder.cancelOutside = true;
                // Shown through the fragment manager of the adapter that owns the clicked row.
                dialogBuilder.show(((CategoryViewHolder) holder).adapter.fragmentManager);
                return;
        }
    }
}
