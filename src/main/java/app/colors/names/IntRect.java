package app.colors.names;

/** A rectangle given as its left, top, width and height in whole face units. */
public class IntRect {
    /**
     * Stored as given, with no check for negative width or height.
     */
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public IntRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
