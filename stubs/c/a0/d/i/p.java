package c.a0.d.i;

/**
 * Stand-in for the complication library's ShortTextComplicationData (obfuscated as c.a0.d.i.p):
 * a short text with optional title and icon.
 */
public class p extends a {
    public final b_2 text;
    public final b_2 title;
    public final h monochromaticImage;

    public p(b_2 text, b_2 title, h monochromaticImage) {
        this.text = text;
        this.title = title;
        this.monochromaticImage = monochromaticImage;
    }

    /** getText */
    public b_2 i() {
        return text;
    }

    /** getTitle */
    public b_2 h() {
        return title;
    }

    /** getMonochromaticImage */
    public h g() {
        return monochromaticImage;
    }
}
