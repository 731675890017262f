/*
 * Shows a city name and that city's local time in one screen corner. The corner index from
 * screenInfo selects the world clock model through EDGE_NAMES and the caption's width budget
 * through EDGE_WIDTHS. onStart fetches the preview clock and binds the time and world clock models
 * with this object as listener. Their change callbacks arrive in onValueChanged, which refreshes
 * the cached city and redraws. Each redraw builds the caption from cityInfo and either the live or
 * the preview time, and shortens the city name with dots until the caption fits.
 */
package app.complication.edge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import app.complication.base.AmbientComplication;
import app.complication2.ScreenCorner;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewTime;
import app.model.TimeData;
import app.model.WorldClockModel;
import app.span.layout.FontNode;
import app.span.layout.Paragraph;
import app.span.layout.StyledPaint;

import java.util.Date;
import java.util.concurrent.Callable;

public class WorldClockComplication extends AmbientComplication {

    /**
     * Indexed by screenInfo.index() in the range 0 to 3, in the same order as EDGE_WIDTHS, so the
     * two arrays must stay aligned.
     */
    public static final String[] EDGE_NAMES = {
            "EDGE_TOP_LEFT", "EDGE_TOP_RIGHT", "EDGE_BOTTOM_LEFT", "EDGE_BOTTOM_RIGHT" };

    // Desired total width of title and time. Truncated if necessary
    public static final int[] EDGE_WIDTHS = {172, 172, 188, 188};

    public final ScreenCorner screenInfo;
    public WorldClockModel worldClock;

    // Currently displayed city info
    public WorldClockModel.CityInfo cityInfo;

    /**
     * Set by bindTimeSource and cleared by unbindTimeSource; supplies the live time, the 24-hour
     * flag and the AM/PM placement.
     */
    public TimeData timeSource;

    /**
     * Clock fixed to one zone; its time is used for the caption whenever the complication is
     * limited.
     */
    public PreviewTime previewTime;

    /**
     * Returns the city chooser intent from the bound world clock, or null while none is bound,
     * that is before onStart or after onDestroy.
     */
    public final Callable<Intent> tapAction = new Callable<Intent>() {
        @Override
        public Intent call() {
            return null == worldClock ? null : worldClock.buildCityChooserIntent();
        }
    };

    public WorldClockComplication(Context context,
                                  DisplayMode displayMode, ScreenCorner screenInfo) {
        super(context, displayMode);

        this.screenInfo = screenInfo;
    }

    @Override
    public void onDestroy() {
        // Both unbind calls use their fields before clearing them, so onDestroy must follow
        // onStart.
        unbindTimeSource();
        unbindWorldClock();
        previewTime.stop();

        previewTime = null;
    }

    @Override
    public void onResume() {
        // Dereferences worldClock, so onStart must already have bound it.
        worldClock.rebindComplicationService(context);
        super.onResume();
    }


    @Override
    public void onStart() {
        previewTime = (PreviewTime) DataHub
                .getInstance().getModel(ComplicationType.PREVIEW_TIME, "Europe/London");
        previewTime.start();
        previewTime.setTimeZone(TimeZone.getTimeZone("Europe/London"));

        // Binding has to come before updateData, which reads worldClock to fill the cityInfo that
        // the first caption needs.
        bindTimeSource();
        bindWorldClock();
        updateData();
    }

    @Override
    public Paragraph createView() {
        Paragraph.Builder builder = new Paragraph.Builder();
        builder.addParagraph(view);
        builder.addText(buildCaption());

        return builder.build();
    }

    @Override
    public String getContentDescription() {
        return worldClock.getScreenReaderDescription();
    }

    /**
     * Updates are ignored without a host and while limited, so preview or non-normal modes keep
     * the last drawn caption.
     */
    @Override
    public void onValueChanged(ItemKey itemKey, DynamicValue value) {
        if (host == null) {
            return;
        }

        if (isLimited()) {
            return;
        }

        // A city change reloads cityInfo before redrawing. Time changes only redraw, because
        // formatCurrentTime reads the time when the caption is drawn.
        if (itemKey.matchesType(ItemType.WORLDCLOCK_CITYINFO)) {
            setCityInfo(worldClock.copyCityInfo());
            updateView();
        } else if (itemKey.matchesType(ItemType.HOUR_0_23) ||
                itemKey.matchesType(ItemType.MINUTE) ||
                itemKey.matchesType(ItemType.AMPM_STATE) ||
                itemKey.matchesType(ItemType.IS_24HOUR_MODE)) {
            updateView();
        }
    }

    @Override
    public void registerTapAction() {
        if (host == null) {
            return;
        }

        host.setTapAction(tapAction);
    }

    @Override
    public void updateData() {
        // Caches the model's city info in cityInfo; captions read this cache and not the model.
        setCityInfo(worldClock.copyCityInfo());
    }

    public final String buildCaption() {
        // Get the city and active time strings
        String fullCity = cityInfo.getDisplayName();
        String activeTime = formatCurrentTime();

        // First see if we can fit the whole thing in
        String fullCaption = fullCity + " " + activeTime;
        Paint paint = new StyledPaint(3);
        paint.setTypeface(new FontNode("sec-medium", 16.0F).getTypeface());
        paint.setTextSize(16);
        // The budget depends on the corner: 172 for indexes 0 and 1, and 188 for indexes 2 and 3.
        // The caption is measured at text size 16 in the medium face.
        float width = EDGE_WIDTHS[this.screenInfo.index()];
        if (paint.measureText(fullCaption) <= width) {
            return fullCaption;
        }

        // Pull a chunk off the end of the name and add "..."
        // Start 3 characters shorter to make room for the dots, then drop one more per try
        int trial = fullCity.length() - 3;
        // Example: a nine-letter city first tries six letters plus dots, as in "Reykja... 10:30",
        // then five letters, and so on until the measured width is within the budget.
        while (true) {
            // Truncate and recombine
            String partialCity = fullCity.substring(0, trial--) + "... " + activeTime;

            // Still longer?
            if (paint.measureText(partialCity) > width) {
                continue;
            }

            return partialCity;
        }
    }
    public String formatCurrentTime() {
        // Get the time pattern
        String timePattern;
        boolean is24HourMode = timeSource.is24HourMode();
        // 24-hour mode gives "HH:mm", as in "21:05". Otherwise an AM/PM state of 0 puts the marker
        // before the hour, and any other value puts it after, as in "9:05 PM".
        if (is24HourMode) {
            timePattern = "HH:mm";
        } else if (timeSource.getAmPmState() == 0) {
            timePattern = "a h:mm";
        } else {
            timePattern = "h:mm a";
        }

        // Use the live time in normal mode when not limited, otherwise the preview time
        long currentTime = (displayMode == DisplayMode.NORMAL && !isLimited()) ?
                timeSource.getCurrentTime(): previewTime.getCurrentTime();
        // The formatter uses the default locale but the city's own zone path, so one instant
        // prints as each city's local time.
        SimpleDateFormat dateFormat = new SimpleDateFormat(timePattern, ULocale.getDefault());
        String timeZonePath = cityInfo.getZonePath();
        dateFormat.setTimeZone(TimeZone.getTimeZone(timeZonePath));
        return dateFormat.format(new Date(currentTime));
    }

    // When getting/releasing this reference, the display mode /has/ to be the same since it's
    // being used for the later release.

    public final void bindTimeSource() {
        timeSource = (TimeData) DataHub.getInstance()
                .getModel(ComplicationType.TIME);

        DataModel.onNormalRequest(timeSource, displayMode);

        // These four item types are exactly the ones onValueChanged redraws on, so a type added
        // here needs a matching branch there.
        timeSource.addListener(ItemType.HOUR_0_23, this);
        timeSource.addListener(ItemType.MINUTE, this);
        timeSource.addListener(ItemType.AMPM_STATE, this);
        timeSource.addListener(ItemType.IS_24HOUR_MODE, this);
    }

    public final void bindWorldClock() {
        // Pick suitable world clock model to use based on screen location
        String type = EDGE_NAMES[this.screenInfo.index()];
        // Each corner asks the hub for the model keyed by that corner's edge name.
        worldClock = (WorldClockModel) DataHub.getInstance().getModel(ComplicationType.WORLDCLOCK, type);

        DataModel.onNormalRequest(worldClock, displayMode);
        worldClock.addListener(ItemType.WORLDCLOCK_CITYINFO, this);
    }

    public final void unbindTimeSource() {
        DataModel.onNormalRelease(timeSource, displayMode);

        timeSource.removeListener(ItemType.HOUR_0_23, this);
        timeSource.removeListener(ItemType.MINUTE, this);
        timeSource.removeListener(ItemType.AMPM_STATE, this);
        timeSource.removeListener(ItemType.IS_24HOUR_MODE, this);

        timeSource = null;
    }

    public final void unbindWorldClock() {
        DataModel.onNormalRelease(worldClock, displayMode);

        worldClock.removeListener(ItemType.WORLDCLOCK_CITYINFO, this);

        worldClock = null;
    }

    public final void setCityInfo(WorldClockModel.CityInfo info) {
        cityInfo = info;
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_worldclock.png";
    }
}
