package app.obtalia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.android.watch.watchface.WatchfaceView;
import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.watchface.stylizer.stylize.EffectItem;
import com.samsung.watchface.stylizer.stylize.PrivCandidate;
import com.samsung.watchface.stylizer.stylize.PrivSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import app.obtalia.model.EffectCandidate;
import app.obtalia.model.StylizeCandidate;
import app.resultxml.SimpleResultXmlData;
import app.watchface.AbstractWatchface;
import app.watchface.informative.digital.typo.display.DisplayMode;
import watchface.obtalia.ObtaliaHost;

/** The editor screen as BaseObtaliaActivity hosts it: colour page, scroll, Save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h360dp-round")
public class ObtaliaEditorTest {

    /** A face that keeps the properties the editor sets. */
    public static class Face extends AbstractWatchface {
        public String color = "color_1";
        public boolean saved;

        public Face(android.content.Context context) {
            super(context, new Size(360, 360), DisplayMode.CUSTOMIZATION, null);
        }

        @Override public int getIntProperty(int i) { return 0; }
        @Override public void onFaceCreate() { }
        @Override public void onInitialize() { saved = true; }
        @Override public void onLocaleChangedHook() { }
        @Override public void onPropertyChanged(String key, String value) { if (key.equals("color")) color = value; }
        @Override public void onRefresh() { }
        @Override public void onResourceChanged(int id, c.a0.d.i.a data) { }
        @Override public SimpleResultXmlData getDataEditor() { return null; }
        @Override public String getStringProperty(String name) { return null; }
    }

    /** The smallest editor: one colour page and one page with a slot. */
    public static class Editor extends BaseObtaliaActivity implements ObtaliaHost {
        @Override
        public void setupViews() {
            sessionManager = new Face(this);
        }

        @Override
        public void setupListeners() {
            ArrayList<EffectCandidate> colors = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                colors.add(new PrivCandidate.Builder("color_" + i, "Colour " + i).build());
            }
            candidates.add(page("color", "Colour", new PrivSelection.Builder("color", "Colour", colors).build(),
                    StylizeCandidate.CandidateChangeSource.CHANGE_CANDIDATE_BY_SCROLL));
            ArrayList<EffectCandidate> slot = new ArrayList<>();
            slot.add(new PrivCandidate.Builder("complication-box", "Box").setComplication(true)
                    .setComplicationKey("complication-box").setIcon(R.drawable.dummy).build());
            candidates.add(page("complication-box", "Complication", new PrivSelection.Builder("complication-box", "Box", slot)
                    .setBounds(new Rect(20, 225, 340, 301)).build(), StylizeCandidate.CandidateChangeSource.CHANGE_CANDIDATE_BY_TOUCH));
        }

        static StylizeCandidate page(String name, String key, PrivSelection selection,
                StylizeCandidate.CandidateChangeSource source) {
            return new StylizeCandidate.Builder(selection).withName(name).withKey(key)
                    .withPreviewEffect(new EffectItem(-1, EffectItem.EffectType.EFFECT_NONE, R.drawable.focus_dial_01))
                    .withLowEffect(new EffectItem(-1, EffectItem.EffectType.EFFECT_NONE, R.drawable.dummy))
                    .withHighEffect(new EffectItem(-1, EffectItem.EffectType.EFFECT_GETTING_DARKER, R.drawable.focus_dial_myphoto_edit_dim))
                    .withChangeSource(source).build();
        }

        @Override public WatchfaceView getWatchfaceView() { return watchfaceView; }
        @Override public AbstractWatchface getWatchface() { return sessionManager; }
    }

    @Test
    public void tapOnTheColourPageTakesTheNextColourAndSaveCommitsIt() {
        ActivityController<Editor> controller = Robolectric.buildActivity(Editor.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Editor editor = controller.get();
        ObtaliaMainFragment fragment = editor.editorFragment;
        assertEquals("Colour", fragment.guideText.getText().toString());

        // A tap on the page moves the colour list on by one; it settles on the second colour.
        View page = fragment.viewPager.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 180, 180, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 180, 180, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Face face = (Face) editor.sessionManager;
        assertEquals("color_2", face.color);
        assertEquals(1, candidateIndex(editor));

        fragment.stylizeButton.performClick();
        assertTrue(face.saved);
        assertTrue(editor.isFinishing());
        controller.destroy();
        assertTrue(editor.editorSession.committed);
    }

    static int candidateIndex(Editor editor) {
        return editor.candidates.get(0).getDefaultGroup().getSelectedIndex();
    }
}
