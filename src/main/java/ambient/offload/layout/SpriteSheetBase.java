package ambient.offload.layout;

import android.annotation.Hide;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.clockwork.ambient.offload.types.SpriteSheetInfo;
import com.google.android.clockwork.ambient.offload.types.SpriteSheetPngResource;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

/**
 * Base class for a sprite sheet built from a PNG strip.
 */
public abstract class SpriteSheetBase {
  /**
   * Taken from a shared counter at construction, so each sprite sheet instance gets its own id for
   * registration in a bundle.
   */
  public final int uniqueId = OffloadUtil.nextIdValue();

  public final int count;
  public final boolean hasAlpha;
  /**
   * Stored as char, an unsigned 16-bit value, which is why heights above 65535 are rejected before
   * the cast.
   */
  public final char frameHeight;
  public final byte[] stripBytes;
  public final int stripWidth;

  /**
   * Constructs an SpriteSheetBase using raw PNG bytes.
   *
   * @param pngStripBytes PNG data containing the sprite strip
   * @param bitmapWidth Width of the sprite strip in pixels
   * @param frameHeight Height of the sprite strip in pixels, at most 65535
   * @param count Number of frames in the sequence, from 1 to 65535
   * @param hasAlpha Whether the PNG contains alpha (transparency) information
   */
  public SpriteSheetBase(
      byte[] pngStripBytes, int bitmapWidth, int frameHeight, int count, boolean hasAlpha) {
    // The byte array is kept by reference here. toResource clones it, so later changes to the
    // caller's array still affect future resources.
    OffloadUtil.checkNotEmptyBytes(pngStripBytes, "pngStripBytes");
    this.stripBytes = pngStripBytes;
    this.stripWidth = bitmapWidth;
    if (frameHeight > Character.MAX_VALUE) {
      throw new IllegalArgumentException("All PNG dimensions must be 65535 pixels or smaller.");
    }
    // The cast is only reached after the range check, so no high bits are lost. A negative height
    // is not rejected and would wrap when cast.
    this.frameHeight = (char) frameHeight;
    this.count = count;
    // count is assigned before validation, but the object is never published if either check
    // throws.
    if (count < 1) {
      throw new IllegalArgumentException("PNG count must be at least 1");
    }
    if (count > Character.MAX_VALUE) {
      throw new IllegalArgumentException("PNG count cannot be larger than 65535");
    }
    this.hasAlpha = hasAlpha;
  }

  /**
   * Constructs an SpriteSheetBase from a bitmap strip.
   *
   * <p>The bitmap will be converted to PNG format.
   *
   * @param stripBitmap Sprite strip bitmap containing all frames
   * @param count Number of frames in the sprite strip
   * @param hasAlpha Whether the bitmap contains alpha channel information
   */
  public SpriteSheetBase(Bitmap stripBitmap, int count, boolean hasAlpha) {
    // The bitmap is null-checked inside the first argument, so the getWidth and getHeight calls
    // that follow never see null.
    this(
        encodePng(Objects.requireNonNull(stripBitmap, "stripBitmap")),
        stripBitmap.getWidth(),
        stripBitmap.getHeight(),
        count,
        hasAlpha);
  }

  /** Encodes a bitmap to PNG format (100% quality). */
  public static byte[] encodePng(Bitmap bitmap) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    return stream.toByteArray();
  }

  /**
   * Allows a subclass to fill in the {@link SpriteSheetInfo} of its sprite sheet resource.
   *
   * @param sheetInfo new {@link SpriteSheetInfo} object to be filled.
   */
  public abstract void fillSpriteSheetInfo(SpriteSheetInfo sheetInfo);

  public int getCount() {
    return count;
  }

  /** Converts this sprite sheet object into a {@link SpriteSheetPngResource}. */
  @Hide
  public SpriteSheetPngResource toResource(Context context) {
    SpriteSheetPngResource resource = new SpriteSheetPngResource();
    resource.id = uniqueId;
    resource.hasAlpha = hasAlpha;
    resource.pngData = stripBytes.clone();
    // The cast is lossless because the constructor bounds count to 1..65535.
    resource.frameCount = (char) count;
    SpriteSheetInfo sheetInfo = new SpriteSheetInfo();
    resource.sheetInfo = sheetInfo;
    // The info object is attached before the subclass fills it, so it is already linked to the
    // resource while fillSpriteSheetInfo runs.
    fillSpriteSheetInfo(sheetInfo);
    return resource;
  }
}
