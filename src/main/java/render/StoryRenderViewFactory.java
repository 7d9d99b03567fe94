/*
 * Render views of the story feed's player: a TextureRenderView wrapped in the app's Dispatcher,
 * whose render-view role relays to it and fills the page with portrait reels.
 */
package render;

import android.content.Context;

import app.client.Dispatcher;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

public final class StoryRenderViewFactory extends RenderViewFactory {

    @Override
    public IRenderView createRenderView(Context context) {
        // The render-view role reads only target; 13 is the story feed's kind.
        return new Dispatcher(new TextureRenderView(context), 13);
    }
}
