/*
 * Parcels a metric's name, unit and list of source strings as one length-prefixed record. The
 * string array goes through Parcel's array helpers, which write a count ahead of the elements, so
 * a null array comes back as null rather than as an empty array.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class OffloadMetric implements Parcelable {
    public String name;
    public String unit;
    public String[] sources;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int startPos = parcel.dataPosition();
        parcel.writeInt(0); // Placeholder for struct size

        parcel.writeString(this.name);
        parcel.writeString(this.unit);
        parcel.writeStringArray(this.sources);

        final int endPos = parcel.dataPosition();
        parcel.setDataPosition(startPos);
        parcel.writeInt(endPos - startPos);
        parcel.setDataPosition(endPos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final void readFromParcel(Parcel parcel) {
        final int startPos = parcel.dataPosition();
        final int size = parcel.readInt();
        if (size < 0) return;

        try {
            this.name = parcel.readString();

            // Reading stops at the first field boundary that reaches size, so a record holding
            // only name and unit leaves sources null.
            if (parcel.dataPosition() - startPos >= size) return;
            this.unit = parcel.readString();

            if (parcel.dataPosition() - startPos >= size) return;
            this.sources = parcel.createStringArray();

            if (parcel.dataPosition() - startPos >= size) return;
        } finally {
            // Math.max keeps the position from moving backward if reading ran past the declared
            // end.
            parcel.setDataPosition(Math.max(parcel.dataPosition(), startPos + size));
        }
    }

    public static final Parcelable.Creator<OffloadMetric> CREATOR =
            new Parcelable.Creator<OffloadMetric>() {
                @Override
                public OffloadMetric createFromParcel(Parcel parcel) {
                    OffloadMetric val = new OffloadMetric();
                    val.readFromParcel(parcel);
                    return val;
                }

                @Override
                public OffloadMetric[] newArray(int size) {
                    return new OffloadMetric[size];
                }
            };
}
