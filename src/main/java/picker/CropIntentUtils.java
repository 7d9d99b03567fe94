package picker;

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
}
