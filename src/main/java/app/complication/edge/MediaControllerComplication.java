/*
 * Shows the current media title on the edge and lets a tap play or pause it. onStart binds to the
 * shared media-controller model from DataHub, subscribes to title, status and type changes and
 * pulls the current values; onDestroy undoes this. Values arrive through updateData or
 * onValueChanged and are kept in status, type and title, and createView renders the title. The tap
 * handler is installed in setHost rather than in registerTapAction, and it reads the same status
 * and type fields when the tap happens.
 */
package app.complication.edge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.complication.base.AmbientComplication;
import app.complication.base.ComplicationHost;
import app.complication.base.ContextRunnable;
import app.edge.complication.StringResources;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.MediaControllerModel;
import app.span.layout.Paragraph;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class MediaControllerComplication
extends AmbientComplication {
    /**
     * Bound in onStart and set to null in onDestroy, so every method that uses it assumes onStart
     * has already run.
     */
    public MediaControllerModel mediaController;
    /**
     * 0 means no playback; 2 (paused) and 3 (playing) are the states the tap handler acts on.
     */
    public int status = 0;
    public String title = "";
    /**
     * Only 1 counts as active media; the starting value 2 is the same one updateData forces in
     * limited mode.
     */
    public int type = 2;

    public MediaControllerComplication(Context context, DisplayMode displayMode) {
        super(context, displayMode);
    }

    /**
     * Example: status 3 with type 1 gives true; status 3 with type 2, or status 0 with any type,
     * gives false.
     */
    public final boolean isMediaActive() {
        return this.status != 0 && this.type == 1;
    }

    public final void setStatus(int newStatus) {
        if (this.status == newStatus) {
            return;
        }
        this.status = newStatus;
        // Drops the stored view, which createView otherwise passes into the next builder; a
        // repeated status keeps it.
        this.view = null;
    }

    public final void setTitle(String newTitle) {
        // Falls back to the complication name when media is inactive or the new title is null or
        // empty; because it reads status and type, callers set those first.
        this.title = this.isMediaActive() && !TextUtils.isEmpty(newTitle) ? newTitle : this.context.getString(StringResources.compl_name_media_controller);
    }

    public final void setType(int newType) {
        this.type = newType;
    }

    @Override
    public void onDestroy() {
        DataModel.onNormalRelease(this.mediaController, this.displayMode);
        this.mediaController.removeListener(ItemType.MEDIACONTROLLER_TITLE, this);
        this.mediaController.removeListener(ItemType.MEDIACONTROLLER_STATUS, this);
        this.mediaController.removeListener(ItemType.MEDIACONTROLLER_TYPE, this);
        this.mediaController = null;
    }

    @Override
    public void onResume() {
        // Refreshes the fields before the base resume runs, so the resume works with current
        // values.
        this.updateData();
        super.onResume();
    }

    @Override
    public void onStart() {
        this.mediaController = (MediaControllerModel)DataHub.getInstance().get(ComplicationType.MEDIACONTROLLER);
        DataModel.onNormalRequest(this.mediaController, this.displayMode);
        this.mediaController.addListener(ItemType.MEDIACONTROLLER_TITLE, this);
        this.mediaController.addListener(ItemType.MEDIACONTROLLER_STATUS, this);
        this.mediaController.addListener(ItemType.MEDIACONTROLLER_TYPE, this);
        this.updateData();
    }

    @Override
    public void setHost(ComplicationHost complicationHost) {
        super.setHost(complicationHost);
        if (this.host == null) {
            return;
        }
        // Reads status and type at tap time, not install time, so later updates take effect
        // without installing the handler again.
        this.host.setTapHandler(new ContextRunnable(){

            @Override
            public void run(Context context) {
                if (isMediaActive()) {
                    // status 2 is paused (tap plays), status 3 is playing (tap pauses)
                    if (status == 2) {
                        mediaController.sendCommand("playMedia");
                    } else if (status == 3) {
                        mediaController.sendCommand("pauseMedia");
                    }
                } else {
                    // Inactive media, including limited mode where updateData forces type 2, only
                    // shows a toast; 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, context.getText(StringResources.compl_data_unable_play), 0).show();
                }
            }
        });
    }

    @Override
    public Paragraph createView() {
        Log.i("MediaController", "getCurvedTextContent " + this.title + " " + this.status + " " + this.type);
        Paragraph.Builder builder = new Paragraph.Builder();
        builder.addParagraph(this.view);
        builder.addText(this.title);
        return builder.build();
    }

    @Override
    public String getContentDescription() {
        return this.mediaController.getContentDescription();
    }

    @Override
    public String getImageName() {
        // Only status 3 (playing) gets the pause icon; 0, 2 and any other value get the play icon.
        if (this.status == 0) {
            return "Edge/informative_digital_typo_music_play.png";
        }
        if (this.status == 2) {
            return "Edge/informative_digital_typo_music_play.png";
        }
        if (this.status == 3) {
            return "Edge/informative_digital_typo_music_pause.png";
        }
        return "Edge/informative_digital_typo_music_play.png";
    }

    @Override
    public void onValueChanged(ItemKey itemKey, DynamicValue dynamicValue) {
        if (this.host == null) {
            return;
        }
        // In limited mode pushed values are ignored, so the placeholder values set by updateData
        // stay.
        if (this.isLimited()) {
            return;
        }
        // setTitle runs its active check against the status and type already held at this moment.
        if (itemKey.matchesType(ItemType.MEDIACONTROLLER_TITLE)) {
            this.setTitle(dynamicValue.asString());
        } else if (itemKey.matchesType(ItemType.MEDIACONTROLLER_STATUS)) {
            this.setStatus(dynamicValue.toInt());
        } else if (itemKey.matchesType(ItemType.MEDIACONTROLLER_TYPE)) {
            this.setType(dynamicValue.toInt());
        }
        Log.i("MediaController", "notify " + this.title + " " + this.status + " " + this.type);
        this.updateView();
    }

    /**
     * Left empty because the play/pause handler is installed in setHost.
     */
    @Override
    public void registerTapAction() {
    }

    @Override
    public void updateData() {
        if (this.isLimited()) {
            // Type 2 and status 2 make isMediaActive false, so setTitle then shows the
            // complication name.
            this.setType(2);
            this.setStatus(2);
            this.setTitle(this.context.getString(StringResources.compl_name_media_controller));
        } else {
            // Type and status are set first because the active check in setTitle reads them.
            this.setType(this.mediaController.getType());
            this.setStatus(this.mediaController.getStatus());
            this.setTitle(this.mediaController.getTitle());
        }
    }

}
