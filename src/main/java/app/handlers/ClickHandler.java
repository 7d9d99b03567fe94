/*
 * Click listener that dismisses its Snackbar (a manual dismissal) on every click; the stored type picks a
 * branch, but all branches make the same call, so every type behaves the same way.
 */
package app.handlers;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class ClickHandler implements View.OnClickListener {

    public final int type;
    public final BaseTransientBottomBar snackbar;

    public ClickHandler(BaseTransientBottomBar snackbar, int i) {
        this.type = i;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                this.snackbar.dismiss();
                break;
            case 1:
                this.snackbar.dismiss();
                break;
            case 2:
                this.snackbar.dismiss();
                break;
            case 3:
                this.snackbar.dismiss();
                break;
            default:
                this.snackbar.dismiss();
                break;
        }
    }
}
