/*
 * Shows barometric pressure as an edge arc and a numeric label in the user's chosen unit. attach
 * subscribes to the altimeter model for the unit and the sensor model for pressure, acquires both
 * preview models, then loads the values; detach reverses this. Preview mode reads only the preview
 * models and ignores events. Otherwise a unit or pressure change updates the stored field and
 * redraws.
 */
package edge.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import edge.widget.base.BaseEdgeWidget;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.AltimeterData;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PressurePreviewModel;
import app.model.SensorData;
import app.model.SensorPreviewModel;
import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;

import java.util.Locale;

public class AltimeterComplication extends BaseEdgeWidget {
    public AltimeterData altimeterProvider;
    public PressurePreviewModel previewAltimeterProvider;
    public SensorData sensorProvider;
    public SensorPreviewModel previewSensorProvider;
    /**
     * Unit name from the altimeter model; only "inHg" and "mmHg" trigger conversion, and any other
     * value shows the raw pressure.
     */
    public String unit;
    /**
     * Raw sensor reading; the arc and the conversions work from it, and the label shows it after
     * conversion to the chosen unit.
     */
    public float pressure;

    public AltimeterComplication(Context context, DisplayMode mode) {
        super(context, mode, CurvedGraphWidget.GraphType.NORMAL_FILL);
    }

    @Override
    public void attach() {
        registerAltimeterListener();
        registerSensorListener();
        updateData();
    }

    @Override
    public void detach() {
        unregisterAltimeterListener();
        unregisterSensorListener();
    }

    @Override
    public String getContentDescription() {
        // The spoken description is the visible label text itself.
        return getLabel();
    }

    @Override
    public String getImagePath() {
        return "Edge/informative_digital_typo_altibarometer.png";
    }

    @Override
    public float getProgress() {
        // Clamps pressure to 920..1080 and maps that 160-wide band onto 0..100. For example 1013
        // gives (1013 - 920) × 100 / 160 ≈ 58.1; 900 gives 0 and 1100 gives 100.
        return (Math.min(Math.max(pressure, 920.0F), 1080.0F) - 920.0F) * 100.0F / 160.0F;
    }

    @Override
    public void onValueChanged(ItemKey key, DynamicValue value) {
        if (view == null) return;
        if(isPreview())
            return;

        if (key.matchesType(ItemType.ALTIMETER_UNIT)) {
            // Both branches store the value and redraw at once; no other value is recomputed here.
            setUnit(value.asString());
            pushState();
        } else if (key.matchesType(ItemType.SENSOR_BAROMETER_PRESSURE)) {
            setPressure(value.toFloat());
            pushState();
        }
    }

    @Override
    public String getLabel() {
        // Rounds the converted value to a whole number and formats it with the default locale's
        // digits, then appends the unit. With "inHg" and 1013, 1013 × 0.0296 ≈ 29.98 gives "30
        // inHg".
        return String.format(Locale.getDefault(), "%d", Math.round(getPressureInUnit())) + " " + unit;
    }

    @Override
    public void updateData() {
        // Preview mode takes both the unit and a sample pressure from the preview models;
        // otherwise they come from the live altimeter and sensor models.
        if (isPreview()) {
            setUnit(previewAltimeterProvider.getPressureUnit());
            setPressure(previewSensorProvider.getPreviewValue());
        } else {
            setUnit(altimeterProvider.getPressureUnit());
            setPressure(sensorProvider.getBarometerPressure());
        }
    }

    @Override
    public void bindDetailIntent() {
        if (view == null)
            return;

        // Targets an explicit component and asks it to show the barometer; the extra marks the
        // launch as coming from a complication.
        view.setTapIntent(new Intent()
                .setComponent(new ComponentName("com.samsung.android.watch.compass", "com.samsung.android.watch.samsungcompass.main.MainActivity"))
                .setAction("show_barometer")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("complication", true));
    }

    public final float getPressureInUnit() {
        // Compares with the constant first, so a null unit falls through to the raw value without
        // an exception.
        if ("inHg".equals(unit))
            return convertToInHg(pressure);
        if ("mmHg".equals(unit))
            return convertToMmHg(pressure);
        return pressure;
    }

    public final float convertToInHg(float pressure) {
        // A linear scale of the raw reading; 1000 becomes 29.6.
        return pressure * 0.0296F;
    }

    public final float convertToMmHg(float pressure) {
        // A linear scale of the raw reading; 1000 becomes 750.1.
        return pressure * 0.7501F;
    }

    public final void registerAltimeterListener() {
        altimeterProvider = (AltimeterData) DataHub.getInstance().getModel(ComplicationType.ALTIMETER);
        // Requests normal updates for this display mode; the request is paired with
        // onNormalRelease in unregisterAltimeterListener.
        DataModel.onNormalRequest(altimeterProvider, mode);
        altimeterProvider.addListener(ItemType.ALTIMETER_UNIT, this);

        previewAltimeterProvider = (PressurePreviewModel) DataHub.getInstance().getModel(ComplicationType.PREVIEW_ALTIMETER);
        previewAltimeterProvider.acquire();
    }

    public final void registerSensorListener() {
        sensorProvider = (SensorData) DataHub.getInstance().getModel(ComplicationType.SENSOR);
        DataModel.onNormalRequest(sensorProvider, mode);
        sensorProvider.addListener(ItemType.SENSOR_BAROMETER_PRESSURE, this);

        previewSensorProvider = (SensorPreviewModel) DataHub.getInstance().getModel(ComplicationType.PREVIEW_SENSOR);
        previewSensorProvider.acquire();
    }

    public final void unregisterAltimeterListener() {
        // Must come after registerAltimeterListener; both fields are null before that, and they
        // are nulled again once released.
        DataModel.onNormalRelease(altimeterProvider, mode);
        altimeterProvider.removeListener(ItemType.ALTIMETER_UNIT, this);
        altimeterProvider = null;

        previewAltimeterProvider.release();
        previewAltimeterProvider = null;
    }

    public final void unregisterSensorListener() {
        // Releases the request made in registerSensorListener and nulls the fields, so a second
        // call without registering again would dereference null.
        DataModel.onNormalRelease(sensorProvider, mode);
        sensorProvider.removeListener(ItemType.SENSOR_BAROMETER_PRESSURE, this);
        sensorProvider = null;

        previewSensorProvider.release();
        previewSensorProvider = null;
    }

    public final void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }
}
