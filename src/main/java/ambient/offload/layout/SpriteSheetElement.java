package ambient.offload.layout;

import android.annotation.Hide;
import android.graphics.Bitmap;

import com.google.android.clockwork.ambient.offload.types.FixedSizeSprite;
import com.google.android.clockwork.ambient.offload.types.SpriteSheetInfo;

public final class SpriteSheetElement extends SpriteSheetBase {

  /**
   * Creates a SpriteSheetElement from a horizontal strip of sprites.
   *
   * @param stripImage            a Bitmap whose content consists of a horizontal strip of
   *                              sprites. The width of this strip must be evenly divisible
   *                              by count, otherwise an IllegalArgumentException will be thrown.
   */
  public SpriteSheetElement(Bitmap stripImage, int count, boolean precise) {
    super(stripImage, count, precise);

    // Validation runs before the division, so a bad strip throws before any width is stored.
    validateStrip();

    // We can be certain this doesn't violate the maximum allowed sprite size
    spriteWidth = (char) (stripWidth / this.count);
  }


  /**
   * Fits in a char because validateStrip caps it at 0xffff. For example, a 300-pixel strip with
   * count 4 gives 75.
   */
  public final char spriteWidth;

  @Override
  @Hide
  public void fillSpriteSheetInfo(SpriteSheetInfo target) {
    FixedSizeSprite sprite = new FixedSizeSprite();
    target.sprite = sprite;
    sprite.width = spriteWidth;
    sprite.height = frameHeight;
  }

  /**
   * Verifies that the strip width is evenly divisible by the count and the sprites are not too
   * wide.
   */
  public final void validateStrip() {
    // The first test rejects a zero-width strip, which would otherwise pass the remainder test.
    if (stripWidth < count || stripWidth % count != 0) {
      throw new IllegalArgumentException(
          "Provided PNG strip has width " +
              stripWidth +
              " pixels, which is not evenly divisible by the indicated count of " +
              count);
    }

    int spriteWidth = stripWidth / count;

    // All images must be no larger than the maximum value of an unsigned short
    if (spriteWidth > 0xffff) {
      throw new IllegalArgumentException(
          "All PNG dimensions must be 65535 pixels or smaller.");
    }
  }

}
