/*
 * Player controller with the video's title; a tap on the video pauses or resumes it.
 */
package player;

import android.content.Context;
import android.widget.TextView;

import com.valnolio.videoeditor.R;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class PlayerControlView extends BaseVideoController {

    public PlayerControlView(Context context) {
        super(context);
        setOnClickListener(v -> togglePlay());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_control;
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.control_title)).setText(title);
    }
}
