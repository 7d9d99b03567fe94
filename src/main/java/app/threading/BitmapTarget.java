/*
 * Receives a bitmap from a Glide load and puts it into an image view. The mode decides what the
 * owner is and which view gets the bitmap: 0 for an ActivityRef's themeOverlay, 1 for a
 * VideoGenerateActivity's animationOverlay, anything else for the animationOverlay of an
 * ActivityTask's activity.
 */
package app.threading;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valnolio.makevideo.VideoGenerateActivity;
import ads.tasks.ActivityTask;

public final class BitmapTarget extends SimpleTarget {

    public final int mode;

    public final Object owner;

    public BitmapTarget(Object owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The casts are unchecked, so an owner that doesn't match its mode throws
        // ClassCastException here.
        switch (mode) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;
                ((ActivityRef) owner).activity.themeOverlay
                        .setImageBitmap(bitmap);
                break;
            case 1:
                bitmap = (Bitmap) resource;
                ((VideoGenerateActivity) owner).animationOverlay.setImageBitmap(bitmap);
                break;
            default:
                bitmap = (Bitmap) resource;
                Log.e("===","==V");
                ((VideoGenerateActivity) ((ActivityTask) owner).activity).animationOverlay.setImageBitmap(bitmap);
                break;
        }

    }
}
