/*
 * Drives the control service through raw binder transactions, as the system does. call writes the
 * interface token and the arguments, transacts, rethrows any exception the service reported and
 * returns the strong binder from the reply. createHeadless uses code 4 and waits for the headless
 * face. The interactive test uses code 5 with a pending callback, then code 3 to find the instance
 * by its id. It then pushes complication data and a UI state through the instance proxy. After
 * each test every registered interactive instance is closed, so none carries over into the next
 * test.
 */
package com.samsung.android.watch.watchface.digitalmodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;

import androidx.wear.watchface.control.ControlService;
import androidx.wear.watchface.control.InteractiveInstance;
import androidx.wear.watchface.control.InteractiveWatchFace;
import androidx.wear.watchface.control.PendingInteractiveWatchFace;
import androidx.wear.watchface.control.data.CrashInfoParcel;
import androidx.wear.watchface.control.data.HeadlessWatchFaceInstanceParams;
import androidx.wear.watchface.control.data.WallpaperInteractiveWatchFaceInstanceParams;
import androidx.wear.watchface.control.data.WatchFaceRenderParams;
import androidx.wear.watchface.data.IdAndComplicationDataWireFormat;
import androidx.wear.watchface.data.WatchUiState;

import app.complication2.ScreenCorner;
import app.edge.complication.EdgeComplicationNoneItem;
import app.edge.complication.Edges;
import app.model.Models;
import app.watchface.AbstractWatchface;
import app.watchface.CanvasWatchFaceRenderer;
import app.watchface.informative.digital.typo.display.DisplayMode;
import watchface.digital.items.DigitalModularWatchFace;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.function.Consumer;

/** Watch-face instances made through the control service's binder, as the system makes them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceInstancesTest {
    /**
     * Interface token every transaction must start with, or the service rejects the call.
     */
    private static final String DESCRIPTOR = "androidx.wear.watchface.control.IWatchFaceControlService";
    /**
     * Result file name shared by the packaged asset and the files directory.
     */
    private static final String RESULT = "com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_result.xml";

    @After
    public void closeInstances() {
        // Looping over a copied array keeps the loop independent of the map if close changes it.
        for (InteractiveInstance instance : ControlService.instances.values().toArray(new InteractiveInstance[0])) {
            instance.close();
        }
    }

    /** Binds the control service and sends one call on its binder as a client does. */
    public static IBinder call(int code, Consumer<Parcel> args) throws Exception {
        IBinder service = Robolectric.buildService(ControlService.class).create().get().onBind(new Intent());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        args.accept(data);
        // Both parcels are rewound before reading: data so the service parses from the token,
        // reply so readException starts at the front.
        data.setDataPosition(0);
        assertTrue(service.transact(code, data, reply, 0));
        reply.setDataPosition(0);
        // Rethrows an exception the service wrote into the reply, so a failing call fails the test
        // here.
        reply.readException();
        return reply.readStrongBinder();
    }

    public static AbstractWatchface createHeadless() throws Exception {
        IBinder headless = call(4, data -> {
            // The leading 1 marks the following parcelable as present, the usual binder
            // convention.
            data.writeInt(1);
            new HeadlessWatchFaceInstanceParams(360, 360).writeToParcel(data, 0);
        });
        Models.idle(5000);
        // The returned binder must speak the headless face interface.
        assertEquals("androidx.wear.watchface.control.IHeadlessWatchFace", headless.getInterfaceDescriptor());
        return AbstractWatchface.getAndroidXHeadlessInstance();
    }

    @Test
    public void headlessInstanceIsTheFaceInHeadlessMode() throws Exception {
        AbstractWatchface face = createHeadless();
        assertTrue(face instanceof DigitalModularWatchFace);
        assertEquals(DisplayMode.ANDROIDX_HEADLESS, face.getRenderMode());
    }

    @Test
    public void theEditorSessionServesTheWallpaperFaceNotAnInstance() throws Exception {
        watchface.digital.items.Face wallpaper = new watchface.digital.items.Face(10, 0, 0, false);
        createHeadless();
        // Even with a headless instance alive, the editor session must hand out the wallpaper
        // face's complications manager.
        assertSame(wallpaper.engine.watchFace.complicationsManager, c.a0.g.f0.l.t(null, null).get().complications);
    }

    @Test
    public void interactiveInstanceDrivesTheFace() throws Exception {
        // The result asset is written to the files directory with edge_steps replaced by none, so
        // the top-left corner starts as a none item that shows incoming complication data.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(RESULT);
                FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), RESULT))) {
            out.write(new String(in.readAllBytes()).replace("edge_steps", "none").getBytes());
        }
        InteractiveWatchFace[] reported = new InteractiveWatchFace[1];
        PendingInteractiveWatchFace.PendingInteractiveWatchFaceStub pending = new PendingInteractiveWatchFace.PendingInteractiveWatchFaceStub() {
            @Override public int getApiVersion() { return 1; }
            @Override public void setInteractiveInstance(InteractiveWatchFace instance) { reported[0] = instance; }
            // A crash report fails the test with the service's stack trace.
            @Override public void reportCrash(CrashInfoParcel crashInfo) { throw new AssertionError(crashInfo.stackTrace); }
        };
        Consumer<Parcel> create = data -> {
            data.writeInt(1);
            new WallpaperInteractiveWatchFaceInstanceParams("face-1", 360, 360).writeToParcel(data, 0);
            data.writeStrongBinder(pending);
        };
        // Code 5 returns no binder; the instance arrives later through setInteractiveInstance.
        assertNull(call(5, create));
        Models.idle(5000);
        assertNotNull(reported[0]);
        // Code 3 looks the instance up by its id and must return the same binder that was
        // reported.
        IBinder found = call(3, data -> data.writeString("face-1"));
        assertSame(reported[0].asBinder(), found);
        InteractiveWatchFace.Stub.Proxy instance = new InteractiveWatchFace.Stub.Proxy(found);
        assertEquals("face-1", instance.getInstanceId());
        DigitalModularWatchFace face = (DigitalModularWatchFace) ((CanvasWatchFaceRenderer) ((InteractiveInstance) reported[0]).engine.watchFace.renderer).engine;

        // Screenshot before the update, compared with one taken after it.
        Bitmap before = (Bitmap) instance.renderScreenshot(new WatchFaceRenderParams(System.currentTimeMillis())).getParcelable("bitmap");
        instance.updateComplicationData(Collections.singletonList(
                new IdAndComplicationDataWireFormat(101, "RANGED_VALUE", "50", "kcal", 50f, 0f, 200f)));
        Models.idle(1000);
        EdgeComplicationNoneItem corner = (EdgeComplicationNoneItem) face.edgeComplications.getItems()[ScreenCorner.TOP_LEFT.index()];
        assertEquals("50 / kcal", Edges.text(corner.titleWidget.getText()));
        Bitmap after = (Bitmap) instance.renderScreenshot(new WatchFaceRenderParams(System.currentTimeMillis())).getParcelable("bitmap");
        assertEquals(360, after.getWidth());
        assertFalse(after.sameAs(before));

        // A UI state with ambient set must put the face into ambient mode.
        instance.setUiState(new WatchUiState(true, 1));
        Models.idle(1000);
        assertTrue(face.isAmbient());
    }
}
