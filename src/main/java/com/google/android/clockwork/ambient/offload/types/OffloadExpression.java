/*
 * Parcels a named expression string as a length-prefixed record of two strings. The expression
 * text is carried as is and is not examined here.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class OffloadExpression implements Parcelable {
    public String name;
    public String expression;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int startPos = parcel.dataPosition();
        parcel.writeInt(0); // Placeholder for struct size

        parcel.writeString(this.name);
        parcel.writeString(this.expression);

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
     * Reads into this instance in place, so calling it on a reused object overwrites only the
     * fields the record contains.
     */
    public final void readFromParcel(Parcel parcel) {
        final int startPos = parcel.dataPosition();
        final int size = parcel.readInt();
        if (size < 0) return;

        try {
            this.name = parcel.readString();

            // If the record ends after name, expression stays null instead of being read from
            // bytes that belong to whatever follows this record.
            if (parcel.dataPosition() - startPos >= size) return;
            this.expression = parcel.readString();

            if (parcel.dataPosition() - startPos >= size) return;
        } finally {
            // If the reader consumed less than size, this leaves the Parcel at startPos + size, so
            // the next read begins right after this record.
            parcel.setDataPosition(Math.max(parcel.dataPosition(), startPos + size));
        }
    }

    public static final Parcelable.Creator<OffloadExpression> CREATOR =
            new Parcelable.Creator<OffloadExpression>() {
                @Override
                public OffloadExpression createFromParcel(Parcel parcel) {
                    OffloadExpression val = new OffloadExpression();
                    val.readFromParcel(parcel);
                    return val;
                }

                @Override
                public OffloadExpression[] newArray(int size) {
                    return new OffloadExpression[size];
                }
            };
}
