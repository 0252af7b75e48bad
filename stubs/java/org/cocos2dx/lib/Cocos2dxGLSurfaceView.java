// Stand-in for the cocos2d-x engine's GL view (org.cocos2dx.lib), which is not in this repo or any registry.
// It has no GL thread: queued events run on the main looper, in the order they were queued.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private final Handler engineThread = new Handler(Looper.getMainLooper());

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void queueEvent(Runnable event) {
        engineThread.post(event);
    }
}
