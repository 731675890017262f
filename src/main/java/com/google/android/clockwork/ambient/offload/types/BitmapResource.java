/*
 * Packs an int format, a byte array of pixel data and four more ints into a length-prefixed Parcel
 * record. readFromParcel reads them back in the same order and stops when the prefix's byte count
 * is reached.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class BitmapResource
    implements Parcelable {
  public int format;
  public byte[] pixelData;
  public int width;
  public int height;
  public int density;
  public int quality;

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BitmapResource> CREATOR = new Parcelable.Creator<BitmapResource>() {
    @Override
    public BitmapResource createFromParcel(Parcel parcel) {
      BitmapResource bitmapResource = new BitmapResource();
      bitmapResource.readFromParcel(parcel);
      return bitmapResource;
    }

    @Override
    public BitmapResource[] newArray(int size) {
      return new BitmapResource[size];
    }
  };

  public final void readFromParcel(Parcel parcel) {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    if (size < 0) {
      return;
    }
    try {
      format = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // pixelData is length-prefixed, so width and the later ints sit after a variable number of
      // bytes. The count check that follows therefore uses the actual position, not a fixed
      // offset.
      pixelData = parcel.createByteArray();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // A count that ends at the end of pixelData stops here, leaving width, height, density and
      // quality as they were.
      width = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      height = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      density = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      quality = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
    } finally {
      // Takes the later of the two positions, so a count that is too small never rewinds into the
      // pixel bytes just read.
      parcel.setDataPosition(Math.max(parcel.dataPosition(), start+size));
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = parcel.dataPosition();
    parcel.writeInt(0);
    parcel.writeInt(this.format);
    parcel.writeByteArray(this.pixelData);
    parcel.writeInt(this.width);
    parcel.writeInt(this.height);
    parcel.writeInt(this.density);
    parcel.writeInt(this.quality);
    // Back-patch the size placeholder written at the start.
    int finalPos = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(finalPos - start);
    parcel.setDataPosition(finalPos);
  }
}
