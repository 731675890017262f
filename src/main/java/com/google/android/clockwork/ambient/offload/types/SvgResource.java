/*
 * Moves an SVG document as a string, tagged with an int version, through a Parcel in a
 * length-prefixed block, with the version first.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class SvgResource implements Parcelable {
  public int version;

  public String svgData;

  public SvgResource() {}

  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    int parcelSize = in.readInt();
    // With a negative size, version and svgData keep their values and nothing after the size int
    // is read.
    if (parcelSize < 0) {
      return;
    }

    try {
      {
        version = in.readInt();
        // A block that holds only the version leaves svgData as it was, which is null for an
        // instance from CREATOR.
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        svgData = in.readString();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
    } finally {
      // Lands on the block end whatever length svgData took, so the next object starts where the
      // writer put it.
      in.setDataPosition(Math.max(in.dataPosition(), startPos + parcelSize));
    }
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int startPos = out.dataPosition();
    // Reserve room for the size.
    out.writeInt(0);
    out.writeInt(version);
    out.writeString(svgData);
    int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SvgResource> CREATOR = new Creator<SvgResource>() {
    @Override
    public SvgResource[] newArray(int size) {
      return new SvgResource[size];
    }

    @Override
    public SvgResource createFromParcel(Parcel in) {
      SvgResource s = new SvgResource();
      s.readFromParcel(in);
      return s;
    }
  };
}
