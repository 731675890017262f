/*
 * Carries an int and an optional label through a Parcel, written as size, value, label and read
 * back in that order under the size frame.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class BindableInt
    implements Parcelable {
  public int intValue;
  public String label;

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BindableInt> CREATOR = new Parcelable.Creator<BindableInt>() {
    @Override
    public BindableInt createFromParcel(Parcel parcel) {
      BindableInt bindableInt = new BindableInt();
      bindableInt.readFromParcel(parcel);
      return bindableInt;
    }

    @Override
    public BindableInt[] newArray(int size) {
      return new BindableInt[size];
    }
  };

  public final void readFromParcel(Parcel parcel) {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    if (size < 0) {
      return;
    }
    try {
      intValue = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // Reached only if the count exceeds 8, so a record whose count stops after intValue leaves
      // label unchanged.
      label = parcel.readString();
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
    parcel.writeInt(this.intValue);
    parcel.writeString(this.label);
    // Back-patch the size placeholder written at the start.
    int finalPos = parcel.dataPosition();
    parcel.setDataPosition(start);
    // The count includes its own 4 bytes plus the value's 4, so it is at least 8 whatever the
    // label takes.
    parcel.writeInt(finalPos - start);
    parcel.setDataPosition(finalPos);
  }
}
