/*
 * Shows battery charge as a dashed edge arc, with the percentage as its label and a fixed "100%"
 * sub-label. attach subscribes to the live battery model, acquires the preview model and loads the
 * level; detach releases both. In preview mode the level comes from the preview model and change
 * events are ignored. Otherwise each percent change stores the value and redraws.
 */
package edge.widget;

import android.content.Context;
import android.content.Intent;

import edge.widget.base.BaseEdgeWidget;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.BatteryController;
import app.model.BatteryPreviewModel;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;

public class BatteryComplication extends BaseEdgeWidget {
    public BatteryController batteryProvider;
    public BatteryPreviewModel previewBatteryProvider;
    /**
     * Charge level used directly as both the arc progress and the label number.
     */
    public int batteryPercent;

    public BatteryComplication(Context context, DisplayMode mode) {
        super(context, mode, CurvedGraphWidget.GraphType.DASH_FILL);
    }

    @Override
    public void detach() {
        // Undoes attach in order: release the update request, remove the listener, then release
        // the preview model.
        DataModel.onNormalRelease(batteryProvider, mode);
        batteryProvider.removeListener(ItemType.BATTERY_PERCENT, this);
        batteryProvider = null;

        previewBatteryProvider.release();
        previewBatteryProvider = null;
    }

    @Override
    public void attach() {
        batteryProvider = (BatteryController) DataHub.getInstance().getModel(ComplicationType.BATTERY);
        DataModel.onNormalRequest(batteryProvider, mode);
        batteryProvider.addListener(ItemType.BATTERY_PERCENT, this);

        previewBatteryProvider = (BatteryPreviewModel) DataHub.getInstance().getModel(ComplicationType.PREVIEW_BATTERY);
        previewBatteryProvider.acquire();

        // Runs last, because updateData reads whichever provider matches the current mode.
        updateData();
    }

    @Override
    public String getContentDescription() {
        return batteryProvider.getBatteryDescription();
    }

    @Override
    public String getImagePath() {
        return "Edge/informative_digital_edge_battery.png";
    }

    @Override
    public float getProgress() {
        // Passes the percentage straight through as progress, so 42 fills 42 percent of the arc.
        return batteryPercent;
    }

    @Override
    public void onValueChanged(ItemKey key, DynamicValue value) {
        if (view == null)
            return;

        // Preview mode ignores live events, so the preview level loaded by updateData stays on
        // screen.
        if(isPreview()) return;

        if (key.matchesType(ItemType.BATTERY_PERCENT)) {
            setBatteryPercent(value.toInt());
            pushState();
        }
    }

    @Override
    public String getSubLabel() {
        // The fixed "100%" text does not depend on the charge level.
        return "100%";
    }

    @Override
    public String getLabel() {
        return batteryPercent + "%";
    }

    @Override
    public void updateData() {
        if (isPreview()) {
            setBatteryPercent(previewBatteryProvider.getBatteryLevel());
        } else {
            setBatteryPercent(batteryProvider.getBatteryPercent());
        }
    }

    @Override
    public void bindDetailIntent() {
        if (view == null)
            return;

        // Sends the battery action to one package in a new task.
        view.setTapIntent(new Intent()
                .setAction("com.samsung.android.watch.ACTION_BATTERY")
                .setPackage("com.samsung.android.batterysavingsettings")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public final void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }
}
