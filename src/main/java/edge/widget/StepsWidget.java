/*
 * Shows the step count against the daily step goal as a filled edge graph. attach gets the live
 * health model and the preview model, registers for steps and goal, and loads both; detach
 * reverses this and assumes attach ran. The count and goal are cached as floats: getProgress turns
 * their ratio into a capped percent, and getLabel and getSubLabel show the count and the goal. A
 * tap opens the pedometer page of the health app, or an install prompt when no app handles it.
 */
package edge.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.watchface.data.ModelHealth;
import com.samsung.android.watch.watchface.dialog.GalaxyStoreAppInstallPopup;
import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;

import app.complication.base.ContextRunnable;
import app.edge.complication.StringResources;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.HealthPreviewModel;
import app.model.ItemKey;
import app.model.ItemType;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;
import edge.widget.base.BaseEdgeWidget;

public class StepsWidget extends BaseEdgeWidget {
    
    public float steps;
    public float stepGoal;
    public ModelHealth health = null;
    public HealthPreviewModel previewHealth = null;
    
    public StepsWidget(Context context, DisplayMode mode) {
        super(context, mode, CurvedGraphWidget.GraphType.NORMAL_FILL);
    }
    
    @Override public void detach() {
        // Releases the request that attach made with the same mode; both listeners added there are
        // removed.
        DataModel.onNormalRelease(health, mode);
        health.removeListener(ItemType.HEALTH_STEPS_VALUE, this);
        health.removeListener(ItemType.HEALTH_STEPS_GOAL, this);
        health = null;
        previewHealth.release();
        previewHealth = null;
    }
    
    @Override public void attach() {
        health = (ModelHealth) DataHub.getInstance().getModel(ComplicationType.HEALTH);
        // Paired with onNormalRelease in detach.
        DataModel.onNormalRequest(health, mode);
        health.addListener(ItemType.HEALTH_STEPS_VALUE, this);
        health.addListener(ItemType.HEALTH_STEPS_GOAL, this);
        
        previewHealth = (HealthPreviewModel) DataHub.getInstance().getModel(ComplicationType.PREVIEW_HEALTH);
        previewHealth.acquire();
        
        // Loads the current count and goal, since the listeners only deliver later changes.
        updateData();
    }
    
    @Override public String getImagePath() { return "Edge/informative_digital_edge_steps.png"; }
    
    @Override public String getContentDescription() { return health.getStepsDescription(false, true); }
    
    @Override public float getProgress() {
        // Percent from float math: 4000 of 8000 gives 50, and 12000 of 8000 gives 150, which the
        // cap turns into 100. A zero goal with positive steps gives infinity, which the cap also
        // turns into 100. A locked view gives 0.
        float progress = isViewLocked() ? 0 : (steps / stepGoal) * 100f;
        return Math.min(progress, 100);
    }
    
    @Override public void onValueChanged(ItemKey key, DynamicValue value) {
        if (view == null) return;
        if (isPreview()) return; // nothing changes during preview
        
        // Each key updates only its own field, then the whole state is pushed.
        if (key.matchesType(ItemType.HEALTH_STEPS_VALUE)) {
            setSteps(value.toFloat());
            pushState();
        } else if (key.matchesType(ItemType.HEALTH_STEPS_GOAL)) {
            setStepGoal(value.toFloat());
            pushState();
        }
    }
    
    @Override public String getLabel() {
        // When isViewLocked() is true the "no info" string shows; otherwise the NO_VALUE marker
        // also shows "no info", and anything else shows the truncated step count.
        return isViewLocked() ? context.getString(StringResources.compl_data_no_info)
                : (steps == ModelHealth.NO_VALUE) ? context.getString(StringResources.compl_data_no_info)
                        : Integer.toString((int) steps);
    }
    
    @Override public String getSubLabel() {
        // A locked view shows "0"; otherwise the goal is truncated, e.g. 8000.0 shows "8000".
        return isViewLocked() ? "0" : Integer.toString((int) stepGoal);
    }
    
    @Override public void updateData() {
        if (isPreview()) {
            // Preview uses the preview model's min value as the count and its max value as the
            // goal.
            setSteps(previewHealth.getPreviewMinValue());
            setStepGoal(previewHealth.getPreviewMaxValue());
        } else {
            setSteps(health.getStepsValue());
            setStepGoal(health.getStepsGoal());
        }
    }
    
    @Override public void bindDetailIntent() {
        if (view == null) return;
        view.setTapHandler(new ContextRunnable() {
            @Override public void run(Context context) {
                // The deep link is built from the pedometer tracker id with the main destination.
                Intent detail = new Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(DeepLinkUris.buildDeepLink("tracker.pedometer", "main"));
                try {
                    // Uses the context passed to run, not the widget's own context.
                    context.startActivity(detail);
                } catch (ActivityNotFoundException exc) {
                    // When no activity handles the link, an install prompt for the health app
                    // package is shown.
                    GalaxyStoreAppInstallPopup.startInstallPopup(context,
                            StringResources.app_name_samsung_health,
                            "com.samsung.android.wear.shealth");
                }
            }
        });
    }
    
    /*****
     * Helper methods
     *****/
    
    public final void setSteps(float val) { steps = val; }
    
    public final void setStepGoal(float val) { stepGoal = val; }
}
