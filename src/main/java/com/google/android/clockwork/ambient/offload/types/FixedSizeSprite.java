/*
 * Sends a width and height, stored as char, through a Parcel as ints inside a byte-count frame. A
 * full record is 12 bytes: the count, the width and the height.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class FixedSizeSprite
    implements Parcelable {
  public char width;
  public char height;

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FixedSizeSprite> CREATOR = new Parcelable.Creator<FixedSizeSprite>() {
    @Override
    public FixedSizeSprite createFromParcel(Parcel parcel) {
      FixedSizeSprite fixedSizeSprite = new FixedSizeSprite();
      fixedSizeSprite.readFromParcel(parcel);
      return fixedSizeSprite;
    }

    @Override
    public FixedSizeSprite[] newArray(int size) {
      return new FixedSizeSprite[size];
    }
  };

  public final void readFromParcel(Parcel parcel) {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    // A negative count keeps both fields and skips nothing.
    if (size < 0) {
      return;
    }
    try {
      // The cast keeps the low 16 bits, so written values 0 to 65535 come back unchanged, while an
      // int such as 70000 would read back as 4464.
      width = (char) parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      height = (char) parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
    } finally {
      parcel.setDataPosition(Math.max(parcel.dataPosition(), start+size));
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = parcel.dataPosition();
    parcel.writeInt(0);
    // The char widens to a non-negative int, so the written value is always in 0..65535.
    parcel.writeInt(this.width);
    parcel.writeInt(this.height);
    // Back-patch the size placeholder written at the start.
    int finalPos = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(finalPos - start);
    parcel.setDataPosition(finalPos);
  }
}
