/*
 * Parcels a rectangle shape resource as an int id followed by three optional nested objects,
 * width, height and shape, inside one length-prefixed record. Each nested object comes after an
 * int flag, 1 when present and 0 when null, and is written by its own writeToParcel and rebuilt by
 * its type's CREATOR. Because the flags and nested bytes all sit inside this record's size, a
 * reader can still stop early or skip past trailing data.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class RectShapeResource implements Parcelable {
    public int id;
    public BindableFloat width;
    public BindableFloat height;
    public ShapeParam shape;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int startPos = parcel.dataPosition();
        parcel.writeInt(0); // Placeholder for struct size

        parcel.writeInt(this.id);
        // The flag is written even for null, so the reader always finds an int at this point and
        // the later fields stay in step.
        if (this.width != null) {
            parcel.writeInt(1);
            this.width.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        if (this.height != null) {
            parcel.writeInt(1);
            this.height.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        if (this.shape != null) {
            parcel.writeInt(1);
            this.shape.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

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

            if (parcel.dataPosition() - startPos >= size) return;
            // Example: with width null and height present, the stream holds flag 0, then flag 1
            // and the height bytes. Width is set to null and height is rebuilt from the bytes
            // after its flag.
            if (parcel.readInt() != 0) {
                this.width = BindableFloat.CREATOR.createFromParcel(parcel);
            } else {
                this.width = null;
            }

            if (parcel.dataPosition() - startPos >= size) return;
            if (parcel.readInt() != 0) {
                this.height = BindableFloat.CREATOR.createFromParcel(parcel);
            } else {
                this.height = null;
            }

            if (parcel.dataPosition() - startPos >= size) return;
            if (parcel.readInt() != 0) {
                this.shape = ShapeParam.CREATOR.createFromParcel(parcel);
            } else {
                this.shape = null;
            }

            // If the nested reads consumed less than size, the finally below moves the position to
            // startPos + size.
            if (parcel.dataPosition() - startPos >= size) return;
        } finally {
            parcel.setDataPosition(Math.max(parcel.dataPosition(), startPos + size));
        }
    }

    public static final Parcelable.Creator<RectShapeResource> CREATOR =
            new Parcelable.Creator<RectShapeResource>() {
                @Override
                public RectShapeResource createFromParcel(Parcel parcel) {
                    RectShapeResource val = new RectShapeResource();
                    val.readFromParcel(parcel);
                    return val;
                }

                @Override
                public RectShapeResource[] newArray(int size) {
                    return new RectShapeResource[size];
                }
            };
}
