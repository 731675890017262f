/*
 * Lays out a sequence of nodes on one line along a path, with an optional ellipsis at a cut point.
 * Builder appends nodes and emits font and color nodes from stacks, so a pop re-emits the style
 * beneath it. measure works on a paint copy: it sums node widths and records the first node past
 * the limit. It then walks back to a node that can be cut to fit along with the ellipsis. draw
 * replays the nodes in order, advancing along the path and stopping at breakIndex or when the
 * width runs out.
 */
package app.span.layout;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Stack;

public class Paragraph {

    /**
     * Null means not measured yet. measure and the getters compute only while it is null, so reset
     * must run after the nodes, paint or width change.
     */
    public Rect layoutBounds = null;
    /**
     * Set only when the content overflows the width; its right edge ends up as the cut width,
     * including the ellipsis.
     */
    public Rect cutBounds = null;
    public Node2 ellipsis = new TextNode("...");
    public static int noIndex = -1;
    public int breakIndex = noIndex;
    public ArrayList<Node2> nodes;

    public Paragraph() {
        nodes = new ArrayList<>();
    }

    public Paragraph(Builder builder) {
        nodes = builder.nodes;
    }

    public void measure(StyledPaint paint, int width, boolean ellipsize) {
        if (layoutBounds == null) {
            // A width of -1 means unbounded: widths are summed but no break is searched for.
            final boolean checkWidth = width != -1;
            layoutBounds = new Rect();
            // Measuring uses a copy, so font nodes never change the caller's paint.
            StyledPaint styledPaint = new StyledPaint(paint);
            breakIndex = noIndex;

            // ellipsis width measured with each font in effect
            Stack<Integer> widthStack = new Stack<>();
            Stack<FontNode> fontNodeStack = new Stack<>();

            // The bottom entry is the ellipsis width under the base paint. Each font node seen
            // before the break pushes another entry, so the top matches the font in effect.
            ellipsis.applyToPaint(styledPaint);
            widthStack.push(ellipsis.getBounds().width());
            for (int i = 0; i < nodes.size(); i++) {
                Node2 node = nodes.get(i);
                node.applyToPaint(styledPaint);
                Rect bounds = node.getBounds();
                // Bounds use a baseline at y 0, so the union takes the smallest top and the
                // largest bottom.
                layoutBounds.right += bounds.width();
                layoutBounds.top = Math.min(layoutBounds.top, bounds.top);
                layoutBounds.bottom = Math.max(layoutBounds.bottom, bounds.bottom);
                if (checkWidth && breakIndex == noIndex) {
                    if (node instanceof FontNode) {
                        fontNodeStack.push((FontNode) node);
                        ellipsis.applyToPaint(styledPaint);
                        widthStack.push(ellipsis.getBounds().width());
                    }
                    // Only the first node that pushes the total past the width is recorded,
                    // because a set breakIndex stops further checks.
                    if (layoutBounds.right > width) {
                        breakIndex = i;
                        cutBounds = new Rect(layoutBounds);
                    }
                }
            }
            if (breakIndex != noIndex) {
                // The cut width still includes the breaking node, so the walk subtracts each node
                // before asking it to fit. If no node fits, breakIndex keeps the first overflowing
                // node and cutBounds keeps its uncut size.
                int measuredWidth = cutBounds.width();
                if (!fontNodeStack.empty()) {
                    // Returns the paint to the last font seen before the break, so fitWidth
                    // measures in that font.
                    Node2 top = fontNodeStack.peek();
                    top.applyToPaint(styledPaint);
                }
                // walk back until a node can be cut to fit the remaining width
                for (int i = breakIndex; i >= 0; i--) {
                    Node2 node = nodes.get(i);
                    measuredWidth -= node.getBounds().width();
                    int ellipsisWidth = ellipsize ? widthStack.peek() : 0;
                    // With width 100, 70 px before this node and an ellipsis of 12, run is 18. A
                    // text node that breaks at 15 px is cut there, and cutBounds.right becomes 97.
                    int run = width - measuredWidth - ellipsisWidth;
                    int fit = run >= 0 ? node.fitWidth(styledPaint, run) : -1;
                    // Nodes without their own fitWidth, such as font and color nodes, return 0, so
                    // they end the walk whenever run is not negative.
                    if (fit >= 0) {
                        breakIndex = i;
                        // Leaves the ellipsis measured in the font now in effect, which draw reads
                        // back.
                        ellipsis.applyToPaint(styledPaint);
                        cutBounds.right = measuredWidth + fit + ellipsisWidth;
                        return;
                    } else if (node instanceof FontNode) {
                        widthStack.pop();
                        if (!fontNodeStack.empty()) {
                            fontNodeStack.pop();
                            if (!fontNodeStack.empty()) {
                                Node2 top = fontNodeStack.peek();
                                top.applyToPaint(styledPaint);
                            } else {
                                styledPaint = new StyledPaint(paint);
                            }
                        }
                    }
                }
            }
        }
    }

    public void reset() {
        layoutBounds = null;
        cutBounds = null;
        breakIndex = noIndex;
    }

    public void draw(Canvas canvas, Path path, float posY, float width, float scale, StyledPaint paint, boolean ellipsize) {
        StyledPaint styledPaint = new StyledPaint(paint);
        for (int i = 0; i < nodes.size(); i++) {
            Node2 node = nodes.get(i);
            if (ellipsize && breakIndex == i) {
                // The ellipsis width is reserved before the break node draws, so its text breaks
                // short enough to leave room.
                width -= ellipsis.getBounds().width() * scale;
            }
            float advance = node.draw(canvas, path, posY, width, scale, styledPaint);
            posY += advance;
            width -= advance;
            if (breakIndex == i) {
                if (ellipsize) {
                    // The reserved width is handed back so the ellipsis fits where the cut node
                    // ended.
                    ellipsis.draw(
                            canvas,
                            path,
                            posY,
                            width + ellipsis.getBounds().width() * scale,
                            scale,
                            styledPaint
                    );
                }
                // Zeroing the width ends the loop right after the break node.
                width = 0;
            }
            if (width <= 0) {
                break;
            }
        }
    }

    public Rect getBoundsForWidth(StyledPaint paint, int width, boolean ellipsize) {
        if (layoutBounds == null) {
            measure(paint, width, ellipsize);
        }
        // The width and ellipsize arguments count only on the first call after reset.
        return cutBounds == null ? layoutBounds : cutBounds;
    }

    public Rect getLayoutBounds(StyledPaint paint, int width, boolean ellipsize) {
        if (layoutBounds == null) {
            measure(paint, width, ellipsize);
        }
        return layoutBounds;
    }

    public void setDebug(boolean debug) {
        for (Node2 node : nodes) {
            node.setDebug(debug);
        }
    }

    public static class Builder {
        public ArrayList<Node2> nodes = new ArrayList<>();
        /**
         * Each push or pop also appends a copy of the style now in effect, so style changes appear
         * among the nodes in order.
         */
        public Stack<FontNode> fontStack = new Stack<>();
        public Stack<ColorNode> colorStack = new Stack<>();

        public Builder addSpace(int width) {
            nodes.add(new SpaceNode(width, 1));
            return this;
        }

        public Builder addNode(Node2 node) {
            nodes.add(node);
            return this;
        }

        public Builder addText(String text) {
            nodes.add(new TextNode(text));
            return this;
        }

        public Builder addParagraph(Paragraph paragraph) {
            // Adds the other paragraph's node objects themselves, not copies.
            nodes.addAll(paragraph.nodes);
            return this;
        }

        public Builder pushTypeface(String family, float textSize) {
            fontStack.push(new FontNode(family, textSize));
            nodes.add(new FontNode(fontStack.peek()));
            return this;
        }

        public Builder popTypeface() {
            fontStack.pop();
            if (!fontStack.empty()) {
                // Popping the last typeface appends no node, so that font stays in effect for
                // later nodes; popping the last color instead appends a default white ColorNode.
                nodes.add(new FontNode(fontStack.peek()));
            }
            return this;
        }

        public Builder pushColor(int color) {
            colorStack.push(new ColorNode(color));
            nodes.add(new ColorNode(colorStack.peek()));
            return this;
        }

        public Builder popColor() {
            colorStack.pop();
            if (colorStack.empty()) {
                nodes.add(new ColorNode());
            } else {
                nodes.add(new ColorNode(colorStack.peek()));
            }
            return this;
        }

        public Paragraph build() {
            return new Paragraph(this);
        }
    }

}
