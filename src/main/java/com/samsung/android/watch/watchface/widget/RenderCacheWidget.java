/*
 * Caches the drawing of its children in a RenderNode on hardware-accelerated canvases from API 29.
 * The node is re-recorded only after invalidation or a change of bounds. When the cache cannot be
 * used, renderedThisFrame stays true and shouldDrawChildren reports it, so the children are drawn
 * normally. onMatrixUpdated derives the world bounds and creates or repositions the node.
 */
package com.samsung.android.watch.watchface.widget;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RecordingCanvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.os.Build;
import android.util.Size;

import app.colors.names.Logger;

import java.util.List;

public class RenderCacheWidget extends FaceWidget {
    public Rect bounds;
    /**
     * Set by every invalidate and cleared when recording begins.
     */
    public boolean dirty = false;
    public String nodeName;
    public boolean renderedThisFrame = false;
    public RenderNode renderNode;

    public RenderCacheWidget(String renderNodeName) {
        this.nodeName = renderNodeName;
    }

    @Override
    public boolean shouldDrawChildren() {
        return this.renderedThisFrame;
    }

    public final void recordNode() {
        if (Build.VERSION.SDK_INT >= 29) {
            // Cleared before the children draw, so an invalidate that reaches this widget during
            // recording leaves it dirty for the next frame.
            this.dirty = false;
            RecordingCanvas canvas = this.renderNode.beginRecording();
            List<FaceWidget> children = getChildren();
            for (int i = 0; i < children.size(); i++) {
                FaceWidget childWidget = children.get(i);
                if (childWidget != null) {
                    childWidget.draw(canvas);
                }
            }
            this.renderNode.endRecording();
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        this.dirty = true;
    }

    @Override
    public void onDraw2(Canvas canvas) {
        super.onDraw2(canvas);
        this.renderedThisFrame = true;
        // renderedThisFrame is reset to false only when the cached node is used for this frame.
        if (this.renderNode != null && canvas.isHardwareAccelerated() && Build.VERSION.SDK_INT >= 29) {
            this.renderedThisFrame = false;
            // Records when the node has no display list, as on first use or after
            // discardDisplayList, or when it is dirty.
            if (!this.renderNode.hasDisplayList() || this.dirty) {
                recordNode();
            }
            canvas.drawRenderNode(this.renderNode);
        }
    }

    @Override
    public void onMatrixUpdated() {
        super.onMatrixUpdated();
        Size geometrySize = getSize();
        Point position = getPosition();
        RectF boundsF = new RectF((float) position.x, (float) position.y, ((float) position.x) + ((float) geometrySize.getWidth()), ((float) position.y) + ((float) geometrySize.getHeight()));
        getWorldMatrix().mapRect(boundsF);
        // The rectangle starts at the origin, not at the mapped left and top, and rounds right and
        // bottom up. Example: world rect (10.2, 20, 50.5, 60.1) gives (0, 0, 51, 61).
        Rect newBounds = new Rect(0, 0, (int) Math.ceil((double) boundsF.right), (int) Math.ceil((double) boundsF.bottom));
        Rect rect = this.bounds;
        if (rect == null || !rect.equals(newBounds)) {
            this.bounds = newBounds;
            if (Build.VERSION.SDK_INT >= 29) {
                RenderNode renderNode2 = this.renderNode;
                if (renderNode2 == null) {
                    // A new node has no display list, so it is first recorded on the next hardware
                    // draw.
                    this.renderNode = new RenderNode(this.nodeName);
                } else {
                    // Discarding and invalidating make the next draw record afresh at the new
                    // size.
                    renderNode2.discardDisplayList();
                    invalidate();
                }
                this.renderNode.setPosition(newBounds);
                Logger.info("RenderCacheWidget", String.format("renderNode rect:%s", new Object[]{newBounds.toString()}));
            }
        }
    }
}
