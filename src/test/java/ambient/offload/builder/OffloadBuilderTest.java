/*
 * Checks that an OffloadBuilder layout turns into an OffloadBundle whose PNG, sprite sheet, string
 * and translation group resources point at each other as expected. It also checks that the bundle
 * rejects a strip that does not split into whole frames, and an ID reused across resource classes.
 */
package ambient.offload.builder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import ambient.offload.layout.LayoutElement;
import ambient.offload.layout.OffloadBundle;
import ambient.offload.layout.SpriteSheetElement;
import ambient.offload.text.PngStripFrameSource;

import com.google.android.clockwork.ambient.offload.types.OffloadString;
import com.google.android.clockwork.ambient.offload.types.PngResource;
import com.google.android.clockwork.ambient.offload.types.SpriteSheetPngResource;
import com.google.android.clockwork.ambient.offload.types.StringResource;
import com.google.android.clockwork.ambient.offload.types.TranslationGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OffloadBuilderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ambientTimeLayoutBuildsIntoBundle() {
        // 100 px over the ten characters of "0123456789" gives ten frames of 10 px each, which the
        // sheet assertions below check.
        Bitmap strip = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
        PngStripFrameSource digits =
                new PngStripFrameSource(new SpriteSheetElement(strip, 10, true), "0123456789".toCharArray(), null);
        LayoutElement layout = new OffloadBuilder()
                .addStyledText(true, digits, 10, 20, null)
                .addTextAligned(true, digits, 50, 20, null)
                .addBitmap(Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888))
                .build();

        OffloadBundle bundle = layout.build(context);

        List<PngResource> pngs = bundle.getPngs();
        // Only the 36 px bitmap becomes a PNG, while both text items share the one digit sheet.
        assertEquals(1, pngs.size());
        assertEquals(36, pngs.get(0).width);
        List<SpriteSheetPngResource> sheets = bundle.getSpriteSheets();
        assertEquals(1, sheets.size());
        SpriteSheetPngResource sheet = sheets.get(0);
        assertEquals(10, sheet.frameCount);
        assertEquals(10, sheet.sheetInfo.sprite.width);
        // The sheet's font family is the frame character string itself.
        assertEquals("0123456789", sheet.fontInfo.family);

        List<StringResource> texts = bundle.getStringResources();
        assertEquals(2, texts.size());
        List<String> labels = new ArrayList<>();
        for (StringResource text : texts) {
            assertEquals(sheet.id, text.fontId);
            assertEquals(1, text.alignment);
            labels.add(text.text.label);
        }
        List<OffloadString> strings = bundle.getOffloadStrings();
        assertEquals(2, strings.size());
        // Each offload string is named after the label of its text resource. The first carries the
        // 24-hour hour, and the second carries zero-padded minutes through %02d.
        assertEquals(labels.get(0), strings.get(0).name);
        assertArrayEquals(new String[] {"time.hour24"}, strings.get(0).values);
        assertArrayEquals(new String[] {"time.min"}, strings.get(1).values);
        assertEquals("%02d", strings.get(1).value);

        // Root group holds the bitmap and the two text groups; each text group holds its text.
        List<TranslationGroup> groups = bundle.getTranslationGroups();
        assertEquals(3, groups.size());
        TranslationGroup root = groups.get(0);
        // The PNG ID comes first in the root even though addBitmap was the last call, followed by
        // the text groups in the order they were added.
        assertArrayEquals(new int[] {pngs.get(0).id, groups.get(1).groupId, groups.get(2).groupId}, root.indices);
        assertArrayEquals(new int[] {texts.get(0).textId}, groups.get(1).indices);
        // The 10 passed to addStyledText comes back as the first text group's x offset.
        assertEquals(10f, groups.get(1).offsetX, 0f);
        assertArrayEquals(new int[] {texts.get(1).textId}, groups.get(2).indices);
    }

    @Test
    public void stripMustDivideIntoFramesAndIdsStayWithOneClass() {
        Bitmap strip = Bitmap.createBitmap(105, 20, Bitmap.Config.ARGB_8888);
        // 105 / 10 is not a whole frame width, so the constructor throws.
        assertThrows(IllegalArgumentException.class, () -> new SpriteSheetElement(strip, 10, true));

        OffloadBundle bundle = new OffloadBundle();
        assertTrue(bundle.registerId(7, PngResource.class));
        // An ID first registered for PngResource cannot be registered again for another class.
        assertThrows(IllegalStateException.class, () -> bundle.registerId(7, StringResource.class));
    }
}
