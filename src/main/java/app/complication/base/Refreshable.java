/*
 * One-method callback that hosts accept through addListener.
 */
package app.complication.base;

public interface Refreshable {
    void refresh();
}
