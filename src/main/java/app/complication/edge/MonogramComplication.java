/*
 * Shows a monogram text on the edge, taken from the shared monogram model or, in limited mode,
 * from a preview model. onStart binds to the model, subscribes to MONOGRAM_TEXT, acquires the
 * preview and loads the text; onDestroy releases both. createView renders only monogramText, with
 * no icon and no tap action.
 */
package app.complication.edge;

import android.content.Context;

import app.complication.base.AmbientComplication;
import app.edge.complication.StringResources;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.MonogramModel;
import app.model.MonogramPreviewModel;
import app.span.layout.Paragraph;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class MonogramComplication
extends AmbientComplication {
    public MonogramModel monogramProvider;
    public MonogramPreviewModel monogramPreview;
    /**
     * Null until updateData or a MONOGRAM_TEXT change fills it.
     */
    public String monogramText;

    public MonogramComplication(Context context, DisplayMode displayMode) {
        super(context, displayMode);
    }

    @Override
    public void onDestroy() {
        DataModel.onNormalRelease(this.monogramProvider, this.displayMode);
        this.monogramProvider.removeListener(ItemType.MONOGRAM_TEXT, this);
        this.monogramProvider = null;
        // Balances the acquire made in onStart.
        this.monogramPreview.release();
        this.monogramPreview = null;
    }

    @Override
    public void onResume() {
        this.updateData();
        super.onResume();
    }

    @Override
    public void onStart() {
        this.monogramProvider = (MonogramModel)DataHub.getInstance().get(ComplicationType.MONOGRAM);
        DataModel.onNormalRequest(this.monogramProvider, this.displayMode);
        this.monogramProvider.addListener(ItemType.MONOGRAM_TEXT, this);
        this.monogramPreview = (MonogramPreviewModel)DataHub.getInstance().get(ComplicationType.PREVIEW_MONOGRAM);
        this.monogramPreview.acquire();
        this.updateData();
    }

    @Override
    public Paragraph createView() {
        Paragraph.Builder builder = new Paragraph.Builder();
        // Builds a new paragraph without the stored view, unlike the other edge complications
        // here.
        builder.addText(this.monogramText);
        return builder.build();
    }

    @Override
    public String getContentDescription() {
        return this.context.getString(StringResources.compl_name_monogram);
    }

    @Override
    public void onValueChanged(ItemKey itemKey, DynamicValue dynamicValue) {
        if (this.host == null) {
            return;
        }
        // Limited mode keeps the preview value, so pushed text is dropped.
        if (this.isLimited()) {
            return;
        }
        if (itemKey.matchesType(ItemType.MONOGRAM_TEXT)) {
            this.monogramText = dynamicValue.asString();
            this.updateView();
        }
    }

    @Override
    public void updateData() {
        if (this.isLimited()) {
            // The preview text stands in for the user's monogram in limited mode.
            this.monogramText = this.monogramPreview.getPreviewValue();
        } else {
            this.monogramText = this.monogramProvider.getText();
        }
    }

    @Override
    public String getImageName() {
        // Null because this complication has no icon.
        return null;
    }

    @Override
    public void registerTapAction() {
    }
}
