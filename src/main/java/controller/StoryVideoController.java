/*
 * Controller of the story feed's shared player: it has no controls of its own; each reel page
 * (ReelSDKView) is added to it as a component when it plays.
 */
package controller;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public final class StoryVideoController extends BaseVideoController {

    public StoryVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
