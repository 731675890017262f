/*
 * Moves a colour as an int value plus an optional name string through a Parcel. The record is
 * framed by a leading byte count, so readFromParcel can stop early or skip bytes it does not read.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class BindableColor
    implements Parcelable {
  public int colorValue;
  public String colorName;

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BindableColor> CREATOR = new Parcelable.Creator<BindableColor>() {
    @Override
    public BindableColor createFromParcel(Parcel parcel) {
      BindableColor bindableColor = new BindableColor();
      bindableColor.readFromParcel(parcel);
      return bindableColor;
    }

    @Override
    public BindableColor[] newArray(int size) {
      return new BindableColor[size];
    }
  };

  public final void readFromParcel(Parcel parcel) {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    // A negative count leaves both fields untouched and the position right after the count.
    if (size < 0) {
      return;
    }
    try {
      colorValue = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // Skipped when the count covers only the int, for example size 8 (the 4-byte count plus
      // colorValue), which leaves colorName as it was.
      colorName = parcel.readString();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
    } finally {
      parcel.setDataPosition(Math.max(parcel.dataPosition(), start + size));
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = parcel.dataPosition();
    parcel.writeInt(0);
    parcel.writeInt(this.colorValue);
    parcel.writeString(this.colorName);
    // Back-patch the size placeholder written at the start.
    int finalPos = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(finalPos - start);
    parcel.setDataPosition(finalPos);
  }
}
