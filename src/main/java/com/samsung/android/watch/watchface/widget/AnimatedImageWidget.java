/*
 * Plays an animated image inside a face widget: setSource decodes an ImageDecoder source on a
 * background thread, then on the main executor hands an AnimatedImageDrawable result to
 * setDrawable. setDrawable swaps the drawable in, applies the stored repeat count, hooks the
 * callbacks and rescales it. The widget is the drawable's Drawable.Callback, so frame
 * invalidations become widget invalidate calls and frame scheduling runs on a main-looper Handler.
 * start and stop may be called before any drawable exists, and pendingStart carries a start
 * request until setDrawable can act on it. onSizeChanged computes per-axis scale factors that
 * onDraw2 applies under the world matrix.
 */
package com.samsung.android.watch.watchface.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.annotation.NonNull;

import app.colors.names.Logger;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnimatedImageWidget extends FaceWidget implements Drawable.Callback {
    @NonNull
    public Context context;
    public AnimatedImageDrawable drawable;
    public float scaleX = 1.0f, scaleY = 1.0f;
    /**
     * Scratch matrix reused on every draw so onDraw2 allocates nothing per frame.
     */
    public Matrix matrix2 = new Matrix();
    /**
     * Bound to the main looper, so every frame callback the drawable schedules runs on the main
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    // Set when start() is requested before a drawable is available, or to resume after a drawable swap
    public Boolean pendingStart = false;
    public int repeatCount = REPEAT_INFINITE;
    public Animatable2.AnimationCallback animationCallback = null;
    /**
     * Forwards start and end events to the outer callback only for the current drawable, and
     * passes null instead of the drawable itself.
     */
    public Animatable2.AnimationCallback internalCallback = new Animatable2.AnimationCallback() {
        @Override
        public void onAnimationEnd(Drawable drawable) {
            super.onAnimationEnd(drawable);
            // Identity check; events from a drawable that has since been replaced are dropped.
            if(AnimatedImageWidget.this.drawable != drawable) return;
            if(animationCallback != null){ animationCallback.onAnimationEnd(null);}
        }

        @Override
        public void onAnimationStart(Drawable drawable) {
            super.onAnimationStart(drawable);
            if(AnimatedImageWidget.this.drawable != drawable) return;
            if(animationCallback != null){ animationCallback.onAnimationStart(null);}
        }
    };

    /**
     * Same value as the platform's AnimatedImageDrawable.REPEAT_INFINITE, so by default the
     * drawable loops forever.
     */
    public static final int REPEAT_INFINITE = -1;

    public AnimatedImageWidget(@NonNull Context context) {
        super();
        this.context = context;
    }

    /**
     * The argument must be non-null, because it is dereferenced right after assignment.
     */
    public final void setDrawable(AnimatedImageDrawable drawable) {
        if(this.drawable != null){
            // When an old drawable exists, its running state replaces any earlier pending request,
            // so playback carries over to the new drawable only if the old one was playing.
            pendingStart = this.drawable.isRunning();
            // The callback is detached before stop so the old drawable can no longer invalidate or
            // schedule frames through this widget.
            this.drawable.setCallback(null);
            this.drawable.stop();
        }
        this.drawable = drawable;
        this.drawable.setRepeatCount(repeatCount);
        this.drawable.setCallback(this);

        // Events from earlier drawables are filtered by the identity checks in internalCallback.
        this.drawable.registerAnimationCallback(internalCallback);
        if(pendingStart){
            start();
            pendingStart = false;
        }
        // Recomputes the scale for the new drawable's intrinsic size.
        onSizeChanged();
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        invalidate();
    }

    public boolean isRunning(){
        return drawable != null ? drawable.isRunning() : false;
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        // The drawable is the token, so unscheduleDrawable can remove exactly the runnables it
        // posted.
        handler.postAtTime(what, who, when);
    }

    public void setAnimationCallback(Animatable2.AnimationCallback callback){
        this.animationCallback = callback;
    }

    public void setRepeatCount(int repeatCount){
        // Stored so drawables set later get the same count.
        this.repeatCount = repeatCount;
        if(this.drawable != null){
            this.drawable.setRepeatCount(repeatCount);
        }
    }

    public void setSource(@NonNull ImageDecoder.Source source){
        // A new pool is created on each call and shut down once the listener has run.
        ExecutorService taskExecutor = Executors.newCachedThreadPool();
        ListeningExecutorService service = MoreExecutors.listeningDecorator(taskExecutor);
        ListenableFuture future =  service.submit(new Callable<Drawable>() {
            @Override
            public Drawable call() throws IOException {
                Logger.info("AnimatedImageWidget", "webp: decodeDrawable");
                return ImageDecoder.decodeDrawable(source);
            }
        });
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    // Does not block, since the listener runs only after completion; a decode
                    // IOException arrives here wrapped in ExecutionException.
                    Drawable result = (Drawable) future.get();
                    if(result != null){
                        // A source that decodes to any other Drawable type is logged and ignored.
                        if(result instanceof AnimatedImageDrawable){
                            setDrawable((AnimatedImageDrawable)result);
                        }
                        else {
                            Logger.info("AnimatedImageWidget", "result is not AnimatedImageDrawable!!");
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                service.shutdown();
                // Set even when decoding failed or the result was not animated.
                setResourceReady(true);
            }
        }, context.getMainExecutor());
        // When called on the main thread, the listener is posted to the main executor, so it runs
        // after this line marks the resource not ready.
        setResourceReady(false);
    }

    public void start(){
        Logger.info("AnimatedImageWidget", "start");
        if(drawable != null){
            Logger.debug("AnimatedImageWidget", "animation start OK");
            drawable.start();
        }
        else {
            Logger.error("AnimatedImageWidget", "animation start NG");
            // Remembered so the next setDrawable starts playback.
            pendingStart = true;
        }
    }

    public void stop(){
        Logger.info("AnimatedImageWidget", "stop");
        if(drawable != null){
            Logger.debug("AnimatedImageWidget", "animation stop OK");
            drawable.stop();
        }
        else {
            Logger.error("AnimatedImageWidget", "animation stop NG");
            // Cancels a start that was requested before any drawable arrived.
            pendingStart = false;
        }
    }

    @Override
    public void onDraw2(Canvas canvas){
        if(drawable != null) {
            canvas.save();
            matrix2.set(getWorldMatrix());
            // The scale comes after the world matrix, so it acts in widget-local space around the
            // origin and the image's top-left stays anchored.
            matrix2.preScale(scaleX, scaleY, 0, 0);
            canvas.concat(matrix2);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        handler.removeCallbacks(what, who);
    }

    @Override
    public void onSizeChanged() {
        super.onSizeChanged();
        if(drawable != null){
            Size size = getSize();
            Logger.info("AnimatedImageWidget", "set size:" + size.toString());
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            Logger.info("AnimatedImageWidget", "setAnimatedImageDrawable size:" + intrinsicWidth + "x" + intrinsicHeight);
            // Each axis is scaled independently, so aspect ratio is not kept; for example a
            // 200x100 widget with a 400x400 image gives scaleX 0.5 and scaleY 0.25, and a zero
            // intrinsic size yields Infinity or NaN rather than an exception.
            scaleX = (float)size.getWidth() / (float)intrinsicWidth;
            scaleY = (float)size.getHeight() / (float)intrinsicHeight;
            Logger.info("AnimatedImageWidget", "scaleX:" + scaleX + " scaleY:" + scaleY);
        }
    }
}
