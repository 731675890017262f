/*
 * Carries a string key and a byte-array value through a Parcel in a byte-count frame.
 * CustomResource reads arrays of these with createTypedArray, and each element is framed on its
 * own.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValuePair
    implements Parcelable {
  public String key;
  public byte[] value;

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<KeyValuePair> CREATOR = new Parcelable.Creator<KeyValuePair>() {
    @Override
    public KeyValuePair createFromParcel(Parcel parcel) {
      KeyValuePair keyValuePair = new KeyValuePair();
      keyValuePair.readFromParcel(parcel);
      return keyValuePair;
    }

    @Override
    public KeyValuePair[] newArray(int size) {
      return new KeyValuePair[size];
    }
  };

  public final void readFromParcel(Parcel parcel) {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    if (size < 0) {
      return;
    }
    try {
      key = parcel.readString();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // Read only when the count goes past the key; a null array written by writeByteArray is read
      // back as null.
      value = parcel.createByteArray();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
    } finally {
      // Keeps the later position, so a count shorter than the key and value never rewinds into
      // them.
      parcel.setDataPosition(Math.max(parcel.dataPosition(), start+size));
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = parcel.dataPosition();
    parcel.writeInt(0);
    parcel.writeString(key);
    parcel.writeByteArray(value);
    // Back-patch the size placeholder written at the start.
    int finalPos = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(finalPos - start);
    parcel.setDataPosition(finalPos);
  }
}
