/*
 * Robolectric tests, with native graphics, that build small widget trees under a root covering the
 * 360x360 frame, render them and check single pixels. The helpers add, draw and assertColor come
 * from FaceWidgetTreeTest: add sets geometry before attaching a widget, draw paints onto a fresh
 * transparent bitmap, and assertColor compares exact colors. The first two tests change a widget
 * after one frame and draw again, so they check that the next draw reflects the change.
 */
package com.samsung.android.watch.watchface.widget;

import static com.samsung.android.watch.watchface.widget.FaceWidgetTreeTest.add;
import static com.samsung.android.watch.watchface.widget.FaceWidgetTreeTest.assertColor;
import static com.samsung.android.watch.watchface.widget.FaceWidgetTreeTest.draw;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Looper;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingWidgetsTest {
    /** A 2x2 GIF of two frames, red then blue. */
    private static final String ANIMATED_GIF = "R0lGODlhAgACAPAAAP8AAAAAACH5BAAKAAAAIf8LTkVUU0NBUEUyLjADAQAAACwAAAAAAgACAAACAoRRACH5BAAKAAAALAAAAAACAAIAgAAA/wAAAAIChFEAOw==";

    @Test
    public void canvasCacheAndPunchWidgetsDrawWhereTheyArePlaced() {
        // The outer FaceWidget only serves as a parent so that add can place root; root itself
        // covers the whole frame.
        FaceWidget root = add(new FaceWidget(), new FaceWidget(), 0, 0, 360, 360);
        add(root, new FillColorWidget(), 0, 0, 360, 360).setColor(Color.BLUE);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        // The callback draws in the widget's own coordinates. The rect at local 0..10 lands at
        // frame 100..110, so (105,105) is green. (115,115) is inside the 20x20 widget but outside
        // the rect, so it still shows the blue fill.
        add(root, new CanvasWidget(canvas -> canvas.drawRect(0, 0, 10, 10, green)), 100, 100, 20, 20);
        RenderCacheWidget cache = add(root, new RenderCacheWidget("cache"), 200, 0, 100, 100);
        // Child offsets are relative to the cache widget. Local (10,10) plus the cache's (200,0)
        // gives frame 210..230 by 10..30, which contains (220,20).
        FillColorWidget cached = add(cache, new FillColorWidget(), 10, 10, 20, 20);
        cached.setColor(Color.RED);
        PunchAreaWidget punch = add(root, new PunchAreaWidget(), 0, 200, 100, 100);
        Path circle = new Path();
        circle.addCircle(50, 50, 20, Path.Direction.CW);
        punch.setPunchPath(circle);

        Bitmap frame = draw(root);
        assertColor(Color.GREEN, frame.getPixel(105, 105));
        assertColor(Color.BLUE, frame.getPixel(115, 115));
        assertColor(Color.RED, frame.getPixel(220, 20));
        // The circle is in the punch widget's coordinates: centre (50,50), radius 20, with the
        // widget at (0,200). It therefore covers frame (50,250), which must read transparent even
        // though blue was drawn beneath it. (5,205) lies outside the circle and keeps the blue.
        assertColor(Color.TRANSPARENT, frame.getPixel(50, 250));
        assertColor(Color.BLUE, frame.getPixel(5, 205));

        // Recolouring a child of the cache after a frame has been drawn must appear in the next
        // frame, so a changed child cannot be hidden by earlier cached content.
        cached.setColor(Color.YELLOW);
        assertColor(Color.YELLOW, draw(root).getPixel(220, 20));
    }

    @Test
    public void polygonalGraphStrokesItsValueAlongTheCurrentVertices() {
        FaceWidget root = add(new FaceWidget(), new FaceWidget(), 0, 0, 360, 360);
        // The widget sits at (20,20), so a vertex (x,y) lands at frame (x+20, y+20).
        PolygonalGraphWidget graph = add(root, new PolygonalGraphWidget(PolygonalGraphWidget.GraphType.NORMAL_FILL), 20, 20, 300, 300);
        PolygonalGraphWidget.Options options = new PolygonalGraphWidget.Options();
        options.vertexPoints = List.of(new Point(0, 10), new Point(200, 10));
        options.width = 10;
        options.baseColor = Color.GRAY;
        options.activeColor = Color.WHITE;
        graph.setOptions(options);
        // The single segment runs from frame (20,30) to (220,30) with a 10-pixel stroke. Value 0.5
        // makes its first half active, up to x 120: (70,30) is white and (170,30) is gray.
        graph.setValue(0.5f);
        Bitmap frame = draw(root);
        assertColor(Color.WHITE, frame.getPixel(70, 30));
        assertColor(Color.GRAY, frame.getPixel(170, 30));

        PolygonalGraphWidget.Options moved = new PolygonalGraphWidget.Options();
        moved.vertexPoints = List.of(new Point(0, 100), new Point(0, 200), new Point(200, 200));
        moved.width = 10;
        moved.baseColor = Color.GRAY;
        moved.activeColor = Color.WHITE;
        // New options must replace the old path, so the former white pixel at (70,30) becomes
        // transparent. The value set earlier still applies. The new path goes down frame x 20 from
        // y 120 to 220, then right along y 220 to x 220. The test expects white on the vertical
        // leg and at x 70 of the horizontal leg, and gray at x 170.
        graph.setOptions(moved);
        frame = draw(root);
        assertColor(Color.TRANSPARENT, frame.getPixel(70, 30));
        assertColor(Color.WHITE, frame.getPixel(20, 170));
        assertColor(Color.WHITE, frame.getPixel(70, 220));
        assertColor(Color.GRAY, frame.getPixel(170, 220));
    }

    @Test
    public void animatedImageFillsTheWidgetWithItsFrame() throws Exception {
        FaceWidget root = add(new FaceWidget(), new FaceWidget(), 0, 0, 360, 360);
        AnimatedImageWidget animated = add(root, new AnimatedImageWidget(RuntimeEnvironment.getApplication()), 100, 100, 40, 40);
        // The source is built from the decoded GIF bytes in a ByteBuffer. The loop below waits for
        // the widget to receive its drawable before drawing.
        animated.setSource(ImageDecoder.createSource(ByteBuffer.wrap(Base64.decode(ANIMATED_GIF, Base64.DEFAULT))));
        // Polls at most 500 times, 10 ms apart, about 5 seconds in all. Each pass idles the main
        // looper so a result posted to it gets delivered.
        for (int i = 0; i < 500 && animated.drawable == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first, red frame is expected to fill the 40x40 widget at (100,100). Points near two
        // opposite corners are red, and (142,120), just right of x 100..140, is untouched.
        Bitmap frame = draw(root);
        assertColor(Color.RED, frame.getPixel(102, 102));
        assertColor(Color.RED, frame.getPixel(137, 137));
        assertColor(Color.TRANSPARENT, frame.getPixel(142, 120));
    }
}
