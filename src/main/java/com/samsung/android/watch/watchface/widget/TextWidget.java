/*
 * Lays out and draws a Paragraph of styled text, either along a horizontal baseline across the
 * widget or along a caller-supplied path. Changing the ellipsis flag, the path or the text clears
 * the paragraph's cached layout, posts a coalesced re-measure to the main looper, and invalidates.
 * At draw time the text is clipped to the widget rectangle unless debug is set, shifted for
 * alignment, and passed to Paragraph.draw with world-scaled offsets. The layout width is the
 * geometry width, or the path length when a path is set.
 */
package com.samsung.android.watch.watchface.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.span.layout.Paragraph;
import app.span.layout.StyledPaint;

public class TextWidget extends FaceWidget {
    public Align align;
    public boolean ellipsis;
    public Handler handler;
    public Path path;
    public float pathLength;
    public Paint debugPaint;
    public StyledPaint textPaint;
    public Paragraph textNodes;

    /**
     * Path lengths round to the nearest integer: 123.6 gives 124.
     */
    public final int layoutWidth() {
        if (this.path == null) {
            return getGeometry().width();
        }
        return (int) (this.pathLength + 0.5f);
    }

    // Coalesces re-measure requests into a single message on the main thread.
    public final void scheduleRebuild() {
        // 1001 is the only message the handler acts on; checking first means many setter calls
        // before the looper runs cause a single measure.
        if (!this.handler.hasMessages(1001)) {
            this.handler.sendEmptyMessage(1001);
        }
    }

    public final void clearTextNodesCache() {
        this.textNodes.reset();
    }

    public final Align getAlign() {
        return this.align;
    }

    public final boolean getEllipsis() {
        return this.ellipsis;
    }

    public final Path getPath() {
        return this.path;
    }

    public final Paragraph getText() {
        return this.textNodes;
    }

    /**
     * Alignment is applied only at draw time, and this setter does not request a redraw itself.
     */
    public final void setAlign(Align align2) {
        this.align = align2;
    }

    public final void setEllipsis(boolean ellipsis2) {
        this.ellipsis = ellipsis2;
        clearTextNodesCache();
        scheduleRebuild();
        invalidate();
    }

    public final void setPath(Path path2) {
        this.path = path2;
        if (this.path != null) {
            // The length is cached so layoutWidth does not re-measure; false measures the path as
            // open.
            this.pathLength = new PathMeasure(path2, false).getLength();
        } else {
            this.pathLength = 0.0f;
        }
        clearTextNodesCache();
        scheduleRebuild();
        invalidate();
    }

    public final void setTextNodes(Paragraph paragraph) {
        this.textNodes = paragraph;
        // The new paragraph is given the current debug state, since onDebugChanged only updated
        // the previous one.
        if (isDebugSet()) {
            paragraph.setDebug(true);
        }
        clearTextNodesCache();
        scheduleRebuild();
        invalidate();
    }

    public enum Align {
        LEFT(0),
        CENTER(1),
        RIGHT(2);
        
        public final int nativeInt;

        private Align(int i) {
            this.nativeInt = i;
        }
    }

    public TextWidget() {
        StyledPaint styledPaint = new StyledPaint(3);
        this.textPaint = styledPaint;
        this.textNodes = new Paragraph();
        this.align = Align.CENTER;
        this.ellipsis = false;
        styledPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 0));
        this.textPaint.setTextSize(20.0f);
        this.textPaint.setColor(Color.WHITE);
        // The handler reads the paint, width and ellipsis flag when the message runs, so the
        // measure uses the latest settings on the main thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                if (msg.what == 1001) {
                    TextWidget.this.textNodes.measure(TextWidget.this.textPaint, TextWidget.this.layoutWidth(), TextWidget.this.ellipsis);
                }
            }
        };
    }

    public Rect getTextBounds() {
        return this.textNodes.getLayoutBounds(this.textPaint, layoutWidth(), this.ellipsis);
    }

    public Rect getTextLimitedBounds() {
        return this.textNodes.getBoundsForWidth(this.textPaint, layoutWidth(), this.ellipsis);
    }

    @Override
    public void onDebugChanged(boolean debug) {
        if (debug) {
            // The debug paint is created only when debug turns on, and is used only while
            // isDebugSet holds.
            this.debugPaint = new Paint(1);
        }
        Paragraph paragraph = this.textNodes;
        if (paragraph != null) {
            paragraph.setDebug(debug);
        }
    }

    @Override
    public void onDraw2(Canvas canvas) {
        this.textPaint.setColorFilter(colorFilter);
        this.textPaint.setStyleColor(getWorldColor());
        canvas.save();
        // In debug mode no clip is applied, so text outside the widget rectangle stays visible.
        if (!isDebugSet()) {
            RectF clipRectF = new RectF(0.0f, 0.0f, (float) getGeometry().width(), (float) getGeometry().height());
            Path clipPath = new Path();
            clipPath.addRect(clipRectF, Path.Direction.CW);
            // The clip is a transformed path rather than a rect, because after rotation the
            // rectangle may not be axis-aligned.
            clipPath.transform(getWorldMatrix());
            canvas.clipPath(clipPath);
        }
        int layoutWidth = layoutWidth();
        Rect textBounds = this.textNodes.getBoundsForWidth(this.textPaint, layoutWidth(), this.ellipsis);
        float x = 0.0f;
        // Example: width 200 and text 120 leave 80, so CENTER starts at 40 and RIGHT at 80; if the
        // text is as wide or wider, x stays 0.
        float space = ((float) layoutWidth) - (((float) textBounds.width()) * 1.0f);
        if (space > 0.0f && this.align != Align.LEFT) {
            if (this.align == Align.CENTER) {
                x = space / 2.0f;
            } else {
                x = space;
            }
        }
        Path pathToDraw = new Path();
        Path path2 = this.path;
        if (path2 == null) {
            // The baseline sits |top| below the widget's top edge; a top of -15 puts it at y 15.
            float offY = Math.abs((float) textBounds.top);
            pathToDraw.moveTo(0.0f, offY);
            pathToDraw.lineTo((float) getGeometry().width(), offY);
            pathToDraw.transform(getWorldMatrix());
        } else {
            // addPath with a matrix adds a transformed copy, leaving this.path in local
            // coordinates.
            pathToDraw.addPath(path2, getWorldMatrix());
        }
        // pathToDraw is already in world coordinates, so the local offset and width are multiplied
        // by the world scale.
        this.textNodes.draw(canvas, pathToDraw, x * getWorldScale(), ((float) layoutWidth) * getWorldScale(), getWorldScale(), this.textPaint, this.ellipsis);
        if (isDebugSet()) {
            this.debugPaint.setColor(-16776961);
            this.debugPaint.setStyle(Paint.Style.STROKE);
            this.debugPaint.setStrokeWidth(1.0f);
            canvas.drawPath(pathToDraw, this.debugPaint);
        }
        canvas.restore();
    }

    @Override
    public void onSizeChanged() {
        super.onSizeChanged();
        // Without a path the layout width follows the geometry, so a size change needs a
        // re-measure; with a path it does not.
        if (this.path == null) {
            clearTextNodesCache();
            scheduleRebuild();
            invalidate();
        }
    }
}
