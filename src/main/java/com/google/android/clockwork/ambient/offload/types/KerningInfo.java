/*
 * Carries two char arrays and one int array through a Parcel inside a byte-count frame. Each array
 * is written with its own length, so the reader finds where each one starts from the lengths
 * before it.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class KerningInfo
    implements Parcelable {
  public char[] leftChars;
  public char[] rightChars;
  public int[] kerningValues;

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<KerningInfo> CREATOR = new Parcelable.Creator<KerningInfo>() {
    @Override
    public KerningInfo createFromParcel(Parcel parcel) {
      KerningInfo kerningInfo = new KerningInfo();
      kerningInfo.readFromParcel(parcel);
      return kerningInfo;
    }

    @Override
    public KerningInfo[] newArray(int size) {
      return new KerningInfo[size];
    }
  };

  public final void readFromParcel(Parcel parcel) {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    if (size < 0) {
      return;
    }
    try {
      // A null array written by writeCharArray is read back as null.
      leftChars = parcel.createCharArray();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      rightChars = parcel.createCharArray();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // If the count ends after rightChars, kerningValues keeps its prior value, which is null for
      // an object made by CREATOR.
      kerningValues = parcel.createIntArray();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
    } finally {
      // Moves to start+size unless the arrays read past it, in which case the position stays after
      // them.
      parcel.setDataPosition(Math.max(parcel.dataPosition(), start+size));
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = parcel.dataPosition();
    parcel.writeInt(0);
    parcel.writeCharArray(leftChars);
    parcel.writeCharArray(rightChars);
    parcel.writeIntArray(kerningValues);
    // Back-patch the size placeholder written at the start.
    int finalPos = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(finalPos - start);
    parcel.setDataPosition(finalPos);
  }
}
