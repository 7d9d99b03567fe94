/*
 * Sets an Outline's shape from a convex Path, with @DoNotInline keeping the call in this separate
 * method instead of in its callers.
 */
package graphics;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlineConvexPathHelper {
    @DoNotInline
    public static void applyConvexPath(@NonNull Outline outline, @NonNull Path path) {
        outline.setConvexPath(path);
    }
}
