/*
 * A watch face service that builds a DigitalModularWatchFace in the render mode derived from the
 * config. It wraps that face in a canvas renderer which draws on the given surface every second.
 * The format version it reports is 1.
 */
package com.samsung.android.watch.watchface.digitalmodular;

import android.view.SurfaceHolder;

import app.watchface.AbstractWatchface;
import app.watchface.BaseWatchFaceService;
import app.watchface.CanvasWatchFaceRenderer;
import watchface.digital.items.DigitalModularWatchFace;

import c.a0.g.c0;
import c.a0.g.s;

import java.util.concurrent.TimeUnit;

public class DigitalModularWatchFaceService extends BaseWatchFaceService {

    /**
     * Frame interval handed to the renderer.
     */
    public static final long frameIntervalMs = TimeUnit.SECONDS.toMillis(1);

    @Override
    public int getFormatVersion() {
        return 1;
    }

    @Override
    public s createWatchFace(AbstractWatchface sessionManager, SurfaceHolder surfaceHolder, c0 config) {
        // The renderer receives the face, this service, the surface and config, and the 1000 ms
        // interval.
        CanvasWatchFaceRenderer renderer = new CanvasWatchFaceRenderer(sessionManager, this, surfaceHolder, config, frameIntervalMs);
        return renderer;
    }

    @Override
    public AbstractWatchface createRenderer(c0 config) {
        return new DigitalModularWatchFace(this, getRenderMode(config), null);
    }
}
