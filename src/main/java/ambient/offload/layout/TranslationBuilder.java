package ambient.offload.layout;

import android.annotation.Hide;

import com.google.android.clockwork.ambient.offload.types.TranslationGroup;

/** Builds a {@link TranslationGroup} with a translation offset. */
public final class TranslationBuilder {
  /** A translation with no offset. */
  public static final TranslationBuilder IDENTITY = new TranslationBuilder(0.0f, 0.0f);

  public final float offsetX;
  public final float offsetY;

  /** ID of the built translation group. */
  public final int id;

  public TranslationBuilder(float offsetX, float offsetY) {
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    // Every builder, including IDENTITY, draws its own id from the shared counter.
    this.id = OffloadUtil.nextIdValue();
  }

  /** Builds and returns the TranslationGroup flat buffer object. */
  @Hide
  public TranslationGroup toTranslationGroup() {
    TranslationGroup offloadTranslationGroup = new TranslationGroup();
    offloadTranslationGroup.groupId = id;
    offloadTranslationGroup.offsetX = offsetX;
    offloadTranslationGroup.offsetY = offsetY;
    return offloadTranslationGroup;
  }

  public boolean isZero() {
    // Compares exact floats. -0.0f counts as zero, and NaN offsets never do.
    return offsetX == 0.0f && offsetY == 0.0f;
  }
}
