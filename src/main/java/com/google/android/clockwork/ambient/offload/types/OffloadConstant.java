/*
 * Parcels a named constant holding a byte tag plus a float, an int and a string value, framed by a
 * leading byte length. Every value field is written no matter what the tag holds, so unused slots
 * still cross the Parcel with whatever they contain. The length frame lets readers that know fewer
 * or more fields share the same stream.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class OffloadConstant implements Parcelable {
    public String name;
    public byte type;
    public float floatValue;
    public int intValue;
    public String stringValue;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int startPos = parcel.dataPosition();
        parcel.writeInt(0); // Placeholder for struct size

        parcel.writeString(this.name);
        parcel.writeByte(this.type);
        parcel.writeFloat(this.floatValue);
        parcel.writeInt(this.intValue);
        parcel.writeString(this.stringValue);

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

            // Each guard compares the bytes consumed since startPos, prefix included, with size,
            // and once they meet, the remaining fields keep their defaults. For example,
            // stringValue stays null when the record ends after intValue.
            if (parcel.dataPosition() - startPos >= size) return;
            this.type = parcel.readByte();

            if (parcel.dataPosition() - startPos >= size) return;
            this.floatValue = parcel.readFloat();

            if (parcel.dataPosition() - startPos >= size) return;
            this.intValue = parcel.readInt();

            if (parcel.dataPosition() - startPos >= size) return;
            this.stringValue = parcel.readString();

            if (parcel.dataPosition() - startPos >= size) return;
        } finally {
            // This also runs when a read throws, so the position is still set to at least the end
            // of the declared record.
            parcel.setDataPosition(Math.max(parcel.dataPosition(), startPos + size));
        }
    }

    public static final Parcelable.Creator<OffloadConstant> CREATOR =
            new Parcelable.Creator<OffloadConstant>() {
                @Override
                public OffloadConstant createFromParcel(Parcel parcel) {
                    OffloadConstant val = new OffloadConstant();
                    val.readFromParcel(parcel);
                    return val;
                }

                @Override
                public OffloadConstant[] newArray(int size) {
                    return new OffloadConstant[size];
                }
            };
}
