/*
 * The dialog fragment handed to a ViewConvertListener: its views are filled by the converter, and
 * the converter's buttons close it through dismiss().
 */
package dialogs;

import androidx.fragment.app.DialogFragment;

public abstract class DialogController extends DialogFragment {
}
