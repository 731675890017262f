package com.samsung.android.watch.watchface.digitalmodular;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.obtalia.ui.ObtaliaMainFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h360dp-round")
public class ConfigActivityTest {

    @Test
    public void explore() {
        Intent editor = new Intent("androidx.wear.watchface.editor.action.WATCH_FACE_EDITOR");
        ActivityController<DigitalModularWatchFaceConfigActivity> controller =
                Robolectric.buildActivity(DigitalModularWatchFaceConfigActivity.class, editor).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DigitalModularWatchFaceConfigActivity a = controller.get();
        ObtaliaMainFragment f = a.editorFragment;
        System.out.println("XX guide=" + f.guideText.getText() + " item=" + f.currentItem + " page=" + f.currentPage);
        System.out.println("XX wv=" + a.watchfaceView.getWidth() + "x" + a.watchfaceView.getHeight() + " face=" + a.watchfaceView.mWatchface);
        System.out.println("XX pages=" + a.candidates.size() + " color cands=" + a.candidates.get(0).getDefaultGroup().getCandidates().size());
        for (int i = 0; i < a.candidates.get(0).getDefaultGroup().getCandidates().size(); i++)
            System.out.println("XX  " + a.candidates.get(0).getDefaultGroup().getCandidates().get(i).getTitle() + " / " + a.candidates.get(0).getDefaultGroup().getCandidates().get(i).getName()+ " / " + a.candidates.get(0).getDefaultGroup().getCandidates().get(i).getDescription());
        System.out.println("XX sel=" + a.candidates.get(0).getDefaultGroup().getSelectedIndex() + " session=" + a.editorSession + " tutorial=" + f.tutorialView);
        System.out.println("XX detail children=" + f.candidateDetailFrame.getChildCount() + " vp children=" + f.viewPager.getChildCount());
    }
}
