/*
 * Starts the editor activity with the watch-face editor action and drives its fragment as a user
 * would: paging, a crown step on the colour list, flicks, complication choices and save. open()
 * keeps the activity controller so a test can destroy the editor later; each call replaces it. The
 * complication test swaps the static l.chooser for a lambda, so each corner tap gets a prepared
 * result instead of a real chooser. Results are read from the face's string properties, its edge
 * contents, the overlay descriptions, the written result file and the editor session flags.
 */
package com.samsung.android.watch.watchface.digitalmodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.complication2.ComplicationType;
import app.complication2.ScreenCorner;
import app.model.Models;
import app.obtalia.ui.ObtaliaMainFragment;
import c.a0.g.f0.b_2;
import c.a0.g.f0.l;
import watchface.digital.items.DigitalModularWatchFace;

/** The editor as the system's watch-face editor starts it: opening, colour, complication, save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h360dp-round")
public class DigitalModularWatchFaceConfigActivityTest {

    /**
     * Holds the most recently opened editor so a test can destroy it; each open() replaces it.
     */
    private ActivityController<DigitalModularWatchFaceConfigActivity> controller;

    private DigitalModularWatchFaceConfigActivity open() {
        // The action string plus an explicit class is how the system's editor starts this
        // activity.
        Intent request = new Intent("androidx.wear.watchface.editor.action.WATCH_FACE_EDITOR")
                .setClass(RuntimeEnvironment.getApplication(), DigitalModularWatchFaceConfigActivity.class);
        controller = Robolectric.buildActivity(DigitalModularWatchFaceConfigActivity.class, request).setup();
        // Idling lets the fragment and the face preview finish loading before a test reads them.
        Models.idle(1000);
        return controller.get();
    }

    @Test
    public void opensOnTheColourPageOverTheFacePreview() {
        DigitalModularWatchFaceConfigActivity editor = open();
        ObtaliaMainFragment fragment = editor.editorFragment;
        // The preview view must draw the same face object the editor edits, so edits show in it.
        assertSame(editor.getWatchface(), editor.watchfaceView.mWatchface);
        assertTrue(editor.watchfaceView.isShown() && editor.watchfaceView.getWidth() > 0);
        assertEquals("Colour", fragment.guideText.getText().toString());
        assertEquals("Colour. All colours", fragment.dimBgView.getContentDescription().toString());
        // Page 0 is the colour page.
        assertEquals(0, fragment.currentItem);

        List<String> names = new ArrayList<>();
        // Pages 1 and 2 are visited; each entry records the guide text and the candidate count,
        // expected 4 and then 1.
        for (int page = 1; page < 3; page++) {
            fragment.viewPager.setCurrentItem(page);
            Models.idle(1000);
            names.add(fragment.guideText.getText() + ":" + fragment.candidateDetailFrame.getChildCount());
        }
        assertEquals("[Complication:4, Complication:1]", names.toString());
    }

    @Test
    public void scrollingTheColourListRecoloursThePreview() {
        DigitalModularWatchFaceConfigActivity editor = open();
        DigitalModularWatchFace face = (DigitalModularWatchFace) editor.getWatchface();
        turnCrown(editor.editorFragment);
        // One crown step moves the selection from the first colour to the second: index 1,
        // property color_2 and the preview's primary colour all change together.
        assertEquals(0xFF0066F9, face.colorTheme.getCurrentColors().getPrimaryColor());
        assertEquals(1, editor.candidates.get(0).getDefaultGroup().getSelectedIndex());
        assertEquals("color_2", face.getStringProperty("color"));
    }

    @Test
    public void aFlickOnTheColourPageIsNoTap() {
        DigitalModularWatchFaceConfigActivity editor = open();
        DigitalModularWatchFace face = (DigitalModularWatchFace) editor.getWatchface();
        View page = editor.editorFragment.viewPager.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Down at x 300 and up at x 200 fifty ms later is a leftward flick; the colour must stay
        // color_1, the one the face opened with.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 180, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 200, 160, 0));
        Models.idle(2000);
        assertEquals("color_1", face.getStringProperty("color"));
    }

    @Test
    public void aCornerTakesTheProviderPickedInTheChooser() {
        DigitalModularWatchFaceConfigActivity editor = open();
        DigitalModularWatchFace face = (DigitalModularWatchFace) editor.getWatchface();
        List<Integer> asked = new ArrayList<>();
        // Each asked id is recorded; only id 101 returns the private selection "edge_battery", so
        // id 102 comes back with empty extras.
        l.chooser = id -> {
            asked.add(id);
            Bundle extras = new Bundle();
            if (id == 101) {
                extras.putString("com.samsung.android.watch.watchface.PRIVATE_COMPLICATION_SELECTED", "edge_battery");
            }
            return new b_2(id, new ComponentName(editor, "Provider"), extras);
        };
        editor.editorFragment.viewPager.setCurrentItem(1);
        Models.idle(1000);
        // Tapping a corner's overlay asks the chooser for that corner's id.
        overlay(editor, "complication-tl-edge").performClick();
        Models.idle(6000);
        overlay(editor, "complication-tr-edge").performClick();
        Models.idle(1000);

        // Top left is asked as 101 and top right as 102, in tap order.
        assertEquals("[101, 102]", asked.toString());
        assertEquals("edge_battery", face.getStringProperty("complication-tl-edge"));
        assertEquals(ComplicationType.BATTERY, face.edgeComplications.contents[ScreenCorner.TOP_LEFT.index()]);
        assertEquals("Top left, Battery", overlay(editor, "complication-tl-edge").getContentDescription().toString());
        // A result without a selection leaves the corner at "none" and the NONE_OR_PUBLIC type.
        assertEquals("none", face.getStringProperty("complication-tr-edge"));
        assertEquals(ComplicationType.NONE_OR_PUBLIC, face.edgeComplications.contents[ScreenCorner.TOP_RIGHT.index()]);
    }

    @Test
    public void saveWritesTheChoicesAndClosesTheSession() throws Exception {
        List<Integer> reloads = new ArrayList<>();
        // Counts reload broadcasts on the local manager, keeping each instanceId; save must send
        // exactly one.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloads.add(intent.getIntExtra("instanceId", 0));
            }
        }, new IntentFilter("com.samsung.android.watch.watchface.RELOAD"));
        DigitalModularWatchFaceConfigActivity editor = open();
        turnCrown(editor.editorFragment);
        // The stylize button is the save action in this test.
        editor.editorFragment.stylizeButton.performClick();
        Models.idle(1000);
        File result = new File(editor.getFilesDir(),
                "com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_result.xml");
        // The saved file must hold color_2, the colour the crown step chose.
        assertTrue(new String(Files.readAllBytes(result.toPath())).contains("<Selection id=\"color_2\"/>"));
        assertEquals(1, reloads.size());
        assertTrue(editor.isFinishing());
        // Destroying the finished activity lets the test check that the session was both closed
        // and committed.
        controller.destroy();
        assertTrue(editor.editorSession.closed && editor.editorSession.committed);

        // Opened again, the editor starts on the saved colour; a swipe in from the left edge
        // closes it too, keeping the session's changes.
        editor = open();
        assertEquals(1, editor.editorFragment.currentItem);
        View page = editor.editorFragment.viewPager.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Down at x 10, near the left edge, and up at x 200 is the edge swipe described above.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 180, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 200, 180, 0));
        assertTrue(editor.isFinishing());
        controller.destroy();
        assertTrue(editor.editorSession.committed);
    }

    /** One step of the crown (rotary input) on the colour list. */
    private static void turnCrown(ObtaliaMainFragment fragment) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        // A scroll value of -1 on a rotary-encoder source is one crown step.
        coords.setAxisValue(MotionEvent.AXIS_SCROLL, -1f);
        long now = SystemClock.uptimeMillis();
        // The full obtain form is needed to set the rotary source along with the scroll axis.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1,
                new MotionEvent.PointerProperties[] {properties}, new MotionEvent.PointerCoords[] {coords},
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_ROTARY_ENCODER, 0);
        fragment.verticalRecycler.dispatchGenericMotionEvent(event);
        Models.idle(2000);
    }

    private static View overlay(DigitalModularWatchFaceConfigActivity editor, String key) {
        // candidateImageMap maps a complication key to the overlay view drawn over that corner in
        // the editor.
        return editor.editorFragment.candidateImageMap.get(key);
    }
}
