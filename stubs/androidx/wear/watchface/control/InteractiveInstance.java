package androidx.wear.watchface.control;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;

import androidx.wear.watchface.control.data.WatchFaceRenderParams;
import androidx.wear.watchface.data.IdAndComplicationDataWireFormat;
import androidx.wear.watchface.data.IdAndComplicationStateWireFormat;
import androidx.wear.watchface.data.WatchUiState;
import androidx.wear.watchface.style.data.UserStyleSchemaWireFormat;
import androidx.wear.watchface.style.data.UserStyleWireFormat;

import c.a0.g.l;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Stand-in for the watch-face framework's interactive instance: the system's handle on a running
 * face, which it hands taps, its UI state and complication data, asks for screenshots, and closes.
 */
public class InteractiveInstance extends InteractiveWatchFace.Stub {
    public final String instanceId;
    public final l.WatchFaceEngine engine;

    InteractiveInstance(String instanceId, l.WatchFaceEngine engine) {
        this.instanceId = instanceId;
        this.engine = engine;
    }

    @Override
    public int getApiVersion() {
        return 1;
    }

    @Override
    public String getInstanceId() {
        return instanceId;
    }

    /** The face's only style setting is a fixed value that nothing reads, so a style changes nothing. */
    @Override
    public void setUserStyle(String str, UserStyleWireFormat userStyle) {
    }

    @Override
    public void setUiState(WatchUiState uiState) {
        engine.onAmbientModeChanged(uiState.inAmbientMode, 0);
    }

    @Override
    public void updateComplicationData(List<IdAndComplicationDataWireFormat> list) {
        for (IdAndComplicationDataWireFormat wire : list) {
            engine.setComplicationData(wire.id, toComplicationData(wire));
        }
        engine.invalidate();
    }

    static c.a0.d.i.a toComplicationData(IdAndComplicationDataWireFormat wire) {
        c.a0.d.i.n text = wire.text == null ? null : new c.a0.d.i.n.a(wire.text).a();
        c.a0.d.i.n title = wire.title == null ? null : new c.a0.d.i.n.a(wire.title).a();
        // Only short-text and ranged-value wire data keep their fields here, and every other type
        // becomes the same f_2 value. The framework instead decodes each type it supports, such as
        // long text and icons.
        switch (c.a0.d.i.c_2.valueOf(wire.type)) {
            case SHORT_TEXT:
                return new c.a0.d.i.p(text, title, null);
            case RANGED_VALUE:
                return new c.a0.d.i.o(wire.value, wire.min, wire.max, text, title, null);
            default:
                return new c.a0.d.i.f_2();
        }
    }

    /** The system is done with the instance: it is forgotten and its face destroyed. */
    @Override
    public void close() {
        if (ControlService.instances.remove(instanceId) == this) {
            engine.onDestroy();
        }
    }

    @Override
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public UserStyleSchemaWireFormat getUserStyleSchema() {
        List<Bundle> settings = new ArrayList<>();
        for (c.a0.g.g0.g_2 setting : engine.watchFace.userStyleRepository.schema.userStyleSettings) {
            Bundle bundle = new Bundle();
            ArrayList<String> layers = new ArrayList<>();
            for (c.a0.g.g0.h layer : setting.affectedLayers) {
                layers.add(layer.name());
            }
            bundle.putStringArrayList("affectedLayers", layers);
            if (setting instanceof c.a0.g.g0.g_2.a) {
                bundle.putByteArray("defaultValue", ((c.a0.g.g0.g_2.a) setting).defaultValue);
            }
            settings.add(bundle);
        }
        return new UserStyleSchemaWireFormat(settings);
    }

    @Override
    public void onDestroy() {
        close();
    }

    /** Draws the face at the asked time into a bitmap of the screen's size, under "bitmap". */
    @Override
    public Bundle renderScreenshot(WatchFaceRenderParams params) {
        if (!(engine.watchFace.renderer instanceof c.a0.g.s.b_2)) {
            return null;
        }
        Rect frame = engine.holder.getSurfaceFrame();
        Bitmap bitmap = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Calendar calendar = Calendar.getInstance();
        // Only the time is taken from the params. The framework's screenshot also applies the
        // style and complication data the params carry.
        if (params != null) {
            calendar.setTimeInMillis(params.calendarTimeMillis);
        }
        ((c.a0.g.s.b_2) engine.watchFace.renderer).v(new Canvas(bitmap), frame, calendar);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bitmap", bitmap);
        return bundle;
    }

    /** The face makes no sounds, so there is nothing to mute. */
    @Override
    public void setMuteMode(int mode) {
    }

    @Override
    public List<IdAndComplicationStateWireFormat> getComplicationState() {
        List<IdAndComplicationStateWireFormat> states = new ArrayList<>();
        Rect screen = engine.holder.getSurfaceFrame();
        for (c.a0.g.d_2 slot : engine.watchFace.complicationsManager.complications.values()) {
            String[] types = new String[slot.supportedTypes.size()];
            for (int i = 0; i < types.length; i++) {
                types[i] = slot.supportedTypes.get(i).name();
            }
            states.add(new IdAndComplicationStateWireFormat(slot.id, slot.bounds.computeScreenBounds(screen), types));
        }
        return states;
    }

    @Override
    public void sendTapEvent(int xPos, int yPos, int tapType) {
        engine.tap(tapType, xPos, yPos);
    }

    @Override
    public ContentDescriptionLabel[] getContentDescriptionLabels() {
        List<ContentDescriptionLabel> labels = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Pair<Integer, c.a0.g.h> pair : engine.watchFace.renderer.additionalContentDescriptionLabels) {
            c.a0.g.h label = pair.getSecond();
            CharSequence text = label.text == null ? null : label.text.getTextAt(Resources.getSystem(), now);
            labels.add(new ContentDescriptionLabel(text == null ? null : text.toString(), label.bounds, label.tapAction));
        }
        return labels.toArray(new ContentDescriptionLabel[0]);
    }
}
