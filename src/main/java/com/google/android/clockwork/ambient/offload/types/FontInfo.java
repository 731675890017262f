/*
 * Carries a font family string and an optional FontMetrics through a Parcel. The metrics follow a
 * 1 or 0 presence marker and carry their own byte-count frame, nested inside this record's frame.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class FontInfo
    implements Parcelable {
  public String family;
  public FontMetrics metrics;

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FontInfo> CREATOR = new Parcelable.Creator<FontInfo>() {
    @Override
    public FontInfo createFromParcel(Parcel parcel) {
      FontInfo fontInfo = new FontInfo();
      fontInfo.readFromParcel(parcel);
      return fontInfo;
    }

    @Override
    public FontInfo[] newArray(int size) {
      return new FontInfo[size];
    }
  };

  public final void readFromParcel(Parcel parcel) {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    if (size < 0) {
      return;
    }
    try {
      family = parcel.readString();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // A zero marker sets metrics to null. Any other value reads a nested record whose reader
      // ends at its own start+size, so the check below sees the position after it.
      if (parcel.readInt() != 0) {
        metrics = FontMetrics.CREATOR.createFromParcel(parcel);
      } else {
        metrics = null;
      }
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
    parcel.writeString(family);
    // The marker must come before the nested record, because the reader reads it first to decide
    // whether a record follows.
    if (metrics != null) {
      parcel.writeInt(1);
      metrics.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    // Back-patch the size placeholder written at the start.
    int finalPos = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(finalPos - start);
    parcel.setDataPosition(finalPos);
  }
}
