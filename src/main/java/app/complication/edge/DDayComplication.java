/*
 * Shows a day counter as a title followed by a day count. The data comes from a preview model in
 * limited mode and from the live counter model otherwise. onStart fetches both models from
 * DataHub, requests the live one for displayMode and listens for day and title changes; onDestroy
 * undoes each step and nulls the fields. Live changes update one field at a time and redraw, while
 * onStart and onResume reload both fields through updateData.
 */
package app.complication.edge;

import android.content.Context;

import app.model.DataHub;
import app.model.DataModel;
import app.model.DayCounterPreviewModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.ModelDayCounter;
import app.model.ComplicationType;
import app.edge.complication.StringResources;
import app.complication.base.AmbientComplication;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.span.layout.Paragraph;

public class DDayComplication extends AmbientComplication {
    /**
     * Printed with Integer.toString, so a negative count keeps its minus sign.
     */
    public int dayCount;
    /**
     * Unset until onStart calls updateData.
     */
    public String dDayTitle;
    public ModelDayCounter dDayProvider;
    public DayCounterPreviewModel previewDDayProvider;

    public DDayComplication(final Context context, final DisplayMode displayMode) {
        super(context, displayMode);
    }

    @Override
    public Paragraph createView() {
        final Paragraph.Builder builder = new Paragraph.Builder();
        builder.addParagraph(this.view);
        builder.addText(this.dDayTitle);
        // Title and count are added as two separate texts after the nested view, for example the
        // title followed by "12".
        builder.addText(Integer.toString(this.dayCount));
        return builder.build();
    }

    @Override
    public String getContentDescription() {
        // Reads the live model in every mode, so onStart must have run.
        return this.dDayProvider.getDisplayText();
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_d_day.png";
    }

    @Override
    public void onDestroy() {
        // Undoes onStart: first the live request and its two listeners, then the preview model's
        // acquire.
        DataModel.onNormalRelease(this.dDayProvider, this.displayMode);
        this.dDayProvider.removeListener(ItemType.DAYCOUNT_DAY, this);
        this.dDayProvider.removeListener(ItemType.DAYCOUNT_TITLE, this);
        this.dDayProvider = null;
        this.previewDDayProvider.release();
        this.previewDDayProvider = null;
    }

    @Override
    public void onResume() {
        this.updateData();
        super.onResume();
    }

    @Override
    public void onStart() {
        this.dDayProvider = (ModelDayCounter) DataHub.getInstance().getModel(ComplicationType.DAYCOUNT);
        DataModel.onNormalRequest(this.dDayProvider, this.displayMode);
        this.dDayProvider.addListener(ItemType.DAYCOUNT_DAY, this);
        this.dDayProvider.addListener(ItemType.DAYCOUNT_TITLE, this);
        this.previewDDayProvider = (DayCounterPreviewModel) DataHub.getInstance().getModel(ComplicationType.PREVIEW_DAYCOUNT);
        this.previewDDayProvider.acquire();
        this.updateData();
    }

    @Override
    public void onValueChanged(final ItemKey key, final DynamicValue value) {
        if (this.host == null) {
            return;
        }
        // Limited mode keeps its preview data, so live change events are dropped.
        if (this.isLimited()) {
            return;
        }
        if (key.matchesType(ItemType.DAYCOUNT_DAY)) {
            // Each event carries only its own value, so one field changes and the other keeps its
            // last value.
            this.dayCount = value.toInt();
            this.updateView();
        }
        else if (key.matchesType(ItemType.DAYCOUNT_TITLE)) {
            this.dDayTitle = value.asString();
            this.updateView();
        }
    }

    @Override
    public void registerTapAction() {
    }

    @Override
    public void updateData() {
        if (this.isLimited()) {
            this.dayCount = this.previewDDayProvider.getDayCount();
            // In limited mode the title is the generic day counter name rather than a user title,
            // paired with the preview's count.
            this.dDayTitle = this.appResources.getString(StringResources.compl_name_day_counter);
        }
        else {
            this.dayCount = this.dDayProvider.getDayCount();
            this.dDayTitle = this.dDayProvider.getTitle();
        }
    }
}
