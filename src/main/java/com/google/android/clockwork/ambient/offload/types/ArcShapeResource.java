/*
 * Carries an arc's flags, four optional BindableFloat measurements and an optional ShapeParam
 * across a Parcel as one length-prefixed record. writeToParcel first reserves an int and writes
 * the flags. Then, for each object field in declaration order, it writes a 1 or 0 presence marker
 * followed by that object's own framed record, and finally patches the reserved int with the byte
 * count. readFromParcel walks the same order, stops once the count is used up, and ends at the end
 * of the record so a caller can read whatever follows.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class ArcShapeResource
    implements Parcelable {
  public int flags;
  public BindableFloat startAngle;
  public BindableFloat sweepAngle;
  public BindableFloat innerRadius;
  public BindableFloat outerRadius;
  public ShapeParam shapeParam;

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ArcShapeResource> CREATOR = new Parcelable.Creator<ArcShapeResource>() {
    @Override
    public ArcShapeResource createFromParcel(Parcel parcel) {
      ArcShapeResource arcShapeResource = new ArcShapeResource();
      arcShapeResource.readFromParcel(parcel);
      return arcShapeResource;
    }

    @Override
    public ArcShapeResource[] newArray(int size) {
      return new ArcShapeResource[size];
    }
  };

  public final void readFromParcel(Parcel parcel) {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    // A negative count returns before the try, so no field changes and the position stays just
    // after the count instead of skipping the record.
    if (size < 0) {
      return;
    }
    try {
      flags = parcel.readInt();
      // Consumed bytes include the 4-byte count, as the writer measures from the same start. Once
      // they reach size, later fields keep their current values: defaults for an object made by
      // CREATOR, old values when an existing object is reused.
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // Any non-zero marker counts as present, and the nested record then frames itself, so its
      // own count decides how far it reads.
      if (parcel.readInt() != 0) {
        startAngle = BindableFloat.CREATOR.createFromParcel(parcel);
      } else {
        startAngle = null;
      }
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      if (parcel.readInt() != 0) {
        sweepAngle = BindableFloat.CREATOR.createFromParcel(parcel);
      } else {
        sweepAngle = null;
      }
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      if (parcel.readInt() != 0) {
        innerRadius = BindableFloat.CREATOR.createFromParcel(parcel);
      } else {
        innerRadius = null;
      }
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      if (parcel.readInt() != 0) {
        outerRadius = BindableFloat.CREATOR.createFromParcel(parcel);
      } else {
        outerRadius = null;
      }
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      if (parcel.readInt() != 0) {
        shapeParam = ShapeParam.CREATOR.createFromParcel(parcel);
      } else {
        shapeParam = null;
      }
      if (parcel.dataPosition() - start >= size) {
        return;
      }
    } finally {
      // Never moves backward: if the fields ran past start+size, reading resumes where they
      // stopped.
      parcel.setDataPosition(Math.max(parcel.dataPosition(), start+size));
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = parcel.dataPosition();
    parcel.writeInt(0);
    // this.flags selects the field; the parameter of the same name is not written, and nested
    // objects are always passed 0.
    parcel.writeInt(this.flags);
    if (startAngle != null) {
      parcel.writeInt(1);
      startAngle.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    if (sweepAngle != null) {
      parcel.writeInt(1);
      sweepAngle.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    if (innerRadius != null) {
      parcel.writeInt(1);
      innerRadius.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    if (outerRadius != null) {
      parcel.writeInt(1);
      outerRadius.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    if (shapeParam != null) {
      parcel.writeInt(1);
      shapeParam.writeToParcel(parcel, 0);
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
