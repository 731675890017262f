/*
 * Receives the feeder's current data, which the feeder never passes as null.
 */
package app.edge.complication;

public interface EdgeComplicationDataListener {
    void onDataChanged(c.a0.d.i.a data);
}
