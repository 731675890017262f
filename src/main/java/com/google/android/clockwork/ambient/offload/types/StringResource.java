package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Text with optional color, id, font (sprite sheet id) and alignment, written as a size-prefixed block.
 */
public class StringResource implements Parcelable {
  public BindableString text;

  public BindableColor textColor;

  public int textId;

  public int fontId;

  public byte alignment;

  public StringResource() {}

  /**
   * Fields are read in write order: textId, text, fontId, textColor, alignment. Fields missing
   * from a shorter block keep their current values.
   */
  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    int parcelSize = in.readInt();
    if (parcelSize < 0) {
      // A negative size returns without reading or repositioning past the size int.
      return;
    }

    try {
      {
        textId = in.readInt();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        int notNull = in.readInt();
        if (notNull != 0) {
          text = BindableString.CREATOR.createFromParcel(in);
        } else {
          text = null;
        }
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        fontId = in.readInt();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        int notNull = in.readInt();
        if (notNull != 0) {
          textColor = BindableColor.CREATOR.createFromParcel(in);
        } else {
          textColor = null;
        }
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
      {
        alignment = in.readByte();
        if ((in.dataPosition() - startPos) >= parcelSize) return;
      }
    } finally {
      // Ends at startPos + parcelSize, or after the fields when a short count ends before them, so
      // fields a newer writer appended are ignored and no byte is read twice.
      in.setDataPosition(Math.max(in.dataPosition(), startPos + parcelSize));
    }
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int startPos = out.dataPosition();
    // Reserve room for the size.
    out.writeInt(0);
    out.writeInt(textId);
    if (this.text != null) {
      out.writeInt(1);
      this.text.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    out.writeInt(fontId);
    if (this.textColor != null) {
      out.writeInt(1);
      this.textColor.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    out.writeByte(alignment);
    int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<StringResource> CREATOR = new Creator<StringResource>() {
    @Override
    public StringResource[] newArray(int size) {
      return new StringResource[size];
    }

    @Override
    public StringResource createFromParcel(Parcel in) {
      StringResource s = new StringResource();
      s.readFromParcel(in);
      return s;
    }
  };
}
