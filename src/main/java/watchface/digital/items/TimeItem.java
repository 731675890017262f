/*
 * Shows the time as four digit images and a colon image, using the live time in normal mode while
 * not enabled and the preview time otherwise. createWidgets fetches the time, language and
 * preview-time models, subscribes to 24-hour mode, hour, minute, second and country code, lays out
 * five image widgets and fills them once; onReset removes those subscriptions, detaches the
 * animation helpers and releases the preview model. Each shown digit comes from an image file
 * named by its two-digit value. While the transition animator runs, value changes are ignored, and
 * onAnimationFinished puts the live time back when not enabled.
 */
package watchface.digital.items;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;

import com.samsung.android.watch.watchface.widget.ImageWidget;

import d.c.a.a.a.animation.AutoHideTimer;
import d.c.a.a.a.animation.HandsAnimator;
import app.colors.names.ImageLoader;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.ChangeListener;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.ModelLanguage;
import app.model.PreviewTime;
import app.model.TimeData;
import app.widget.WatchElement;

import java.util.ArrayList;
import java.util.Locale;

public class TimeItem extends WatchElement implements ChangeListener, HandsAnimator.Callback, AutoHideTimer.Listener {
    /**
     * Left edges, in order, of hour tens, hour ones, colon, minute tens and minute ones; the
     * widths below follow the same order.
     */
    public static int[] digitXPositions = { 52, 109, 171, 194, 251 };
    public static int digitY = 121;
    public static int[] digitWidths = { 57, 57, 18, 57, 57 };
    public static int digitHeight = 118;
    public TimeData timeModel = null;
    public ModelLanguage languageModel = null;
    public PreviewTime previewModel = null;

    public ImageWidget hourTens = null;
    public ImageWidget hourOnes = null;
    public ImageWidget colon = null;
    public ImageWidget minuteTens = null;
    public ImageWidget minuteOnes = null;

    public HandsAnimator transitionHelper = new HandsAnimator();
    public AutoHideTimer animationHelper = new AutoHideTimer();

    public ImageLoader imageLoader = new ImageLoader(context);

    public TimeItem(Context context, DisplayMode mode) {
        super(context, "DigitalModularTimeItem", mode);
    }

    @Override
    public void animateAlpha(boolean fadein, boolean shouldanimate, ArrayList<Animator> animations) {
        // Fading out restarts the auto-hide timer; fading in stops the blink.
        if (!fadein) {
            animationHelper.reset();
        } else {
            stopBlink();
        }
    }

    @Override
    public void createWidgets() {
        // Both helpers call back into this item, so the callbacks are set before anything can
        // start them.
        transitionHelper.setCallback(this);
        animationHelper.setListener(this);
        timeModel = (TimeData) DataHub.getInstance().getModel(ComplicationType.TIME);
        languageModel = (ModelLanguage) DataHub.getInstance().getModel(ComplicationType.LANGUAGE);
        previewModel = (PreviewTime) DataHub.getInstance().getModel(ComplicationType.PREVIEW_TIME);
        previewModel.acquire();

        timeModel.addListener(ItemType.IS_24HOUR_MODE, this);
        timeModel.addListener(ItemType.HOUR_0_23, this);
        timeModel.addListener(ItemType.MINUTE, this);
        timeModel.addListener(ItemType.SECOND, this);
        languageModel.addListener(ItemType.LANGUAGE_COUNTRY_CODE, this);

        // Every digit widget starts with the "00" image and is overwritten by setHour and
        // setMinute below.
        Bitmap bmp = imageLoader.loadBitmap("Time/informative_digital_time_num_00.png");
        hourTens = new ImageWidget();
        hourTens.setPosition(digitXPositions[0], digitY);
        hourTens.setSize(digitWidths[0], digitHeight);
        hourTens.setImage(bmp);
        getWidget().add(hourTens);
        hourOnes = new ImageWidget();
        hourOnes.setPosition(digitXPositions[1], digitY);
        hourOnes.setSize(digitWidths[1], digitHeight);
        hourOnes.setImage(bmp);
        getWidget().add(hourOnes);
        colon = new ImageWidget();
        colon.setPosition(digitXPositions[2], digitY);
        colon.setSize(digitWidths[2], digitHeight);
        colon.setImage(imageLoader.loadBitmap("Time/informative_digital_time_colon.png"));
        getWidget().add(colon);
        minuteTens = new ImageWidget();
        minuteTens.setPosition(digitXPositions[3], digitY);
        minuteTens.setSize(digitWidths[3], digitHeight);
        minuteTens.setImage(bmp);
        getWidget().add(minuteTens);
        minuteOnes = new ImageWidget();
        minuteOnes.setPosition(digitXPositions[4], digitY);
        minuteOnes.setSize(digitWidths[4], digitHeight);
        minuteOnes.setImage(bmp);
        getWidget().add(minuteOnes);

        // Live time only in normal mode while not enabled; any other state shows preview time.
        if (mode == DisplayMode.NORMAL && !isEnabled()) {
            setHour(timeModel.getHour());
            setMinute(timeModel.getMinute());
        } else {
            setHour(previewModel.getHour());
            setMinute(previewModel.getMinute());
        }
    }

    @Override
    public void onReset() {
        super.onReset();
        transitionHelper.setCallback(null);
        animationHelper.setListener(null);
        // Besides dropping the listener, pending timer work is cancelled so nothing fires after
        // reset.
        animationHelper.cancelPending();

        timeModel.removeListener(ItemType.IS_24HOUR_MODE, this);
        timeModel.removeListener(ItemType.HOUR_0_23, this);
        timeModel.removeListener(ItemType.MINUTE, this);
        timeModel.removeListener(ItemType.SECOND, this);
        languageModel.removeListener(ItemType.LANGUAGE_COUNTRY_CODE, this);
        // With timeModel null, setHour returns without changing anything after reset.
        timeModel = null;
        languageModel = null;

        previewModel.release();
        previewModel = null;
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        // In normal mode a visible item starts the transition animation; otherwise the digits are
        // set directly, from live time when normal and not enabled and from preview time in every
        // other case.
        if (mode == DisplayMode.NORMAL && isVisible()) {
            startAmbientAnimation();
        } else if (mode == DisplayMode.NORMAL && !isEnabled()) {
            stopAnimation();
            setHour(timeModel.getHour());
            setMinute(timeModel.getMinute());
        } else {
            stopAnimation();
            setHour(previewModel.getHour());
            setMinute(previewModel.getMinute());
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if(visible) {
            animationHelper.reset();
        } else {
            stopBlink();
        }
    }

    public final void updateSeconds() {
        if (mode != DisplayMode.NORMAL)
            return;
        // Seconds reach the auto-hide timer only while the item is hidden.
        if (isHidden())
            animationHelper.onScroll(timeModel.getSecond());
    }

    public final void startAmbientAnimation() {
        transitionHelper.animate(timeModel, previewModel, isEnabled());
    }

    public final void stopBlink() {
        animationHelper.stop();
    }

    public final void stopAnimation() {
        transitionHelper.cancelAnimation();
    }

    public final void setHour(int hour) {
        if (timeModel == null)
            return;

        // 12-hour conversion: 13 becomes 1, 0 becomes 12 and 12 stays 12; with country "JP", 12
        // then becomes 0, so both midnight and noon show "00".
        if (!timeModel.is24HourMode()) {
            if (hour > 12)
                hour -= 12;
            else if (hour == 0)
                hour = 12;
            if (hour == 12 && languageModel.getCountry().equals("JP"))
                hour = 0;
        }
        // Digits are split without dropping a leading zero: hour 9 shows as 0 and 9.
        int ht = hour / 10;
        int ho = hour % 10;

        setDigit(hourTens, ht);
        setDigit(hourOnes, ho);

    }

    public final void setMinute(int minute) {
        // Same split, e.g. 7 minutes gives tens 0 and ones 7.
        int mt = minute / 10;
        int mo = minute % 10;

        setDigit(minuteTens, mt);
        setDigit(minuteOnes, mo);
    }

    public final void setDigit(ImageWidget w, int digit) {
        // Formats the digit with two places in the US locale, so digit 7 loads the "_num_07" image
        // whatever the device locale.
        w.setImage(imageLoader.loadBitmap(String.format(Locale.US, "Time/informative_digital_time_num_%02d.png", digit)));
    }

    @Override
    public void onHourChanged(int hour) {
        setHour(hour);
    }

    @Override
    public void onMinuteChanged(int minute) {
        setMinute(minute);
    }

    @Override
    public void onSecondChanged(int second) {
    }

    @Override
    public void setColonVisible(boolean visible) {
        colon.setVisible(visible);
    }

    @Override
    public void onValueChanged(ItemKey key, DynamicValue value) {
        if (mode == DisplayMode.NORMAL && !isEnabled()) {
            // Updates are dropped while the transition runs; onAnimationFinished restores the live
            // digits afterward when not enabled.
            if (transitionHelper.isRunning())
                return;
            if (key.matchesType(ItemType.HOUR_0_23) || key.matchesType(ItemType.IS_24HOUR_MODE)) {
                // A 24-hour mode change re-reads the hour, since the same hour displays
                // differently in each mode.
                setHour(timeModel.getHour());
            } else if (key.matchesType(ItemType.MINUTE)) {
                // The minute comes from the delivered value rather than from the model.
                setMinute(value.toInt());
            } else if (key.matchesType(ItemType.SECOND)) {
                updateSeconds();
            } else if (key.matchesType(ItemType.LANGUAGE_COUNTRY_CODE)) {
                // The country only matters for the 12-hour "JP" rule, so a 24-hour display ignores
                // it.
                if(!timeModel.is24HourMode())
                    setHour(timeModel.getHour());
            }
        }
    }

    @Override
    public void onAnimationFinished() {
        // Snaps to live time after an animation unless enabled or already reset.
        if (!isEnabled() && timeModel != null) {
            setHour(timeModel.getHour());
            setMinute(timeModel.getMinute());
        }
    }
}
