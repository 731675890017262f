/*
 * Parcels a rotation group: an int id, an int array of members, a float pivot pair and an optional
 * nested angle object, framed by a leading byte length. The angle is written after a 1/0 presence
 * flag by its own writeToParcel and read back through BindableFloat.CREATOR, so its layout must
 * match on both sides. The length lets a reader stop after any field a writer omitted and skip
 * bytes a writer appended.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class RotationGroup implements Parcelable {
    public int id;
    public int[] members;
    public float pivotX;
    public float pivotY;
    public BindableFloat angle;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int startPos = parcel.dataPosition();
        parcel.writeInt(0); // Placeholder for struct size

        parcel.writeInt(this.id);
        // A null members array is written as a negative count and read back as null, which keeps
        // it distinct from an empty array.
        parcel.writeIntArray(this.members);
        parcel.writeFloat(this.pivotX);
        parcel.writeFloat(this.pivotY);
        if (this.angle != null) {
            parcel.writeInt(1);
            this.angle.writeToParcel(parcel, 0);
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
            this.members = parcel.createIntArray();

            if (parcel.dataPosition() - startPos >= size) return;
            this.pivotX = parcel.readFloat();

            if (parcel.dataPosition() - startPos >= size) return;
            this.pivotY = parcel.readFloat();

            if (parcel.dataPosition() - startPos >= size) return;
            // A nonzero flag means an angle follows. On 0 the field is set to null explicitly, so
            // reading into a reused instance clears a stale angle.
            if (parcel.readInt() != 0) {
                this.angle = BindableFloat.CREATOR.createFromParcel(parcel);
            } else {
                this.angle = null;
            }

            if (parcel.dataPosition() - startPos >= size) return;
        } finally {
            parcel.setDataPosition(Math.max(parcel.dataPosition(), startPos + size));
        }
    }

    public static final Parcelable.Creator<RotationGroup> CREATOR =
            new Parcelable.Creator<RotationGroup>() {
                @Override
                public RotationGroup createFromParcel(Parcel parcel) {
                    RotationGroup val = new RotationGroup();
                    val.readFromParcel(parcel);
                    return val;
                }

                @Override
                public RotationGroup[] newArray(int size) {
                    return new RotationGroup[size];
                }
            };
}
