/*
 * A short message at the bottom of the screen with one action (a Material Snackbar).
 */
package widget;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class MessageBar {
    public final Snackbar snackbar;

    private MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static MessageBar make(View view, int duration, String text) {
        return new MessageBar(Snackbar.make(view, text, duration));
    }

    public void setAction(String text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss(int event) {
        snackbar.dismiss();
    }
}
