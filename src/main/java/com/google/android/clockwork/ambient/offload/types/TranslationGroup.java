/*
 * Encodes a group id, an int array of indices and an x/y float offset as a length-prefixed Parcel
 * block, written and read in that order.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class TranslationGroup implements Parcelable {
  public int groupId;

  public int[] indices;

  public float offsetX;

  public float offsetY;

  public TranslationGroup() {}

  /**
   * Fields not reached before the stated size runs out keep their current values.
   */
  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    int parcelSize = in.readInt();
    if (parcelSize < 0) {
      return;
    }

    try {
      {
        groupId = in.readInt();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        // The array carries its own length, so the fields after it sit at an offset that depends
        // on the index count.
        indices = in.createIntArray();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        offsetX = in.readFloat();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        offsetY = in.readFloat();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
    } finally {
      // Skips any fields a newer writer placed after offsetY.
      in.setDataPosition(Math.max(in.dataPosition(), startPos + parcelSize));
    }
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int startPos = out.dataPosition();
    // Reserve room for the size.
    out.writeInt(0);
    out.writeInt(groupId);
    out.writeIntArray(indices);
    out.writeFloat(offsetX);
    out.writeFloat(offsetY);
    int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    // For three indices the block is size 4 + groupId 4 + array length 4 + 12 + two floats 8 = 32
    // bytes.
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<TranslationGroup> CREATOR =
      new Creator<TranslationGroup>() {
        @Override
        public TranslationGroup[] newArray(int size) {
          return new TranslationGroup[size];
        }

        @Override
        public TranslationGroup createFromParcel(Parcel in) {
          TranslationGroup s = new TranslationGroup();
          s.readFromParcel(in);
          return s;
        }
      };
}
