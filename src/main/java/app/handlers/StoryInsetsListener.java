/*
 * Lets the view handle insets in the usual way, then passes the result on with its top system
 * window inset set to zero.
 */
package app.handlers;

import android.view.View;
import android.view.WindowInsets;

public final class StoryInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Keeps the applied insets but drops the top one.
        WindowInsets applied = view.onApplyWindowInsets(windowInsets);
        // Left, right and bottom are taken from the view's own result, so any change it made to
        // them is kept.
        return applied.replaceSystemWindowInsets(applied.getSystemWindowInsetLeft(), 
                0, 
                applied.getSystemWindowInsetRight(), 
                applied.getSystemWindowInsetBottom()); 
    }
}
