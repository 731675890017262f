/*
 * Transfers a TrueType font as raw bytes plus an int size through a Parcel in a length-prefixed
 * block.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class TtfFontResource implements Parcelable {
  /**
   * Sent after fontSize on the wire despite being declared first, and reader and writer must keep
   * that order.
   */
  public byte[] fontData;

  public int fontSize;

  public TtfFontResource() {}

  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    int parcelSize = in.readInt();
    if (parcelSize < 0) {
      return;
    }

    try {
      {
        fontSize = in.readInt();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        // When the size covers only fontSize, fontData keeps its prior value.
        fontData = in.createByteArray();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
    } finally {
      // Leaves the position at the block end so a caller reading more from the Parcel stays
      // aligned.
      in.setDataPosition(Math.max(in.dataPosition(), startPos + parcelSize));
    }
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int startPos = out.dataPosition();
    // Reserve room for the size.
    out.writeInt(0);
    out.writeInt(fontSize);
    out.writeByteArray(fontData);
    int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    // Stores the distance from startPos, which includes the 4-byte size int and the array's own
    // length prefix.
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<TtfFontResource> CREATOR = new Creator<TtfFontResource>() {
    @Override
    public TtfFontResource[] newArray(int size) {
      return new TtfFontResource[size];
    }

    @Override
    public TtfFontResource createFromParcel(Parcel in) {
      TtfFontResource s = new TtfFontResource();
      s.readFromParcel(in);
      return s;
    }
  };
}
