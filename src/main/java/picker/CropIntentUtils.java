package picker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
}
