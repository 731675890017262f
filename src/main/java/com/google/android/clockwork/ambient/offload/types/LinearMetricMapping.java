/*
 * Sends a name with two floats through a Parcel as a record prefixed by its own byte length.
 * writeToParcel reserves the length int and fills it in last, and readFromParcel uses that length
 * to stop early on shorter records and to skip unknown trailing bytes on longer ones. CREATOR
 * fills a fresh instance, so fields the record does not contain keep their defaults.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class LinearMetricMapping implements Parcelable {
    public String name;
    public float scale;
    public float offset;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int startPos = parcel.dataPosition();
        parcel.writeInt(0); // Placeholder for struct size

        parcel.writeString(this.name);
        parcel.writeFloat(this.scale);
        parcel.writeFloat(this.offset);

        final int endPos = parcel.dataPosition();
        // Overwrite the placeholder with the length counted from startPos, prefix included, then
        // move back to endPos so the caller's later writes follow this record.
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

            // If a record's length ends right after name, reading stops here and scale and offset
            // stay 0.
            if (parcel.dataPosition() - startPos >= size) return;
            this.scale = parcel.readFloat();

            if (parcel.dataPosition() - startPos >= size) return;
            this.offset = parcel.readFloat();

            if (parcel.dataPosition() - startPos >= size) return;
        } finally {
            parcel.setDataPosition(Math.max(parcel.dataPosition(), startPos + size));
        }
    }

    public static final Parcelable.Creator<LinearMetricMapping> CREATOR =
            new Parcelable.Creator<LinearMetricMapping>() {
                @Override
                public LinearMetricMapping createFromParcel(Parcel parcel) {
                    LinearMetricMapping val = new LinearMetricMapping();
                    val.readFromParcel(parcel);
                    return val;
                }

                @Override
                public LinearMetricMapping[] newArray(int size) {
                    return new LinearMetricMapping[size];
                }
            };
}
