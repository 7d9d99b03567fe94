/*
 * Stand-in for the transition renderer's entry point (an OpenGL image editor in the real app).
 */
package com.makevideo.imageeditor;

import android.content.Context;

public class IEManager {
    private static final IEManager INSTANCE = new IEManager();
    private Context context;

    public static IEManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
