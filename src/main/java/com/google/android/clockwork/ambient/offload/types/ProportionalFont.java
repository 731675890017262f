/*
 * Parcels a font description: a glyph char array, a fallback char and an optional nested kerning
 * object, all inside one length-prefixed record. The nested object is written by its own
 * writeToParcel after a presence flag and rebuilt through KerningInfo.CREATOR, so the two sides
 * must agree on its layout. This record's size also covers the nested bytes.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class ProportionalFont implements Parcelable {
    public char[] glyphs;
    public char defaultChar;
    public KerningInfo kerning;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int startPos = parcel.dataPosition();
        parcel.writeInt(0); // Placeholder for struct size

        parcel.writeCharArray(this.glyphs);
        // The char is widened to an int here and narrowed back with a cast on read, which loses
        // nothing for any char value.
        parcel.writeInt(this.defaultChar);
        if (this.kerning != null) {
            parcel.writeInt(1);
            this.kerning.writeToParcel(parcel, 0);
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
            this.glyphs = parcel.createCharArray();

            if (parcel.dataPosition() - startPos >= size) return;
            this.defaultChar = (char) parcel.readInt();

            if (parcel.dataPosition() - startPos >= size) return;
            // Any nonzero flag means a kerning object follows. On 0 the field is reset to null, so
            // a reused instance drops an old value.
            if (parcel.readInt() != 0) {
                this.kerning = KerningInfo.CREATOR.createFromParcel(parcel);
            } else {
                this.kerning = null;
            }

            if (parcel.dataPosition() - startPos >= size) return;
        } finally {
            parcel.setDataPosition(Math.max(parcel.dataPosition(), startPos + size));
        }
    }

    public static final Parcelable.Creator<ProportionalFont> CREATOR =
            new Parcelable.Creator<ProportionalFont>() {
                @Override
                public ProportionalFont createFromParcel(Parcel parcel) {
                    ProportionalFont val = new ProportionalFont();
                    val.readFromParcel(parcel);
                    return val;
                }

                @Override
                public ProportionalFont[] newArray(int size) {
                    return new ProportionalFont[size];
                }
            };
}
