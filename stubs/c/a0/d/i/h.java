package c.a0.d.i;

import android.graphics.drawable.Icon;

/**
 * Stand-in for the complication library's MonochromaticImage (obfuscated as c.a0.d.i.h): an icon
 * that the face may tint.
 */
public class h {
    public final Icon image;

    public h(Icon image) {
        this.image = image;
    }

    /** getImage */
    public Icon b() {
        return image;
    }
}
