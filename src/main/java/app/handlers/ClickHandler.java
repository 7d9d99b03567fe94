/*
 * Click listener that dismisses its MessageBar with code 3 on every click; the stored type picks a
 * branch, but all branches make the same call, so every type behaves the same way.
 */
package app.handlers;

import android.view.View;

import widget.MessageBar;

public final class ClickHandler implements View.OnClickListener {

    public final int type;
    public final MessageBar snackbar;

    public ClickHandler(MessageBar snackbar, int type) {
        this.type = type;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                this.snackbar.dismiss(3);
                break;
            case 1:
                this.snackbar.dismiss(3);
                break;
            case 2:
                this.snackbar.dismiss(3);
                break;
            case 3:
                this.snackbar.dismiss(3);
                break;
            default:
                this.snackbar.dismiss(3);
                break;
        }
    }
}
