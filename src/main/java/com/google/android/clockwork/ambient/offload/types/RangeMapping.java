/*
 * Parcels a name with a float array and a string array as one length-prefixed record. The two
 * arrays are written and read separately, so this code does not tie their lengths to each other.
 * Parcel encodes a null array as a negative count, and it comes back as null.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class RangeMapping implements Parcelable {
    public String name;
    public float[] ranges;
    public String[] labels;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int startPos = parcel.dataPosition();
        parcel.writeInt(0); // Placeholder for struct size

        parcel.writeString(this.name);
        // Each array carries its element count, so the record size varies with the array lengths.
        // For example, 3 floats take 4 bytes for the count plus 12 bytes of data.
        parcel.writeFloatArray(this.ranges);
        parcel.writeStringArray(this.labels);

        final int endPos = parcel.dataPosition();
        parcel.setDataPosition(startPos);
        parcel.writeInt(endPos - startPos);
        parcel.setDataPosition(endPos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are read in write order, each one only while the consumed byte count is below size.
     */
    public final void readFromParcel(Parcel parcel) {
        final int startPos = parcel.dataPosition();
        final int size = parcel.readInt();
        if (size < 0) return;

        try {
            this.name = parcel.readString();

            if (parcel.dataPosition() - startPos >= size) return;
            this.ranges = parcel.createFloatArray();

            if (parcel.dataPosition() - startPos >= size) return;
            this.labels = parcel.createStringArray();

            if (parcel.dataPosition() - startPos >= size) return;
        } finally {
            parcel.setDataPosition(Math.max(parcel.dataPosition(), startPos + size));
        }
    }

    public static final Parcelable.Creator<RangeMapping> CREATOR =
            new Parcelable.Creator<RangeMapping>() {
                @Override
                public RangeMapping createFromParcel(Parcel parcel) {
                    RangeMapping val = new RangeMapping();
                    val.readFromParcel(parcel);
                    return val;
                }

                @Override
                public RangeMapping[] newArray(int size) {
                    return new RangeMapping[size];
                }
            };
}
