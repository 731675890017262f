/*
 * Checks SimpleResultXmlData, which reads the watch face settings and result XML by file name. One
 * instance edits and saves a selection, while a second, listening for reloads, picks up the change
 * and reports which items changed. A second case loads an inline result that selects color_9.
 */
package app.resultxml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleResultXmlDataTest {

    private static final String SETTINGS =
            "com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_settings.xml";
    private static final String RESULT =
            "com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_result.xml";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void selectionIsChangedSavedAndReloadedByListener() throws Exception {
        // Both instances use the same settings and result names, so the face reads what the editor
        // saves.
        SimpleResultXmlData editor = new SimpleResultXmlData(context, SETTINGS, RESULT);
        editor.loadResultDocument();
        SimpleResultXmlData face = new SimpleResultXmlData(context, SETTINGS, RESULT);
        face.loadResultDocument();
        face.setReloadListening(true);
        List<String> changed = new ArrayList<>();
        // Collects the item names each reload reports.
        face.addListener(changed::addAll);

        // settingsItemNames is a static list shared by both instances, and its first entry is
        // color.
        assertEquals("color", SimpleResultXmlData.settingsItemNames.get(0));
        assertEquals("box_weather", face.getSelectedCandidate("complication-box"));
        assertEquals(0, face.findSelectionIndex(0));

        // The call returns true for a real change and false when the same candidate is set again.
        assertTrue(editor.setSelectedCandidate("complication-box", "box_steps"));
        assertFalse(editor.setSelectedCandidate("complication-box", "box_steps"));
        editor.saveResultXml();
        // Idling the main looper lets the face's reload run before the file and listener are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        String saved = new String(Files.readAllBytes(new File(context.getFilesDir(), RESULT).toPath()),
                StandardCharsets.UTF_8);
        assertTrue(saved.contains("box_steps"));
        // Only the one changed item is reported, and only once.
        assertEquals(List.of("complication-box"), changed);
        assertEquals("box_steps", face.getSelectedCandidate("complication-box"));
        assertEquals("edge_steps", face.getSelectedCandidate("complication-tl-edge"));
    }

    @Test
    public void unknownSelectionFallsBackToDefaultCandidate() {
        // The result is given as XmlText instead of a file name. color_9 is returned as stored,
        // while the selection index for item 0 is 0.
        SimpleResultXmlData data = new SimpleResultXmlData(context, SETTINGS,
                new XmlText("<WatchFace><Result><Item name=\"color\"><Selection id=\"color_9\"/></Item></Result></WatchFace>"));
        data.loadResultDocument();
        assertEquals("color_9", data.getSelectedCandidate("color"));
        assertEquals(0, data.findSelectionIndex(0));
    }
}
