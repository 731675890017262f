/*
 * Carries a string, a label, a char array and a string array through a Parcel inside a byte-count
 * frame. writeToParcel and readFromParcel must keep the same field order, because each field's
 * position follows from the lengths of those before it.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class BindableString
    implements Parcelable {
  public String stringValue;
  public String label;
  public char[] charValues;
  public String[] stringValues;

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BindableString> CREATOR = new Parcelable.Creator<BindableString>() {
    @Override
    public BindableString createFromParcel(Parcel parcel) {
      BindableString bindableString = new BindableString();
      bindableString.readFromParcel(parcel);
      return bindableString;
    }

    @Override
    public BindableString[] newArray(int size) {
      return new BindableString[size];
    }
  };

  public final void readFromParcel(Parcel parcel) {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    // A negative count returns at once and the finally block is not reached, so the position stays
    // just after the count.
    if (size < 0) {
      return;
    }
    try {
      stringValue = parcel.readString();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      label = parcel.readString();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // createCharArray reads a length and then that many chars, so a null array written by
      // writeCharArray comes back as null rather than empty.
      charValues = parcel.createCharArray();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // This is the last field; an early return above leaves stringValues as it was, which is null
      // for a fresh object.
      stringValues = parcel.createStringArray();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
    } finally {
      // Ends at start+size, or after the fields when a short count ends before them, so data a
      // newer writer appended is skipped and no byte is read twice.
      parcel.setDataPosition(Math.max(parcel.dataPosition(), start+size));
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = parcel.dataPosition();
    parcel.writeInt(0);
    parcel.writeString(stringValue);
    parcel.writeString(label);
    parcel.writeCharArray(charValues);
    parcel.writeStringArray(stringValues);
    // Back-patch the size placeholder written at the start.
    int finalPos = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(finalPos - start);
    parcel.setDataPosition(finalPos);
  }
}
