/*
 * Holds a float value with a from/to range. Comparison looks only at from, so sorting orders
 * ranges by their lower bound, and two ranges with the same from compare equal.
 */
package com.samsung.android.watch.watchface.data;

public class RangedFloatValue implements Comparable<RangedFloatValue> {

    public float value;
    public float from;
    public float to;

    @Override
    public int compareTo(RangedFloatValue other) {
        if (other.getFrom() < this.getFrom()) {
            return 1;
        } else if (other.getFrom() > this.getFrom()) {
            return -1;
        }
        return 0;
    }

    public float getFrom() {
        return from;
    }
}
