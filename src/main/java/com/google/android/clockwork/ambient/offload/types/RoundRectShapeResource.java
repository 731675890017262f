/*
 * Reads and writes a rounded-rectangle shape (width, height, radius, a ShapeParam style and an int
 * type) as one length-prefixed Parcel block. writeToParcel fixes the field order and patches in
 * the length. readFromParcel, called by CREATOR, follows that order and uses the length to stop
 * early or to skip unknown trailing bytes.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class RoundRectShapeResource implements Parcelable {
  public BindableFloat width;

  public BindableFloat height;

  public BindableFloat radius;

  public ShapeParam shapeParam;

  /**
   * Goes on the wire first, before the three dimensions, though it is declared last.
   */
  public int type;

  public RoundRectShapeResource() {}

  public final void readFromParcel(Parcel in) {
    // Offsets are measured from before the size int, so the size counts its own 4 bytes, matching
    // what writeToParcel stores.
    int startPos = in.dataPosition();
    int parcelSize = in.readInt();
    // A negative size leaves every field as it was, with the position just past the size int.
    if (parcelSize < 0) {
      return;
    }

    try {
      {
        type = in.readInt();
        // Each check stops once the consumed bytes reach the stated size, so a shorter block
        // leaves the later fields unchanged.
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        // A nonzero int means a nested block follows; zero means null.
        int notNull = in.readInt();
        if (notNull != 0) {
          width = BindableFloat.CREATOR.createFromParcel(in);
        } else {
          width = null;
        }
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        int notNull = in.readInt();
        if (notNull != 0) {
          height = BindableFloat.CREATOR.createFromParcel(in);
        } else {
          height = null;
        }
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        int notNull = in.readInt();
        if (notNull != 0) {
          radius = BindableFloat.CREATOR.createFromParcel(in);
        } else {
          radius = null;
        }
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        int notNull = in.readInt();
        if (notNull != 0) {
          shapeParam = ShapeParam.CREATOR.createFromParcel(in);
        } else {
          shapeParam = null;
        }
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
    } finally {
      // Runs on every exit, so the next read starts after this block; max keeps the position from
      // moving backwards when the stated size is smaller than what was read.
      in.setDataPosition(Math.max(in.dataPosition(), startPos + parcelSize));
    }
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int startPos = out.dataPosition();
    // Reserve room for the size.
    out.writeInt(0);
    out.writeInt(type);
    if (this.width != null) {
      out.writeInt(1);
      this.width.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    if (this.height != null) {
      out.writeInt(1);
      this.height.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    if (this.radius != null) {
      out.writeInt(1);
      this.radius.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    if (this.shapeParam != null) {
      out.writeInt(1);
      this.shapeParam.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    // With all four references null the block holds the size, the type and four zero flags, six
    // ints, so 24 is stored here.
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<RoundRectShapeResource> CREATOR =
      new Creator<RoundRectShapeResource>() {
        @Override
        public RoundRectShapeResource[] newArray(int size) {
          return new RoundRectShapeResource[size];
        }

        @Override
        public RoundRectShapeResource createFromParcel(Parcel in) {
          RoundRectShapeResource s = new RoundRectShapeResource();
          s.readFromParcel(in);
          return s;
        }
      };
}
