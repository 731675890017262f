/*
 * Shows the latest sleep duration next to the sleep label on the edge and opens the sleep tracker
 * on tap. onStart calls bindHealth to bind the shared health model, subscribe to sleep-value
 * changes and acquire the health preview, then loads the duration; onDestroy releases them. The
 * duration comes from the preview in limited mode and from the model otherwise, and createView
 * turns it into hours and minutes with localized format strings. The tap handler builds a deep
 * link each time it runs and offers an app install when no activity handles it.
 */
package app.complication.edge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import app.complication.base.AmbientComplication;
import app.complication.base.ContextRunnable;
import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.HealthPreviewModel;
import app.model.ItemKey;
import app.model.ItemType;
import app.span.layout.Paragraph;
import app.watchface.informative.digital.typo.display.DisplayMode;

import com.samsung.android.watch.watchface.data.ModelHealth;
import com.samsung.android.watch.watchface.dialog.GalaxyStoreAppInstallPopup;

import java.util.Locale;

public class SleepComplication
extends AmbientComplication {
    public ModelHealth healthProvider;
    public HealthPreviewModel healthPreview;
    /**
     * Zero or negative shows the label alone.
     */
    public long sleepDuration;

    public SleepComplication(Context context, DisplayMode displayMode) {
        super(context, displayMode);
    }

    /**
     * Must run before updateData, which reads both healthProvider and healthPreview.
     */
    public final void bindHealth() {
        this.healthProvider = (ModelHealth)DataHub.getInstance().get(ComplicationType.HEALTH);
        DataModel.onNormalRequest(this.healthProvider, this.displayMode);
        this.healthProvider.addListener(ItemType.HEALTH_SLEEP_VALUE, this);
        this.healthPreview = (HealthPreviewModel)DataHub.getInstance().get(ComplicationType.PREVIEW_HEALTH);
        this.healthPreview.acquire();
    }

    public final void setSleepDuration(long duration) {
        this.sleepDuration = duration;
    }

    @Override
    public void onDestroy() {
        DataModel.onNormalRelease(this.healthProvider, this.displayMode);
        this.healthProvider.removeListener(ItemType.HEALTH_SLEEP_VALUE, this);
        this.healthProvider = null;
        this.healthPreview.release();
        this.healthPreview = null;
    }

    @Override
    public void onStart() {
        this.bindHealth();
        this.updateData();
    }

    @Override
    public Paragraph createView() {
        StringBuilder stringBuilder = new StringBuilder(this.context.getString(StringResources.compl_name_sleep));
        // A locked host also hides the duration and shows only the label.
        if (0 < this.sleepDuration && !this.isHostLocked()) {
            // duration is in milliseconds
            long duration = this.sleepDuration;
            // Example: 27,900,000 ms gives 27,900,000 / 3,600,000 = 7 hours, then (27,900,000 −
            // 25,200,000) / 60,000 = 45 minutes.
            int hours = (int)(duration / 3600000);
            // Integer division drops leftover seconds, so 59,999 ms counts as 0 minutes.
            int minutes = (int)((duration - (long)hours * 3600000) / 60000);
            String hourMinFormat = this.context.getString(StringResources.compl_data_sleep_format_hour_min);
            String minFormat = this.context.getString(StringResources.compl_data_sleep_format_min);
            // Under one hour, e.g. 1,500,000 ms, hours is 0 and only 25 minutes go through the
            // minute-only format.
            if (hours > 0) {
                stringBuilder.append(' ');
                // The default locale controls how the numbers are written.
                stringBuilder.append(String.format(Locale.getDefault(), hourMinFormat, hours, minutes));
            } else {
                stringBuilder.append(' ');
                stringBuilder.append(String.format(Locale.getDefault(), minFormat, minutes));
            }
        }
        Paragraph.Builder builder = new Paragraph.Builder();
        builder.addParagraph(this.view);
        builder.addText(stringBuilder.toString());
        return builder.build();
    }

    @Override
    public String getContentDescription() {
        return this.healthProvider.getSleepDescription(true);
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_sleep.png";
    }

    @Override
    public void onValueChanged(ItemKey itemKey, DynamicValue dynamicValue) {
        if (this.host == null) {
            return;
        }
        if (this.isLimited()) {
            return;
        }
        if (itemKey.matchesType(ItemType.HEALTH_SLEEP_VALUE)) {
            // Other keys store nothing but still refresh the view.
            this.setSleepDuration(dynamicValue.toLong());
        }
        this.updateView();
    }

    @Override
    public void registerTapAction() {
        if (this.host == null) {
            return;
        }
        this.host.setTapHandler(new ContextRunnable(){

            @Override
            public void run(Context context) {
                // VIEW intent on the tracker.sleep/main deep link, started in a new task.
                Intent intent = new Intent().setAction("android.intent.action.VIEW").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(DeepLinkUris.buildDeepLink("tracker.sleep", "main"));
                try {
                    context.startActivity(intent);
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    // Samsung Health is missing: offer to install it
                    GalaxyStoreAppInstallPopup.startInstallPopup(context, StringResources.app_name_samsung_health, "com.samsung.android.wear.shealth");
                }
            }
        });
    }

    @Override
    public void updateData() {
        if (this.isLimited()) {
            // The preview duration stands in for real sleep data in limited mode.
            this.setSleepDuration(this.healthPreview.getPreviewDuration());
        } else {
            this.setSleepDuration(this.healthProvider.getSleepValue());
        }
    }

}
