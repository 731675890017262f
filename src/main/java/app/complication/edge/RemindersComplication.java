/*
 * Shows a reminder summary on the edge and opens the linked reminder on tap. onStart binds to the
 * shared reminders model, subscribes to REMINDERS changes, acquires the preview model and loads
 * data; onDestroy reverses this. updateData fills count, text and intent URI, from the preview in
 * limited mode and from the model otherwise, and in the live case also registers the tap intent
 * again. A REMINDERS change reloads every value rather than reading the pushed one.
 */
package app.complication.edge;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.complication.base.AmbientComplication;
import app.edge.complication.StringResources;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.ModelReminders;
import app.model.ReminderPreviewModel;
import app.span.layout.Paragraph;
import app.watchface.informative.digital.typo.display.DisplayMode;

import java.net.URISyntaxException;

public class RemindersComplication
extends AmbientComplication {
    /**
     * Zero, or a locked host, makes createView show the no-reminder string instead of
     * reminderText.
     */
    public int reminderCount;
    /**
     * Set only in live mode; limited mode leaves the last loaded URI in place.
     */
    public String reminderIntentUri;
    public ModelReminders reminderProvider;
    public ReminderPreviewModel reminderPreview;
    public String reminderText = "";

    public RemindersComplication(Context context, DisplayMode displayMode) {
        super(context, displayMode);
    }

    @Override
    public void onDestroy() {
        DataModel.onNormalRelease(this.reminderProvider, this.displayMode);
        this.reminderProvider.removeListener(ItemType.REMINDERS, this);
        this.reminderProvider = null;
        this.reminderPreview.release();
        this.reminderPreview = null;
    }

    @Override
    public void onResume() {
        this.updateData();
        super.onResume();
    }

    @Override
    public void onStart() {
        this.reminderProvider = (ModelReminders)DataHub.getInstance().get(ComplicationType.REMINDERS);
        DataModel.onNormalRequest(this.reminderProvider, this.displayMode);
        this.reminderProvider.addListener(ItemType.REMINDERS, this);
        this.reminderPreview = (ReminderPreviewModel)DataHub.getInstance().get(ComplicationType.PREVIEW_REMINDERS);
        this.reminderPreview.acquire();
        this.updateData();
    }

    @Override
    public Paragraph createView() {
        // Example: count 3 on an unlocked host shows reminderText; count 0, or any count on a
        // locked host, shows the no-reminder string so details stay hidden.
        String text = this.reminderCount == 0 || this.isHostLocked() ? this.context.getString(StringResources.no_reminder) : this.reminderText;
        Paragraph.Builder builder = new Paragraph.Builder();
        builder.addParagraph(this.view);
        builder.addText(text);
        return builder.build();
    }

    @Override
    public String getContentDescription() {
        return this.reminderProvider.getDisplayText(false, false, true);
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_reminders.png";
    }

    @Override
    public void onValueChanged(ItemKey itemKey, DynamicValue dynamicValue) {
        if (this.host == null) {
            return;
        }
        if (this.isLimited()) {
            return;
        }
        if (itemKey.matchesType(ItemType.REMINDERS)) {
            // Pulls every value from the model instead of reading dynamicValue, so count, text and
            // URI change together.
            this.updateData();
            this.updateView();
        }
    }

    @Override
    public void registerTapAction() {
        if (this.host == null) {
            return;
        }
        Intent intent = null;
        if (this.reminderIntentUri != null) {
            try {
                // A malformed URI is logged and leaves intent null, so the launch intent below is
                // used.
                intent = Intent.parseUri(this.reminderIntentUri, 0);
            }
            catch (URISyntaxException e) {
                Log.e("Reminders", "failed, parse intent fr provided string");
            }
        }
        // Without a usable stored intent, open the reminder app itself
        if (intent == null) {
            intent = this.context.getPackageManager().getLaunchIntentForPackage("com.samsung.android.app.reminder");
            intent.setAction("android.intent.action.MAIN");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        this.host.setTapIntent(intent);
    }

    @Override
    public void updateData() {
        if (this.isLimited()) {
            // The preview supplies count and text only; the tap intent is not changed in limited
            // mode.
            this.reminderCount = this.reminderPreview.getPreviewValue();
            this.reminderText = this.reminderPreview.getPreviewText();
        } else {
            this.reminderCount = this.reminderProvider.getCount();
            this.reminderText = this.reminderProvider.getText2();
            this.reminderIntentUri = this.reminderProvider.getIntent();
            // Registers again so the host's intent follows the URI just read.
            this.registerTapAction();
        }
    }

}
