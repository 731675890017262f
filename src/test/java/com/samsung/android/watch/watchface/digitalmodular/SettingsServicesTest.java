/*
 * Sends Messenger messages to the backup service and the companion listener service the way a
 * client would. It checks the replies against the stored result file and the packaged assets.
 * bindFace builds the face through the service's engine onto a 360 by 360 bitmap surface, so a
 * restore can be seen both in the top-left corner item and in its pixels. send binds a new service
 * instance for each message and waits for its reply. companion wraps requests for message 10 with
 * a msgId and an optional resultXml.
 */
package com.samsung.android.watch.watchface.digitalmodular;

import androidx.wear.watchface.control.ControlService.BitmapSurface;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import app.complication2.ScreenCorner;
import app.edge.complication.EdgeComplicationNoneItem;
import app.model.Models;
import app.watchface.AbstractWatchface;
import app.watchface.CanvasWatchFaceRenderer;
import watchface.digital.items.DigitalModularWatchFace;

import c.a0.g.l;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.InflaterInputStream;

/** The backup and companion services, sent messages through their Messenger as a client does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsServicesTest {
    /**
     * Shared prefix of the settings and result file names, both in the assets and in the files
     * directory.
     */
    private static final String PREFIX = "com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Surface the engine draws into; topLeft crops its bitmap to compare the corner before and
     * after a restore.
     */
    private final BitmapSurface surface = new BitmapSurface(360, 360);
    /**
     * Written by the reply handler and cleared before each send, so null means no reply arrived.
     */
    private Message reply;

    /** Binds the face as a wallpaper, as the system does, and returns it once drawn. */
    private DigitalModularWatchFace bindFace() {
        DigitalModularWatchFaceService service = Robolectric.buildService(DigitalModularWatchFaceService.class).create().get();
        l.WatchFaceEngine engine = (l.WatchFaceEngine) service.onCreateEngine();
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, 360, 360);
        engine.onVisibilityChanged(true);
        Models.idle(3000);
        // The drawn face is reached through the engine's watch face, its renderer and the
        // renderer's engine field.
        return (DigitalModularWatchFace) ((CanvasWatchFaceRenderer) engine.watchFace.renderer).engine;
    }

    private Bundle send(Class<? extends Service> type, int what, Bundle data) throws Exception {
        Messenger service = new Messenger(Robolectric.buildService(type).create().get().onBind(new Intent()));
        Message message = Message.obtain(null, what);
        message.setData(data);
        // The handler copies the message because the looper recycles the original once handling
        // returns.
        message.replyTo = new Messenger(new Handler(Looper.getMainLooper(), m -> {
            reply = Message.obtain(m);
            return true;
        }));
        reply = null;
        service.send(message);
        // Idling runs both the service's handler and the reply handler before reply is read.
        Models.idle(1000);
        return reply == null ? null : reply.getData();
    }

    private Bundle companion(String msgId, String resultXml) throws Exception {
        Bundle data = new Bundle();
        data.putString("msgId", msgId);
        data.putString("resultXml", resultXml);
        return send(CompanionConfigListenerService.class, 10, data);
    }

    private String asset(String name) throws Exception {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes());
        }
    }

    private String resultFile() throws Exception {
        return new String(Files.readAllBytes(new File(context.getFilesDir(), PREFIX + "result.xml").toPath()));
    }

    private static boolean cornerNone(DigitalModularWatchFace face) {
        return face.edgeComplications.getItems()[ScreenCorner.TOP_LEFT.index()] instanceof EdgeComplicationNoneItem;
    }

    private Bitmap topLeft() {
        // Crop from (20, 20), 100 by 100, covering the top-left corner's pixels.
        return Bitmap.createBitmap(surface.bitmap, 20, 20, 100, 100);
    }

    @Test
    public void backupGetsTheResultAndRestoreRedrawsTheRunningFace() throws Exception {
        DigitalModularWatchFace face = bindFace();
        Bitmap before = topLeft();

        // Message 0 asks for a backup; the reply has what 1 and carries the current result file.
        Bundle got = send(BackupAndRestoreService.class, 0, new Bundle());
        assertEquals(1, reply.what);
        assertEquals(resultFile(), got.getString("resultXml"));
        assertTrue(got.getString("resultXml").contains("edge_steps"));

        Bundle put = new Bundle();
        // Replacing edge_steps with none, then sending message 2, restores a result whose top-left
        // corner is empty.
        put.putString("resultXml", got.getString("resultXml").replace("edge_steps", "none"));
        send(BackupAndRestoreService.class, 2, put);
        Models.idle(1000);
        assertEquals(put.getString("resultXml"), resultFile());
        assertTrue(cornerNone(face));
        // The running face must redraw, so the corner's pixels differ from before.
        assertFalse(before.sameAs(topLeft()));
    }

    @Test
    public void companionRequestsReachTheSettingsAndTheHeadlessFace() throws Exception {
        String pkg = context.getPackageName();
        Bundle editable = companion("watchface_editable_request", null);
        assertEquals(pkg, editable.getString("packageName"));
        assertEquals(pkg + ".DigitalModularWatchFaceService", editable.getString("className"));
        assertTrue(editable.getBoolean("isEditable"));

        Bundle resources = companion("watchface_resource_edit_request", null);
        assertEquals(1, resources.getInt("resourceVersion"));
        assertEquals(pkg + ".DigitalModularWatchFaceService.zip", resources.getString("resourceZip"));
        // settingXml arrives deflated; inflating it must give the packaged settings asset byte for
        // byte.
        byte[] settings = new InflaterInputStream(new ByteArrayInputStream(resources.getByteArray("settingXml"))).readAllBytes();
        assertArrayEquals(asset(PREFIX + "settings.xml").getBytes(), settings);
        assertEquals(asset(PREFIX + "result.xml"), resources.getString("resultXml"));

        // With no headless instance, a screenshot request fails with result 0 and reason 1.
        AbstractWatchface.androidXHeadlessInstance = null;
        String changed = asset(PREFIX + "result.xml").replace("edge_steps", "none");
        Bundle failed = companion("watchface_screenshot_request", changed);
        assertEquals(0, failed.getInt("result"));
        assertEquals(1, failed.getInt("reason"));

        // Once a headless face exists, the same request succeeds and applies the changed result to
        // it.
        DigitalModularWatchFace headless = (DigitalModularWatchFace) WatchFaceInstancesTest.createHeadless();
        assertEquals(1, companion("watchface_screenshot_request", changed).getInt("result"));
        Models.idle(1000);
        assertTrue(cornerNone(headless));

        DigitalModularWatchFace face = bindFace();
        assertFalse(cornerNone(face));
        // A cancelled change leaves the running face as it was; only the saved request writes the
        // file and changes the face.
        assertEquals(1, companion("watchface_modify_canceled_request", changed).getInt("result"));
        assertFalse(cornerNone(face));
        assertEquals(1, companion("watchface_modify_saved_request", changed).getInt("result"));
        assertEquals(changed, resultFile());
        assertTrue(cornerNone(face));
    }
}
