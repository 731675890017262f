/*
 * Curved text complication for one corner. createWidgets lays a text widget along a circular arc
 * chosen by position.index(), and setComplicationData fills it with the supplied paragraph in a
 * 16-size typeface. buildImage turns an icon bitmap into a tinted image paragraph 22 pixels high.
 * Taps go through y, which checks tapManager, then starts tapIntent or the factory's intent, then
 * runs tapHandler. One redraw listener, registered with addListener, is refreshed on each color
 * change and dropped on reset.
 */
package app.edge.complication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;

import com.samsung.android.watch.watchface.widget.TextWidget;

import app.colors.names.BitmapTransformer;
import app.colors.names.ComplicationGeometry;
import app.colors.names.Logger;
import app.watchface.informative.digital.typo.display.DisplayMode;
import watchface.complication.color.ComplicationColorUtils;
import app.complication2.ScreenCorner;
import app.complication.base.ComplicationHost;
import app.complication.base.ContextRunnable;
import app.complication.base.Refreshable;
import app.span.layout.ImageNode;
import app.span.layout.Paragraph;

import java.util.concurrent.Callable;

public class EdgeComplicationCurvedTextItem extends EdgeComplicationCurvedItem
                implements ComplicationHost, c.a0.g.f_2.c_2 {
        /**
         * Text arc radius per corner; entries 2 and 3 sit 12 pixels further out than entries 0 and
         * 1.
         */
        public static final float[] ARC_RADII = { 160f, 160f, 172f, 172f };
        public TextWidget textWidget;
        public Refreshable redrawListener = null;

        public EdgeComplicationCurvedTextItem(Context context, DisplayMode mode, ScreenCorner position,
                    app.complication2.ComplicationType dataType) {
                    super(context, "EdgeComplicationCurvedTextItem", mode, position, dataType);
        }

        @Override
        public void onColorsChanged() {
                    if (redrawListener != null) {
                                redrawListener.refresh();
                    }
        }

        @Override
        public void createWidgets() {
                    // The arc is centred on the face and uses this corner's radius, start and
                    // signed sweep; corner 0, for example, has radius 160 and runs from 187 to 264
                    // degrees.
                    Path textArc = ComplicationGeometry.arcPath(CENTER.x, CENTER.y, ARC_RADII[position.index()],
                                ARC_START_ANGLES[position.index()], ARC_SWEEP_ANGLES[position.index()]);

                    // Orientation is the offset plus half the arc length, giving 0.5 degrees for
                    // corners 0 and 1 and 0 for corners 2 and 3.
                    textWidget = createTextWidget(textArc, ORIENTATION_OFFSETS[position.index()]
                                + TEXT_ARC_ANGLES[position.index()] * 0.5f);

                    // setComplicationData writes into textWidget without a null check, so this
                    // method must run before any non-null data arrives.
                    getWidget().add(textWidget);
                    initTapListeners();
        }

        @Override
        public void onReset() {
                    super.onReset();
                    // Clears the listener so later color changes no longer refresh whatever
                    // registered before the reset.
                    redrawListener = null;
        }

        @Override
        public void setTapHandler(ContextRunnable command) {
                    tapHandler = command;
        }

        @Override
        public void setTapIntent(Intent intent) {
                    tapIntent = intent;
        }

        public boolean isVisible3() {
                    return isVisible();
        }

        @Override
        public float getDensity() {
                    return 0.6818182f;
        }

        @Override
        public Paragraph buildImage(Bitmap icon, float density) {
                    // A negative density, or one above 1, falls back to the value getDensity
                    // returns.
                    if (density < 0f || density > 1f) {
                                density = 0.6818182f;
                    }
                    if (icon != null) {
                                // Live data types get their bitmap transformed unless colors are
                                // per-type.
                                if (ComplicationColorUtils.isLiveDataType(dataType) && !usesTypeColor()) {
                                            icon = new BitmapTransformer().transform(icon);
                                }
                                // Keeps the aspect ratio at a height of 22 and truncates the
                                // width; a 30 by 40 icon, for example, gives 0.75 * 22 = 16.5,
                                // stored as 16.
                                int width = (int) ((((float) icon.getWidth() / icon.getHeight()) * 22.0f));
                                Paragraph.Builder builder = new Paragraph.Builder();
                                builder.pushColor(getIconColor(dataType));
                                // With the default density, the last argument is (int) (0.6818182
                                // * 22) = 15.
                                builder.addNode(new ImageNode(icon, width, 22, (int) (density * 22.0f)));
                                builder.popColor();
                                return builder.build();
                    }
                    return null;
        }

        @Override
        public void setTapAction(Callable<Intent> callable) {
                    tapIntentFactory = callable;
        }

        @Override
        public void setComplicationData(Paragraph data) {
                    // Null data is ignored, and the previously set text stays in place.
                    if (data == null) {
                                return;
                    }
                    Paragraph.Builder builder = new Paragraph.Builder();
                    builder.pushTypeface("sec-medium", 16.0f);
                    builder.addParagraph(data);
                    builder.popTypeface();
                    textWidget.setTextNodes(builder.build());
        }

        @Override
        public void addListener(Refreshable redrawListener) {
                    // Replaces any earlier listener; only one is kept.
                    this.redrawListener = redrawListener;
        }

        @Override
        public void y(int eventType) {
                    // A filtered tap returns before both the intents and tapHandler, so nothing at
                    // all happens.
                    if (tapManager != null && tapManager.isFiltered(2, 0, 0, System.currentTimeMillis())) {
                                Logger.warn("EdgeComplicationCurvedTextItem", "tap filtered!!");
                                return;
                    }

                    // tapIntent takes precedence; the factory is consulted only when no fixed
                    // intent is set, and a null result from it starts nothing.
                    if (tapIntent != null) {
                                Logger.debug("EdgeComplicationCurvedTextItem", "onComplicationTapped# startActivity: " + tapIntent.toString());
                                context.startActivity(tapIntent);
                    } else if (tapIntentFactory != null) {
                                try {
                                            Intent intent = tapIntentFactory.call();
                                            if (intent != null) {
                                                        Logger.debug("EdgeComplicationCurvedTextItem", "onComplicationTapped# startActivity: " + intent.toString());
                                                        context.startActivity(intent);
                                            }
                                } catch (Exception e) {
                                            e.printStackTrace();
                                }
                    }
                    // Runs after either intent path, and also when neither intent is set.
                    if (tapHandler != null) {
                                tapHandler.run(context);
                    }
        }

}
