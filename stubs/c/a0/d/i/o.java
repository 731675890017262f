package c.a0.d.i;

/**
 * Stand-in for the complication library's RangedValueComplicationData (obfuscated as c.a0.d.i.o):
 * a value within [min, max], with optional text, title and icon.
 */
public class o extends a {
    public final float value;
    public final float min;
    public final float max;
    public final b_2 text;
    public final b_2 title;
    public final h monochromaticImage;

    public o(float value, float min, float max, b_2 text, b_2 title, h monochromaticImage) {
        this.value = value;
        this.min = min;
        this.max = max;
        this.text = text;
        this.title = title;
        this.monochromaticImage = monochromaticImage;
    }

    /** getValue */
    public float l() {
        return value;
    }

    /** getMin */
    public float h() {
        return min;
    }

    /** getMax */
    public float g() {
        return max;
    }

    /** getText */
    public b_2 k() {
        return text;
    }

    /** getTitle */
    public b_2 j() {
        return title;
    }

    /** getMonochromaticImage */
    public h i() {
        return monochromaticImage;
    }
}
