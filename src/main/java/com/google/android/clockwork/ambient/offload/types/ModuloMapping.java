/*
 * Parcels a name and an int divisor as one length-prefixed record, so readers and writers with
 * different field lists can still exchange it.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class ModuloMapping implements Parcelable {
    public String name;
    public int divisor;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int startPos = parcel.dataPosition();
        parcel.writeInt(0); // Placeholder for struct size

        parcel.writeString(this.name);
        parcel.writeInt(this.divisor);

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
        // This return comes before the try, so the finally never runs: the position stays just
        // past the length int and both fields keep their defaults.
        if (size < 0) return;

        try {
            this.name = parcel.readString();

            if (parcel.dataPosition() - startPos >= size) return;
            this.divisor = parcel.readInt();

            if (parcel.dataPosition() - startPos >= size) return;
        } finally {
            // Example: if this reader stops at startPos + 12 but size is 16 because a writer
            // appended one more int, the position jumps to startPos + 16, past the extra int. The
            // max keeps the position from moving backward when the reader consumed more than size.
            parcel.setDataPosition(Math.max(parcel.dataPosition(), startPos + size));
        }
    }

    public static final Parcelable.Creator<ModuloMapping> CREATOR =
            new Parcelable.Creator<ModuloMapping>() {
                @Override
                public ModuloMapping createFromParcel(Parcel parcel) {
                    ModuloMapping val = new ModuloMapping();
                    val.readFromParcel(parcel);
                    return val;
                }

                @Override
                public ModuloMapping[] newArray(int size) {
                    return new ModuloMapping[size];
                }
            };
}
