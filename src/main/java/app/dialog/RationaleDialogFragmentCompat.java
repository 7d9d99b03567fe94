/*
 * RationaleDialogFragment for AppCompat hosts, shown through the support fragment manager.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class RationaleDialogFragmentCompat extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return RationaleDialogFragment.build(requireActivity(), requireArguments());
    }
}
