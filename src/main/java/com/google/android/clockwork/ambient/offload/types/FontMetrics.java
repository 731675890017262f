/*
 * Transfers five int font measurements through a Parcel as one framed record and reads them back
 * in the same fixed order: ascent, descent, top, bottom, leading. FontInfo nests this record after
 * its presence marker.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class FontMetrics
    implements Parcelable {
  public int ascent;
  public int descent;
  public int top;
  public int bottom;
  public int leading;

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FontMetrics> CREATOR = new Parcelable.Creator<FontMetrics>() {
    @Override
    public FontMetrics createFromParcel(Parcel parcel) {
      FontMetrics fontMetrics = new FontMetrics();
      fontMetrics.readFromParcel(parcel);
      return fontMetrics;
    }

    @Override
    public FontMetrics[] newArray(int size) {
      return new FontMetrics[size];
    }
  };

  public final void readFromParcel(Parcel parcel) {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    if (size < 0) {
      // A negative count changes nothing and skips nothing; the position stays after the count.
      return;
    }
    try {
      ascent = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      descent = parcel.readInt();
      // With a count of 12, this check fires after descent (4 + 4 + 4 bytes), so top, bottom and
      // leading keep their earlier values.
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      top = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      bottom = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      leading = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
    } finally {
      // Ends at start+size, or after the fields when a short count ends before them, so a record
      // from a newer writer with extra metrics is skipped cleanly and no byte is read twice.
      parcel.setDataPosition(Math.max(parcel.dataPosition(), start+size));
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = parcel.dataPosition();
    parcel.writeInt(0);
    parcel.writeInt(this.ascent);
    parcel.writeInt(this.descent);
    parcel.writeInt(this.top);
    parcel.writeInt(this.bottom);
    parcel.writeInt(this.leading);
    // Back-patch the size placeholder written at the start.
    int finalPos = parcel.dataPosition();
    parcel.setDataPosition(start);
    // For a full record, finalPos - start is 24: the count itself plus five 4-byte ints.
    parcel.writeInt(finalPos - start);
    parcel.setDataPosition(finalPos);
  }
}
