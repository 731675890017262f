/*
 * Robolectric tests, with native graphics, of the widget tree: drawing nested widgets with offset,
 * scale, colour and alpha, a change reaching the root, readiness held back while an image decodes,
 * and taps routed by position. The static helpers are package-visible and reused by
 * DrawingWidgetsTest. Each pixel checked is chosen to lie inside or outside a widget's placed
 * rectangle, after scale and parent offset are applied.
 */
package com.samsung.android.watch.watchface.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Point;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.span.layout.Paragraph;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.watchface.AbstractWatchface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceWidgetTreeTest {

    /**
     * A tiny opaque bitmap of one colour. The pixel checks expect image widgets to stretch it to
     * their size.
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Sets geometry before adding, so the parent receives a widget already in place. The generic
     * return lets callers chain a setter of the concrete type.
     */
    static <T extends FaceWidget> T add(FaceWidget parent, T widget, int x, int y, int w, int h) {
        widget.setGeometry(x, y, w, h);
        parent.add(widget);
        return widget;
    }

    /**
     * A new transparent bitmap for every call, so pixels no widget covers read as
     * Color.TRANSPARENT and nothing carries over between frames.
     */
    static Bitmap draw(FaceWidget root) {
        Bitmap frame = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(frame));
        return frame;
    }

    /**
     * Hex strings make a failure show colours such as ff00ff00; the match is still exact on all
     * four channels.
     */
    static void assertColor(int expected, int actual) {
        assertEquals(Integer.toHexString(expected), Integer.toHexString(actual));
    }

    @Test
    public void treeOfWidgetsDrawsEachWithPositionScaleColourAndAlpha() {
        FaceWidget root = add(new FaceWidget(), new FaceWidget(), 0, 0, 360, 360);
        add(root, new FillColorWidget(), 0, 0, 360, 360).setColor(Color.BLUE);
        add(root, new ImageWidget(), 20, 20, 40, 40).setImage(solid(Color.RED));
        ImageWidget scaled = add(root, new ImageWidget(), 100, 20, 40, 40);
        scaled.setImage(solid(Color.GREEN));
        // Scale 2 is expected to cover (170,90), which is outside the unscaled 100..140 by 20..60,
        // while (190,110) stays blue. That fits scaling about the top-left corner, to 100..180 by
        // 20..100.
        scaled.setScale(2);
        FillColorWidget half = add(root, new FillColorWidget(), 200, 20, 40, 40);
        half.setColor(Color.YELLOW);
        half.setAlpha(0.5f);

        GraphWidget.Options bar = new GraphWidget.Options();
        bar.start = new Point(0, 10);
        bar.end = new Point(100, 10);
        bar.thickness = 10;
        bar.baseColor = Color.GRAY;
        bar.activeColor = Color.WHITE;
        bar.graphType = GraphWidget.GraphType.NORMAL_FILL;
        GraphWidget graph = add(root, new GraphWidget(), 20, 150, 120, 20);
        graph.setOptions(bar);
        // Points are local to the widget at (20,150), so the bar runs along frame y 160 from x 20
        // to 120, 10 thick. Value 0.5 makes it white up to x 70: (50,160) is white and (100,160)
        // is gray.
        graph.setValue(0.5f);

        CurvedGraphWidget.Options arc = new CurvedGraphWidget.Options();
        arc.center = new Point(50, 50);
        arc.radius = 40;
        arc.startAngle = 0;
        arc.sweepAngle = 180;
        arc.width = 10;
        arc.activeColor = Color.CYAN;
        CurvedGraphWidget curved = add(root, new CurvedGraphWidget(CurvedGraphWidget.GraphType.NORMAL_FILL), 200, 150, 100, 100);
        curved.setOptions(arc);
        // The arc's centre lands at frame (250,200) with radius 40, and value 1 draws the whole
        // 180-degree sweep. The bottom point (250,240) is expected cyan, consistent with Android
        // angles running clockwise from the positive x axis. The centre keeps the blue fill.
        curved.setValue(1);

        TextWidget text = add(root, new TextWidget(), 20, 260, 300, 60);
        // A 40-pixel sans-serif typeface wraps six H letters. Glyph edges are anti-aliased, so the
        // check below counts pixels rather than probing fixed positions.
        text.setTextNodes(new Paragraph.Builder().pushTypeface("sans-serif", 40).addText("HHHHHH").popTypeface().build());
        text.setColor(Color.RED);

        Bitmap frame = draw(root);

        assertColor(Color.RED, frame.getPixel(40, 40));
        assertColor(Color.GREEN, frame.getPixel(170, 90));
        assertColor(Color.BLUE, frame.getPixel(190, 110));
        // Yellow at alpha 0.5 over blue gives about half of each source channel: red and green
        // near 0x80 from yellow, blue near 0x7f from the fill. A tolerance of 2 absorbs rounding.
        int blended = frame.getPixel(220, 40);
        assertEquals(0x80, Color.red(blended), 2);
        assertEquals(0x80, Color.green(blended), 2);
        assertEquals(0x7f, Color.blue(blended), 2);
        assertColor(Color.WHITE, frame.getPixel(50, 160));
        assertColor(Color.GRAY, frame.getPixel(100, 160));
        assertColor(Color.CYAN, frame.getPixel(250, 240));
        assertColor(Color.BLUE, frame.getPixel(250, 200));
        // Counts exactly red pixels in the text widget's rectangle, 20..320 by 260..320. More than
        // 100 shows the glyphs took the set colour, whatever the font's exact layout.
        int red = 0;
        for (int x = 20; x < 320; x++) {
            for (int y = 260; y < 320; y++) {
                if (frame.getPixel(x, y) == Color.RED) {
                    red++;
                }
            }
        }
        assertTrue("text pixels: " + red, red > 100);
    }

    @Test
    public void changedWidgetReachesRootAndUnloadedBitmapHoldsReadyBack() throws Exception {
        // A one-element array so the lambda can change a captured counter.
        int[] told = {0};
        FaceWidget root = add(new FaceWidget(), new AbstractWatchface.WatchfaceWidget(() -> told[0]++), 0, 0, 360, 360);
        ImageWidget image = add(root, new ImageWidget(), 20, 20, 40, 40);
        image.setImage(solid(Color.RED));
        assertColor(Color.RED, draw(root).getPixel(40, 40));
        // Resets after the first draw so that notifications from setup are not counted.
        told[0] = 0;

        image.setImage(solid(Color.GREEN));
        // One setImage must reach the root callback exactly once after passing up through the
        // tree.
        assertEquals(1, told[0]);
        assertColor(Color.GREEN, draw(root).getPixel(40, 40));

        AnimatedImageWidget animated = add(root, new AnimatedImageWidget(RuntimeEnvironment.getApplication()), 100, 100, 40, 40);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        solid(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A PNG of the blue bitmap goes through ImageDecoder. Until that result arrives, the root
        // must report not ready, so a child still waiting for its image holds the whole tree back.
        animated.setSource(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray())));
        assertFalse(root.isReady());
        // The same bounded wait as in DrawingWidgetsTest: up to 500 polls, 10 ms apart, each
        // idling the main looper.
        for (int i = 0; i < 500 && !root.isReady(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(root.isReady());
    }

    @Test
    public void tapReachesOnlyTheWidgetUnderThePoint() {
        FaceWidget root = add(new FaceWidget(), new FaceWidget(), 0, 0, 360, 360);
        List<String> taps = new ArrayList<>();
        FillColorWidget left = add(root, new FillColorWidget(), 20, 20, 100, 100);
        left.addTapListener((type, x, y, time) -> taps.add("left") );
        FillColorWidget right = add(root, new FillColorWidget(), 100, 200, 50, 50);
        // The left widget covers 20..120 by 20..120. The right one, scaled 2 from its top-left,
        // covers 100..200 by 200..300, so (190,290) hits it although that point is outside its
        // unscaled 50x50. Nothing with a listener lies under (300,60).
        right.setScale(2);
        right.addTapListener((type, x, y, time) -> taps.add("right"));
        // Runs pending main-looper work from setup before any tap is sent.
        shadowOf(Looper.getMainLooper()).idle();

        root.onTapCommand(2, 190, 290, 0);
        assertEquals(List.of("right"), taps);
        root.onTapCommand(2, 60, 60, 0);
        assertEquals(List.of("right", "left"), taps);
        root.onTapCommand(2, 300, 60, 0);
        assertEquals(2, taps.size());
    }
}
