/*
 * Holds a float value with a long from/to range. Comparison looks only at from, so sorting orders
 * ranges by their start, and equal starts compare as 0.
 */
package com.samsung.android.watch.watchface.data;

public class RangedLongValue implements Comparable<RangedLongValue> {

    public float value;
    public long from;
    public long to;

    @Override
    public int compareTo(RangedLongValue other) {
        if (other.getFrom() < this.getFrom()) {
            return 1;
        } else if (other.getFrom() > this.getFrom()) {
            return -1;
        }
        return 0;
    }

    public long getFrom() {
        return from;
    }
}
