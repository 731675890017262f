/*
 * A view that paints an attached watch face onto its canvas, and only once a face has been set and
 * the view has a nonzero size. The view's size reaches the face through setNativeSize in two
 * places: when the size changes, and when a face is attached after layout. Until both conditions
 * hold, onDraw only logs.
 */
package com.samsung.android.watch.watchface;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import app.watchface.AbstractWatchface;
import app.colors.names.Logger;

public class WatchfaceView extends View {

    public AbstractWatchface mWatchface = null;

    public int mWidth = 0;
    public int mHeight = 0;

    public WatchfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mWatchface == null) {
            Logger.info("WatchfaceView", "mWatchface is null!!");
            return;
        }
        // Before the first onSizeChanged call both fields are still 0, so drawFace is never called
        // for an unsized face.
        if (mWidth != 0 && mHeight != 0) {
            mWatchface.drawFace(canvas);
        } else {
            Logger.info("WatchfaceView", "mWidth:" + mWidth + " mHeight:" + mHeight);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        Logger.info("WatchfaceView", "size changed " + oldw + "x" + oldh + " -> " + w + "x" + h);
        if (mWatchface != null) {
            mWatchface.setNativeSize(new Size(w, h));
        }
    }

    public void setWatchface(AbstractWatchface watchface) {
        mWatchface = watchface;
        // A watchface attached after layout gets the size it would have had from onSizeChanged.
        if (mWatchface != null && mWidth != 0 && mHeight != 0) {
            mWatchface.setNativeSize(new Size(mWidth, mHeight));
            invalidate();
        }
    }
}
