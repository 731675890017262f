/*
 * Shows heart rate on an arc edge widget drawn as dots. attach fetches the live health model and
 * the preview model, registers for heart rate updates and loads the current value. detach releases
 * the same objects and expects attach to have run first. The rate is cached in heartRate, which
 * getLabel formats and getProgress scales. A tap launches the health app's heart rate page or, if
 * no app handles it, an install prompt.
 */
package edge.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.watch.watchface.data.ModelHealth;
import com.samsung.android.watch.watchface.dialog.GalaxyStoreAppInstallPopup;
import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;

import app.complication.base.ContextRunnable;
import app.complication2.ScreenCorner;
import app.edge.complication.StringResources;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.HealthPreviewModel;
import app.model.ItemKey;
import app.model.ItemType;
import app.watchface.informative.digital.typo.display.DisplayMode;
import edge.widget.base.ArcEdgeWidget;

import java.util.Locale;

public class HeartRateWidget extends ArcEdgeWidget {
    
    public float heartRate;
    public ModelHealth health = null;
    public HealthPreviewModel previewHealth = null;
    
    public HeartRateWidget(Context context, DisplayMode mode, ScreenCorner corner) {
        super(context, mode, corner, CurvedGraphWidget.GraphType.DOT);
    }
    
    @Override public void detach() {
        // Releases the request that attach made with the same mode, then drops the listener and
        // the reference.
        DataModel.onNormalRelease(health, mode);
        health.removeListener(ItemType.HEALTH_HEART_RATE_VALUE, this);
        health = null;
        previewHealth.release();
        previewHealth = null;
    }
    
    @Override public void attach() {
        health = (ModelHealth) DataHub.getInstance().getModel(ComplicationType.HEALTH);
        // Paired with onNormalRelease in detach.
        DataModel.onNormalRequest(health, mode);
        health.addListener(ItemType.HEALTH_HEART_RATE_VALUE, this);
        
        previewHealth = (HealthPreviewModel) DataHub.getInstance().getModel(ComplicationType.PREVIEW_HEALTH);
        // The preview model is acquired on every attach, whether or not preview is active, and
        // released in detach.
        previewHealth.acquire();
        
        // Loads the starting value, since the listener only delivers later changes.
        updateData();
    }
    
    @Override public String getImagePath() { return "Edge/informative_digital_edge_hr.png"; }
    
    @Override public String[] getImagePaths() {
        return new String[] {"Edge/HR/informative_digital_edge_hr_progress_01.png",
                "Edge/HR/informative_digital_edge_hr_progress_02.png",
                "Edge/HR/informative_digital_edge_hr_progress_04.png",
                "Edge/HR/informative_digital_edge_hr_progress_03.png"};
    }
    
    @Override public String getContentDescription() { return health.getHeartRateDescription(true); }
    
    @Override public float getProgress() { // maps 40..220 bpm to 0..100%
        // When isViewLocked() is true the progress is 0. Otherwise 40 bpm maps to 0 and 220 to
        // 100, for example 130 gives 100*90/180 = 50. Rates outside 40..220 fall outside 0..100.
        return isViewLocked() ? 0 : 100f * (heartRate - 40) / 180;
    }
    
    @Override public void onValueChanged(ItemKey key, DynamicValue value) {
        if (view == null) return;
        if (isPreview()) return; // we dont change during preview
        
        // Only the heart rate key is registered, so every other key is ignored.
        if (key.matchesType(ItemType.HEALTH_HEART_RATE_VALUE)) {
            setHeartRate(value.toFloat());
            pushState();
        }
    }
    
    @Override public String getLabel() {
        // Zero or negative rates and a locked view show "--"; other rates are truncated, e.g. 72.8
        // bpm shows "72".
        return heartRate <= 0 || isViewLocked() ? "--"
                : String.format(Locale.getDefault(), "%d", (int) heartRate);
    }
    
    @Override public void updateData() {
        if (isPreview()) {
            // Preview shows the preview model's value instead of the live reading.
            setHeartRate(previewHealth.getPreviewValue());
        } else {
            setHeartRate(health.getHeartrateValue());
        }
    }
    
    @Override public void bindDetailIntent() {
        if (view == null) return;
        // The launch runs through setTapHandler with a context supplied at run time, not the
        // widget's own context.
        view.setTapHandler(new ContextRunnable() {
            @Override public void run(Context ctx) {
                Intent heart_rate_intent = new Intent().setAction(Intent.ACTION_VIEW).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(
                        "samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.heartrate&destination=main"));
                try {
                    // Starts the activity from the context passed to run.
                    ctx.startActivity(heart_rate_intent);
                } catch (ActivityNotFoundException exc) {
                    // When no activity handles the deep link, an install prompt for the health app
                    // package is shown instead.
                    GalaxyStoreAppInstallPopup.startInstallPopup(ctx,
                            StringResources.app_name_samsung_health,
                            "com.samsung.android.wear.shealth");
                }
            }
        });
    }
    
    /*****
     * Helper methods
     *****/
    
    public final void setHeartRate(float rate) { heartRate = rate; }
}
