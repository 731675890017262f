/*
 * A mutable width and height pair, 1 by 1 by default, printed as width then height joined by x,
 * for example 2.0x3.0.
 */
package app.animation.keyframe;

public class Size {
    public float width;
    public float height;

    public Size() {
        this(1, 1);
    }

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Uses exact float equality, so NaN never matches and any rounding difference fails.
     */
    public boolean matches(float width, float height) {
        return this.width == width &&
                this.height == height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override public String toString() {
        return getWidth() + "x" + getHeight();
    }
}
