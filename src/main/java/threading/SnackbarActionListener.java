/*
 * The "Ok" action of the editor's snackbars: the snackbar closes itself when its action is
 * clicked, so there is nothing more to do.
 */
package threading;

import android.view.View;

public final class SnackbarActionListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
