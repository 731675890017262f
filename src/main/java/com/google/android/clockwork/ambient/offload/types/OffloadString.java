/*
 * Parcels a name, an array of strings and a single string as one length-prefixed record. values
 * and value are written independently, and nothing here ties value to an entry of values.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class OffloadString implements Parcelable {
    public String name;
    public String[] values;
    public String value;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The array's encoded length is known only after it is written, so the record length can
        // be filled in only once all the fields are done.
        final int startPos = parcel.dataPosition();
        parcel.writeInt(0); // Placeholder for struct size

        parcel.writeString(this.name);
        parcel.writeStringArray(this.values);
        parcel.writeString(this.value);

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

            if (parcel.dataPosition() - startPos >= size) return;
            this.values = parcel.createStringArray();

            // The guards follow the write order of name, values, value. A new field added anywhere
            // but after value would shift what older readers decode.
            if (parcel.dataPosition() - startPos >= size) return;
            this.value = parcel.readString();

            if (parcel.dataPosition() - startPos >= size) return;
        } finally {
            // Readers that predate a trailing field skip it here, because size covers it.
            parcel.setDataPosition(Math.max(parcel.dataPosition(), startPos + size));
        }
    }

    public static final Parcelable.Creator<OffloadString> CREATOR =
            new Parcelable.Creator<OffloadString>() {
                @Override
                public OffloadString createFromParcel(Parcel parcel) {
                    OffloadString val = new OffloadString();
                    val.readFromParcel(parcel);
                    return val;
                }

                @Override
                public OffloadString[] newArray(int size) {
                    return new OffloadString[size];
                }
            };
}
