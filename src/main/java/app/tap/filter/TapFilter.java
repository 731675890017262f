/*
 * A true result from isFiltered means the tap is dropped.
 */
package app.tap.filter;

public interface TapFilter {
    boolean isFiltered(int event, int x, int y, long thenTime);
}
