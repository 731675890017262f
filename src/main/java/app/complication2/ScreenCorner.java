/*
 * Enumerates four screen corners plus MAX; index() returns the ordinal.
 */
package app.complication2;

public enum ScreenCorner {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, MAX;
    public int index() { return ordinal(); }
}
