/*
 * Pairs an optional ProportionalFont with an optional FixedSizeSprite and moves them through a
 * Parcel as one length-prefixed block, each reference preceded by a 1 or 0 presence int. CREATOR
 * builds a fresh instance and fills it with readFromParcel, the reverse of writeToParcel.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class SpriteSheetInfo implements Parcelable {
  public ProportionalFont font;

  public FixedSizeSprite sprite;

  public SpriteSheetInfo() {}

  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    int parcelSize = in.readInt();
    // On a negative size both references keep their prior values, so an instance from CREATOR
    // keeps both as null.
    if (parcelSize < 0) {
      return;
    }

    try {
      {
        int notNull = in.readInt();
        if (notNull != 0) {
          font = ProportionalFont.CREATOR.createFromParcel(in);
        } else {
          font = null;
        }
        // If the stated size covers only font, sprite is left as it was.
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        int notNull = in.readInt();
        if (notNull != 0) {
          sprite = FixedSizeSprite.CREATOR.createFromParcel(in);
        } else {
          sprite = null;
        }
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
    } finally {
      // Skips to startPos plus the size even if fewer bytes were read, which keeps the caller
      // aligned for whatever follows in the Parcel.
      in.setDataPosition(Math.max(in.dataPosition(), startPos + parcelSize));
    }
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int startPos = out.dataPosition();
    // Reserve room for the size.
    out.writeInt(0);
    if (this.font != null) {
      out.writeInt(1);
      this.font.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    if (this.sprite != null) {
      out.writeInt(1);
      this.sprite.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    // With both references null this writes 12: the size int plus two zero flags.
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SpriteSheetInfo> CREATOR = new Creator<SpriteSheetInfo>() {
    @Override
    public SpriteSheetInfo[] newArray(int size) {
      return new SpriteSheetInfo[size];
    }

    @Override
    public SpriteSheetInfo createFromParcel(Parcel in) {
      SpriteSheetInfo s = new SpriteSheetInfo();
      s.readFromParcel(in);
      return s;
    }
  };
}
