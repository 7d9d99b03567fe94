package adconsent;

import com.valnolio.videoeditor.storymaker.StoryMakerActivity;

/**
 * The story feed screen whose root view shows the offline message.
 */
public final class ConnectivityCheck {
    public final StoryMakerActivity activity;

    public ConnectivityCheck(StoryMakerActivity activity) {
        this.activity = activity;
    }
}
