/*
 * Draws an edge complication for one screen corner from whatever data object reaches
 * onDataChanged, choosing among a curved graph with an arc title, an icon, and a subtitle line.
 * createWidgets builds the four widgets hidden and adds them to the container. Each call to
 * onDataChanged then shows only the widgets that fit the object's runtime class and hides the
 * rest. The last object is kept in complicationData so that onColorsChanged can replay it and
 * rebuild the text in the new colours. onLockChanged hides the whole container while z is true.
 */
package app.edge.complication;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import app.colors.names.ComplicationGeometry;
import app.colors.names.Logger;
import app.complication2.ComplicationType;
import app.complication2.ScreenCorner;
import app.span.layout.ImageNode;
import app.span.layout.Paragraph;
import app.span.layout.Paragraph.Builder;
import app.watchface.informative.digital.typo.display.DisplayMode;

import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;
import com.samsung.android.watch.watchface.widget.ImageWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

public class EdgeComplicationNoneItem extends EdgeComplicationCurvedItem implements EdgeComplicationDataListener {
    public TextWidget titleWidget;
    public CurvedGraphWidget graphWidget;
    public ImageWidget imageWidget;
    public TextWidget subtitleWidget;
    /**
     * Last object passed to onDataChanged, including null or unhandled kinds; onColorsChanged
     * replays it.
     */
    public c.a0.d.i.a complicationData;

    /**
     * Title arc radius for each position.index(); the subtitle arc uses the same entry plus 12.
     */
    public static final float[] ITEM_SIZES = {144.0f, 144.0f, 157.0f, 157.0f};

    public EdgeComplicationNoneItem(Context context2, DisplayMode mode, ScreenCorner position) {
        super(context2, "EdgeComplicationNoneItem", mode, position, app.complication2.ComplicationType.NONE_OR_PUBLIC);
        // While this stays null, onColorsChanged has nothing to replay.
        this.complicationData = null;
    }

    @Override
    public void onColorsChanged() {
        // Widgets are only assigned in createWidgets, so each is null-checked in case colours
        // change before that.
        if (this.imageWidget != null) {
            this.imageWidget.setColor(getIconColor(app.complication2.ComplicationType.NONE_OR_PUBLIC));
        }
        if (this.graphWidget != null) {
            this.graphWidget.setOptions(createDefaultOptions());
        }
        // Paragraphs capture getBaseColor when they are built, so replaying the last data rebuilds
        // them in the current colours.
        if (this.complicationData != null) {
            onDataChanged(this.complicationData);
        }
    }

    @Override
    public void createWidgets() {
        // index selects this corner's entries in ITEM_SIZES and the inherited angle arrays, so it
        // must be valid for all of them (0 to 3 here).
        int index = this.position.index();
        // Every widget starts hidden; only onDataChanged makes one visible.
        this.imageWidget = createIconWidget();
        this.imageWidget.setVisible(false);
        getWidget().add(this.imageWidget);
        this.graphWidget = new CurvedGraphWidget(CurvedGraphWidget.GraphType.NORMAL_FILL);
        // The graph spans the full 0..360 square rather than a corner section.
        this.graphWidget.setGeometry(0, 0, 360, 360);
        this.graphWidget.setOptions(createDefaultOptions());
        this.graphWidget.setVisible(false);
        getWidget().add(this.graphWidget);
        // Title bounds are an arc of radius ITEM_SIZES[index] around CENTER, covering this
        // corner's start and sweep angles.
        this.titleWidget = createTextWidget(ComplicationGeometry.arcBounds(CENTER.x, CENTER.y, ITEM_SIZES[index], ARC_START_ANGLES[index], ARC_SWEEP_ANGLES[index]), ORIENTATION_OFFSETS[index]);
        this.titleWidget.setVisible(false);
        getWidget().add(this.titleWidget);
        // The subtitle arc is 12 further out, for example 156 instead of 144 for index 0, so it
        // sits on its own ring outside the title.
        this.subtitleWidget = createTextWidget(ComplicationGeometry.arcBounds(CENTER.x, CENTER.y, 12.0f + ITEM_SIZES[index], ARC_START_ANGLES[index], ARC_SWEEP_ANGLES[index]), ORIENTATION_OFFSETS[index]);
        this.subtitleWidget.setVisible(false);
        getWidget().add(this.subtitleWidget);
        // ComplicationType.NONE and a null description go to the inherited setters.
        setComplication(ComplicationType.NONE);
        setContentDescription(null);
    }

    @Override
    public void onLockChanged(boolean z) {
        // The superclass handles the lock first; then the whole container hides while z is true
        // and reappears when it is false.
        super.onLockChanged(z);
        getWidget().setVisible(!z);
    }

    @Override
    public void onDataChanged(c.a0.d.i.a complicationData) {
        Logger.info("EdgeComplicationNoneItem", "complicationData:" + complicationData);
        // Stored before any branch, so a later colour change replays this exact object, even one
        // that only hides everything.
        this.complicationData = complicationData;
        forceUpdateContentDescriptionLabels();
        // A c.a0.d.i.o gets the graph and a title that moves along the arc with the value; the
        // subtitle is hidden.
        if (complicationData instanceof c.a0.d.i.o) {
            this.subtitleWidget.setVisible(false);
            c.a0.d.i.o rangedComplicationData = (c.a0.d.i.o) complicationData;
            float min = rangedComplicationData.h();
            float max = rangedComplicationData.g();
            // Normalises l() between h() and g(): 0, 100 and 25 give 0.25. Nothing clamps it, and
            // because this is float division, equal bounds give NaN or infinity instead of
            // throwing.
            float progress = (rangedComplicationData.l() - min) / (max - min);
            this.graphWidget.setValue(progress);
            this.graphWidget.setVisible(true);
            c.a0.d.i.b_2 textData = rangedComplicationData.k();
            String text;
            if (textData == null) {
                text = null;
            } else {
                // getTextAt resolves the text for the current time, and toString flattens it to a
                // plain String.
                text = textData.getTextAt(this.context.getResources(), System.currentTimeMillis()).toString();
            }
            c.a0.d.i.b_2 titleData = rangedComplicationData.j();
            String title;
            if (titleData == null) {
                title = null;
            } else {
                title = titleData.getTextAt(this.context.getResources(), System.currentTimeMillis()).toString();
            }
            // If both are present they join as "text / title". If only one is present, that one is
            // used. If neither is, the title line is hidden.
            if (text == null && title == null) {
                this.titleWidget.setVisible(false);
                text = null;
            } else if (text != null && title != null) {
                text = text + " / " + title;
            } else if (title != null) {
                text = title;
            }
            if (text != null) {
                Builder builder = new Builder();
                builder.pushTypeface("sec-medium", 19.0f);
                builder.pushColor(getBaseColor(app.complication2.ComplicationType.NONE_OR_PUBLIC));
                builder.addText(text);
                builder.popColor();
                builder.popTypeface();
                Paragraph build = builder.build();
                this.titleWidget.setVisible(true);
                this.titleWidget.setTextNodes(build);
                int index = this.position.index();
                // The title turns with the fill: for a corner range R and offset O, progress 0.25
                // places it at O + 0.25R.
                this.titleWidget.setOrientation((ORIENTATION_RANGES[index] * progress) + ORIENTATION_OFFSETS[index]);
            } else {
                this.titleWidget.setVisible(false);
            }
            c.a0.d.i.h icon = rangedComplicationData.i();
            if (icon != null) {
                Bitmap bitmap = null;
                // Only bitmap and vector drawables give a bitmap; any other drawable leaves bitmap
                // null, which hides the image widget.
                Drawable loadDrawable = icon.b().loadDrawable(this.context);
                if (loadDrawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) loadDrawable).getBitmap();
                } else if ((loadDrawable instanceof androidx.vectordrawable.graphics.drawable.VectorDrawableCompat) || (loadDrawable instanceof VectorDrawable)) {
                    int intrinsicWidth = loadDrawable.getIntrinsicWidth();
                    int intrinsicHeight = loadDrawable.getIntrinsicHeight();
                    // A vector drawable is drawn centred in a square ARGB_8888 bitmap whose side
                    // is its larger dimension: 24x16 gives 24x24 with a top offset of 4.
                    int size = Math.max(intrinsicWidth, intrinsicHeight);
                    int left = (size - intrinsicWidth) / 2;
                    int top = (size - intrinsicHeight) / 2;
                    bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    loadDrawable.setBounds(left, top, intrinsicWidth + left, intrinsicHeight + top);
                    loadDrawable.draw(canvas);
                }
                if (bitmap != null) {
                    this.imageWidget.setImage(bitmap);
                    this.imageWidget.setVisible(true);
                } else {
                    this.imageWidget.setVisible(false);
                }
            } else {
                this.imageWidget.setVisible(false);
            }
        } else if (complicationData instanceof c.a0.d.i.p) {
            // For a c.a0.d.i.p, the graph, icon widget and title are hidden, and the icon is
            // placed inline in the subtitle instead.
            this.graphWidget.setVisible(false);
            this.imageWidget.setVisible(false);
            this.titleWidget.setVisible(false);
            c.a0.d.i.p iconComplicationData = (c.a0.d.i.p) complicationData;
            c.a0.d.i.h icon = iconComplicationData.g();
            Bitmap iconBitmap;
            if (icon != null) {
                Drawable loadDrawable = icon.b().loadDrawable(this.context);
                if (loadDrawable instanceof BitmapDrawable) {
                    iconBitmap = ((BitmapDrawable) loadDrawable).getBitmap();
                } else if ((loadDrawable instanceof androidx.vectordrawable.graphics.drawable.VectorDrawableCompat) || (loadDrawable instanceof VectorDrawable)) {
                    int intrinsicWidth = loadDrawable.getIntrinsicWidth();
                    int intrinsicHeight = loadDrawable.getIntrinsicHeight();
                    int size = Math.max(intrinsicWidth, intrinsicHeight);
                    int left = (size - intrinsicWidth) / 2;
                    int top = (size - intrinsicHeight) / 2;
                    iconBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(iconBitmap);
                    loadDrawable.setBounds(left, top, intrinsicWidth + left, intrinsicHeight + top);
                    loadDrawable.draw(canvas);
                } else {
                    iconBitmap = null;
                }
            } else {
                iconBitmap = null;
            }
            c.a0.d.i.b_2 textData = iconComplicationData.i();
            String text;
            if (textData == null) {
                text = null;
            } else {
                text = textData.getTextAt(this.context.getResources(), System.currentTimeMillis()).toString();
            }
            c.a0.d.i.b_2 titleData = iconComplicationData.h();
            String title;
            if (titleData == null) {
                title = null;
            } else {
                title = titleData.getTextAt(this.context.getResources(), System.currentTimeMillis()).toString();
            }
            String label;
            // Same joining rule as the other branch; when only one is present, title is chosen
            // over text.
            if (text == null && title == null) {
                this.subtitleWidget.setVisible(false);
                label = null;
            } else if (text != null && title != null) {
                label = text + " / " + title;
            } else {
                label = title != null ? title : text;
            }
            ImageNode imageNode = null;
            if (iconBitmap != null) {
                // Scale the icon to a 16px line height
                float scale = 16.0f / iconBitmap.getHeight();
                int width = Math.round(iconBitmap.getWidth() * scale);
                imageNode = new ImageNode(iconBitmap, width, 16, 15);
            }
            // An icon without any label shows nothing, because the paragraph is only built when
            // label is non-null.
            if (label != null) {
                Builder builder = new Builder();
                builder.pushTypeface("sec-medium", 16.0f);
                builder.pushColor(getBaseColor(app.complication2.ComplicationType.NONE_OR_PUBLIC));
                // The icon comes before the text, separated by a 2-unit space.
                if (imageNode != null) {
                    builder.addNode(imageNode);
                    builder.addSpace(2);
                }
                builder.addText(label);
                builder.popTypeface();
                builder.popColor();
                Paragraph build = builder.build();
                this.subtitleWidget.setVisible(true);
                this.subtitleWidget.setTextNodes(build);
                int index = this.position.index();
                // The subtitle sits at half the corner's range, whatever the data holds.
                this.subtitleWidget.setOrientation((ORIENTATION_RANGES[index] * 0.5f) + ORIENTATION_OFFSETS[index]);
            } else {
                this.subtitleWidget.setVisible(false);
            }
        } else if (complicationData instanceof c.a0.d.i.j) {
            // A c.a0.d.i.j shows only the compl_data_no_info string on the subtitle line.
            this.graphWidget.setVisible(false);
            this.imageWidget.setVisible(false);
            this.titleWidget.setVisible(false);
            Builder build = new Builder();
            build.pushTypeface("sec-medium", 19.0f);
            build.pushColor(getBaseColor(app.complication2.ComplicationType.NONE_OR_PUBLIC));
            build.addText(this.context.getString(StringResources.compl_data_no_info));
            build.popColor();
            build.popTypeface();
            Paragraph build2 = build.build();
            this.subtitleWidget.setVisible(true);
            this.subtitleWidget.setTextNodes(build2);
            int index2 = this.position.index();
            this.subtitleWidget.setOrientation((ORIENTATION_RANGES[index2] * 0.5f) + ORIENTATION_OFFSETS[index2]);
        } else {
            // Anything else, null included, hides all four widgets.
            this.imageWidget.setVisible(false);
            this.graphWidget.setVisible(false);
            this.titleWidget.setVisible(false);
            this.subtitleWidget.setVisible(false);
        }
    }
}
