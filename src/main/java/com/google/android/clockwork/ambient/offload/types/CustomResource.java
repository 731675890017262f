package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomResource
    implements Parcelable {
  public int id;
  public KeyValuePair[] entries;

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<CustomResource> CREATOR = new Parcelable.Creator<CustomResource>() {
    @Override
    public CustomResource createFromParcel(Parcel parcel) {
      CustomResource customResource = new CustomResource();
      customResource.readFromParcel(parcel);
      return customResource;
    }

    @Override
    public CustomResource[] newArray(int size) {
      return new CustomResource[size];
    }
  };

  /**
   * Framed read: id first, then a typed array of pairs, each pair carrying its own size frame.
   */
  public final void readFromParcel(Parcel parcel) {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    // A negative count leaves both fields unchanged.
    if (size < 0) {
      return;
    }
    try {
      id = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // Each element is built by KeyValuePair.CREATOR, which reads and skips that element's own
      // frame.
      entries = parcel.createTypedArray(KeyValuePair.CREATOR);
      if (parcel.dataPosition() - start >= size) {
        return;
      }
    } finally {
      // Ends at start+size, or after the inner arrays when a short count ends before them.
      parcel.setDataPosition(Math.max(parcel.dataPosition(), start+size));
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = parcel.dataPosition();
    // Size placeholder, patched below.
    parcel.writeInt(0);
    parcel.writeInt(this.id);
    parcel.writeTypedArray(this.entries, 0);
    // Back-patch the size placeholder written at the start.
    int finalPos = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(finalPos - start);
    parcel.setDataPosition(finalPos);
  }
}
