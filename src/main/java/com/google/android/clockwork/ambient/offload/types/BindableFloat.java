/*
 * Sends a float with an optional label string through a Parcel as one framed record. writeToParcel
 * reserves an int, writes the value and label, then stores the record's byte length there, and
 * readFromParcel uses that length to stop early or to skip past unread bytes.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class BindableFloat
    implements Parcelable {
  public float floatValue;
  public String label;

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BindableFloat> CREATOR = new Parcelable.Creator<BindableFloat>() {
    @Override
    public BindableFloat createFromParcel(Parcel parcel) {
      BindableFloat bindableFloat = new BindableFloat();
      bindableFloat.readFromParcel(parcel);
      return bindableFloat;
    }

    @Override
    public BindableFloat[] newArray(int size) {
      return new BindableFloat[size];
    }
  };

  public final void readFromParcel(Parcel parcel) {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    // With a negative count, nothing is read and nothing is skipped.
    if (size < 0) {
      return;
    }
    try {
      floatValue = parcel.readFloat();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      label = parcel.readString();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
    } finally {
      // Takes the larger of the two positions, so the read never rewinds over bytes already
      // consumed.
      parcel.setDataPosition(Math.max(start+size, parcel.dataPosition()));
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = parcel.dataPosition();
    parcel.writeInt(0);
    parcel.writeFloat(this.floatValue);
    parcel.writeString(this.label);
    // Back-patch the size placeholder written at the start.
    int finalPos = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(finalPos - start);
    parcel.setDataPosition(finalPos);
  }
}
