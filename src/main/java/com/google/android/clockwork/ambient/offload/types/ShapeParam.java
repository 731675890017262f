/*
 * Reads and writes a shape's stroke style (a stroke width, an optional BindableColor and two byte
 * fields) as a length-prefixed Parcel block, which RoundRectShapeResource embeds after a nonzero
 * flag.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class ShapeParam implements Parcelable {
  public float strokeWidth;

  public BindableColor color;

  public byte mode;
  /**
   * Has the same name as the writeToParcel flags parameter, which is why the writer must use
   * this.flags.
   */
  public byte flags;

  public ShapeParam() {}

  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    int parcelSize = in.readInt();
    if (parcelSize < 0) {
      return;
    }

    try {
      {
        strokeWidth = in.readFloat();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        // A null color is a single zero int; otherwise a 1 is followed by the color's own block.
        int notNull = in.readInt();
        if (notNull != 0) {
          color = BindableColor.CREATOR.createFromParcel(in);
        } else {
          color = null;
        }
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        mode = in.readByte();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        flags = in.readByte();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
    } finally {
      // Jumps to the end of the stated block, so any fields a newer writer appended after flags
      // are skipped.
      in.setDataPosition(Math.max(in.dataPosition(), startPos + parcelSize));
    }
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The stored length includes the 4-byte size int itself, since it is measured from startPos.
    int startPos = out.dataPosition();
    // Reserve room for the size.
    out.writeInt(0);
    out.writeFloat(strokeWidth);
    if (this.color != null) {
      out.writeInt(1);
      this.color.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    out.writeByte(mode);
    out.writeByte(this.flags);
    int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ShapeParam> CREATOR =
      new Creator<ShapeParam>() {
        @Override
        public ShapeParam[] newArray(int size) {
          return new ShapeParam[size];
        }

        @Override
        public ShapeParam createFromParcel(Parcel in) {
          ShapeParam s = new ShapeParam();
          s.readFromParcel(in);
          return s;
        }
      };
}
