/*
 * Carries PNG sprite-sheet bytes across a Parcel as one length-prefixed block, together with an
 * id, an alpha flag, a frame count and optional SpriteSheetInfo and FontInfo blocks. writeToParcel
 * and readFromParcel must agree on the order, and the length lets a reader skip trailing fields it
 * does not know.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class SpriteSheetPngResource implements Parcelable {
  public byte[] pngData;

  public int id;

  public boolean hasAlpha;

  /**
   * An unsigned 16-bit value that travels as a full int.
   */
  public char frameCount;

  public SpriteSheetInfo sheetInfo;

  public FontInfo fontInfo;

  public SpriteSheetPngResource() {}

  /**
   * The read order must match the write order: id, pngData, hasAlpha, frameCount, sheetInfo,
   * fontInfo. Note that id comes before pngData, not in declaration order.
   */
  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    int parcelSize = in.readInt();
    if (parcelSize < 0) {
      return;
    }

    try {
      {
        id = in.readInt();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        // Reads back the array written by writeByteArray; its length is part of the wire data, so
        // the block's size grows with the PNG.
        pngData = in.createByteArray();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        // Any nonzero int reads as true; the writer emits only 1 or 0.
        hasAlpha = in.readInt() != 0;
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        // The cast keeps the low 16 bits, so a char the writer widened round-trips unchanged; for
        // example 300 is written as int 300 and reads back as 300.
        frameCount = (char) in.readInt();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        int notNull = in.readInt();
        if (notNull != 0) {
          sheetInfo = SpriteSheetInfo.CREATOR.createFromParcel(in);
        } else {
          sheetInfo = null;
        }
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        int notNull = in.readInt();
        if (notNull != 0) {
          fontInfo = FontInfo.CREATOR.createFromParcel(in);
        } else {
          fontInfo = null;
        }
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
    } finally {
      in.setDataPosition(Math.max(in.dataPosition(), startPos + parcelSize));
    }
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int startPos = out.dataPosition();
    // Reserve room for the size.
    out.writeInt(0);
    out.writeInt(id);
    out.writeByteArray(pngData);
    out.writeInt(this.hasAlpha ? 1 : 0);
    out.writeInt(this.frameCount);
    if (this.sheetInfo != null) {
      out.writeInt(1);
      this.sheetInfo.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    if (this.fontInfo != null) {
      out.writeInt(1);
      this.fontInfo.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    // The size counts from startPos, so it includes its own 4 bytes plus the nested blocks for
    // sheetInfo and fontInfo.
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SpriteSheetPngResource> CREATOR =
      new Creator<SpriteSheetPngResource>() {
        @Override
        public SpriteSheetPngResource[] newArray(int size) {
          return new SpriteSheetPngResource[size];
        }

        @Override
        public SpriteSheetPngResource createFromParcel(Parcel in) {
          SpriteSheetPngResource s = new SpriteSheetPngResource();
          s.readFromParcel(in);
          return s;
        }
      };
}
