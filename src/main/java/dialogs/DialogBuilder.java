/*
 * A dialog built from a layout: convertListener fills its views, margin (dp) and gravity place
 * the window, cancelOutside says whether back or an outside tap closes it.
 */
package dialogs;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.valnolio.nicedialog.ViewConvertListener;

import holders.DialogViewHolder;

public class DialogBuilder extends DialogController {
    /**
     * Must name a layout before show, since onCreateView inflates it unchecked.
     */
    public int layoutRes;
    public ViewConvertListener convertListener;
    public int margin;
    public int gravity;
    public boolean cancelOutside = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutRes, container, false);
        // With no converter the layout shows exactly as inflated.
        if (convertListener != null) {
            // The converter gets this builder as its DialogController, so its buttons can close
            // the dialog.
            convertListener.convert(new DialogViewHolder(view), this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window leaves the layout's own background as the only one drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        // Margin is in dp and applies to both sides: margin 16 at density 2 gives 32 px, so a 1080
        // px screen gets a 1016 px wide window.
        int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, getResources().getDisplayMetrics());
        params.width = getResources().getDisplayMetrics().widthPixels - 2 * marginPx;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public DialogBuilder show(FragmentManager manager) {
        setCancelable(cancelOutside);
        // The tag is the current time in milliseconds, so shows made in different milliseconds get
        // distinct fragment tags.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
