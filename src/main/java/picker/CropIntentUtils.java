package picker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Static helpers shared by the crop screens and the players.
 */
public final class CropIntentUtils {

    /**
     * The player factory the given video view creates its player with.
     */
    public static PlayerFactory getPlayerFactory(BaseVideoView videoView) {
        try {
            Field field = BaseVideoView.class.getDeclaredField("mPlayerFactory");
            field.setAccessible(true);
            return (PlayerFactory) field.get(videoView);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Whether a network connection is up (or coming up).
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * The image a pick request (200) returned.
     */
    public static Uri getPickedImageUri(Activity activity, Intent data) {
        return data == null ? null : data.getData();
    }

    /**
     * Whether the image can only be read with the storage permission: it is not granted and the
     * image does not open without it.
     */
    public static boolean needsReadPermission(Activity activity, Uri uri) {
        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in == null;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Whether taking a picture needs the camera permission first.
     */
    public static boolean needsCameraPermission(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for an image from the device (request 200).
     */
    public static void startPickImage(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 200);
    }

    /**
     * Deletes the cropped images the crop screen left in the cache folder.
     */
    public static void clearTemporaryFiles(Activity activity) {
        File[] files = activity.getCacheDir().listFiles((dir, name) -> name.startsWith("crop_"));
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
