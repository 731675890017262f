/*
 * Prepares an offloaded clock layout: a rendered face bitmap plus hour and minute digits that the
 * offload display draws on its own. Positions are given for a 450 by 450 face, and the constructor
 * derives scale factors from the real screen size. render draws the colon into the supplied
 * bitmap, sends the layout, then starts periodic updates and registers the offload listener; it
 * returns at once when the supported flag is false.
 */
package watchface.digital.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.format.DateFormat;

import ambient.offload.layout.SpriteSheetElement;
import ambient.offload.layout.LayoutElement;
import ambient.offload.layout.DisplayOffloadManager;
import ambient.offload.builder.OffloadBuilder;
import ambient.offload.text.PngStripFrameSource;
import app.colors.names.ImageLoader;
import app.colors.names.Logger;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.offload.BaseOffloadLayout;

public class OffloadLayout extends BaseOffloadLayout {
    /**
     * Stay 1.0 when offload is unsupported, since the constructor returns before computing them.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public OffloadLayout(Context context, DisplayMode mode, BaseOffloadLayout.LayoutUpdater updater) {
        super(context, mode, updater);
        if (!isOffloadSupported()) {
            return;
        }
        // Maps design units to pixels: on a 360-pixel-wide screen scaleX is 0.8.
        scaleX = screenWidth / 450f;
        scaleY = screenHeight / 450f;
        Logger.info("DigitalModularOffloadLayout", "scaleX:" + scaleX + " scaleY:" + scaleY);

        offloadLayout = DisplayOffloadManager.getInstance();
    }

    public final void sendLayout(Bitmap watchFaceRendered) {
        // Frame order of the digit strip; position i holds the image for digit i.
        final char[] digits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
        final Bitmap scaledDigits = buildDigitsBitmap();
        final SpriteSheetElement ts = new SpriteSheetElement(scaledDigits, digits.length, true);
        final PngStripFrameSource clockTextFrame = new PngStripFrameSource(ts, digits, null);

        // Design positions scaled and truncated: with scale 0.8, 65 gives 52 and 151 gives 120
        // (120.8 truncated).
        final int xHour = (int) (65 * scaleX);
        final int yHour = (int) (151 * scaleY);
        final int xMinute = (int) (242 * scaleX);
        final int yMinute = (int) (151 * scaleY);
        Logger.info("DigitalModularOffloadLayout", "hour at (" + xHour + "," + yHour + ") minute at(" + xMinute + "," + yMinute + ")");

        final OffloadBuilder builder = new OffloadBuilder();
        builder.addBitmap(watchFaceRendered);
        // 24-hour mode sends the hour as styled text; 12-hour mode adds the element built by
        // createLayout from the same digit frames.
        if (DateFormat.is24HourFormat(appContext))
            builder.addStyledText(true, clockTextFrame, xHour, yHour, null);
        else
            builder.addElement(createLayout(clockTextFrame, xHour, yHour));
        builder.addTextAligned(true, clockTextFrame, xMinute, yMinute, null);
        final LayoutElement layout = builder.build();
        offloadLayout.send(appContext, layout);
        Logger.info("DigitalModularOffloadLayout", "sendWatchFaceLayout!!");
    }

    public void render(Bitmap bitmap) {
        if (!supported) {
            return;
        }
        // The colon is painted into the bitmap before it is sent, so it becomes part of the static
        // background.
        drawColon(bitmap);
        sendLayout(bitmap);

        startPeriodicUpdate();
        registerOffloadListener();
    }

    public final Bitmap buildDigitsBitmap() {
        ImageLoader imageLoader = new ImageLoader(appContext);
        Bitmap[] digits = new Bitmap[10];
        for (int i = 0; i < 10; i++)
            digits[i] = imageLoader.loadBitmap("Time/informative_digital_time_num_0" + i + ".png");
        // Every cell takes the size of digit 0, so all ten images are expected to share that size.
        final int scaledWidth = (int) (digits[0].getWidth() * scaleX);
        final int scaledHeight = (int) (digits[0].getHeight() * scaleY);
        // One row of ten cells; digit i starts at x = i * scaledWidth, e.g. with scaledWidth 45
        // digit 3 starts at 135.
        Bitmap numbers = Bitmap.createBitmap(scaledWidth * 10, scaledHeight, Bitmap.Config.ARGB_8888);
        Logger.info("DigitalModularOffloadLayout", "scaled size:" + scaledWidth + "x" + scaledHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        Canvas canvas = new Canvas(numbers);
        Paint bg = new Paint();
        bg.setColor(Color.TRANSPARENT);
        canvas.drawPaint(bg);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 10; i++) {
            canvas.drawBitmap(digits[i], matrix, paint);
            // postTranslate moves the next draw one cell right while keeping the scale set above.
            matrix.postTranslate(scaledWidth, 0);
        }
        return numbers;
    }

    public final void drawColon(Bitmap bitmap) {
        ImageLoader imageLoader = new ImageLoader(appContext);
        Bitmap colon = imageLoader.loadBitmap("Time/informative_digital_time_colon.png");
        final float hScale = bitmap.getWidth() / 450.0f;
        final float vScale = bitmap.getHeight() / 450.0f;
        Canvas canvas = new Canvas(bitmap);
        // After scaling, drawing coordinates are in 450-unit design space whatever the bitmap
        // size.
        canvas.scale(hScale, vScale);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Centers the colon by integer halves of the leftover space: an 18-wide colon lands at x
        // 216.
        canvas.drawBitmap(colon, (450 - colon.getWidth()) / 2, (450 - colon.getHeight()) / 2, paint);
    }

}
