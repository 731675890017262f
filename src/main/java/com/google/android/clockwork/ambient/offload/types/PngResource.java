/*
 * Parcels an image resource as an int id, a byte array of its data, and int width and height,
 * inside a record that begins with its own byte length. The bytes are not decoded here, so width
 * and height are not checked against the data.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class PngResource implements Parcelable {
    public int id;
    public byte[] data;
    public int width;
    public int height;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int startPos = parcel.dataPosition();
        parcel.writeInt(0); // Placeholder for struct size

        parcel.writeInt(this.id);
        // The array is written with its length in front, so the ints that follow land after a
        // block of variable size. A null array is written with a negative length and comes back as
        // null.
        parcel.writeByteArray(this.data);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);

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
            this.id = parcel.readInt();

            // A record that ends after id leaves data null and width and height 0.
            if (parcel.dataPosition() - startPos >= size) return;
            this.data = parcel.createByteArray();

            if (parcel.dataPosition() - startPos >= size) return;
            this.width = parcel.readInt();

            if (parcel.dataPosition() - startPos >= size) return;
            this.height = parcel.readInt();

            if (parcel.dataPosition() - startPos >= size) return;
        } finally {
            parcel.setDataPosition(Math.max(parcel.dataPosition(), startPos + size));
        }
    }

    public static final Parcelable.Creator<PngResource> CREATOR =
            new Parcelable.Creator<PngResource>() {
                @Override
                public PngResource createFromParcel(Parcel parcel) {
                    PngResource val = new PngResource();
                    val.readFromParcel(parcel);
                    return val;
                }

                @Override
                public PngResource[] newArray(int size) {
                    return new PngResource[size];
                }
            };
}
