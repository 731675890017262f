/*
 * Lets outside code draw a widget's content: onDraw2 concatenates the world matrix, calls the
 * callback in local coordinates, then restores the canvas.
 */
package com.samsung.android.watch.watchface.widget;

import android.graphics.Canvas;

public class CanvasWidget extends FaceWidget {
    public interface Callback {
        void onDraw(Canvas dc);
    }
    public Callback callback = null;
    public CanvasWidget(Callback callback) {
        this.callback = callback;
    }
    @Override
    public void invalidate(){
        super.invalidate();
    }
    @Override
    public void onDraw2(Canvas dc){
        dc.save();
        dc.concat(getWorldMatrix());
        // A null callback throws here, because the constructor accepts one unchecked.
        callback.onDraw(dc);
        dc.restore();
    }
}
