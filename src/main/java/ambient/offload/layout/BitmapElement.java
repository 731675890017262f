/*
 * Turns an Android Bitmap into a layout element that stores its pixels as PNG bytes together with
 * the bitmap's width and height, all taken once in the constructor. On apply, the bytes are copied
 * into a PNG resource keyed by the element's id. That id is appended to the enclosing group when
 * one is given, and the resource is added to the target bundle.
 */
package ambient.offload.layout;

import android.annotation.Hide;
import android.content.Context;
import android.graphics.Bitmap;

import ambient.offload.binding.NumericBinding;

import com.google.android.clockwork.ambient.offload.types.BindableString;
import com.google.android.clockwork.ambient.offload.types.PngResource;
import com.google.android.clockwork.ambient.offload.types.SpriteSheetPngResource;
import com.google.android.clockwork.ambient.offload.types.StringResource;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

/**
 * A BitmapElement is a LayoutElement which takes a full-color Android Bitmap and encodes it as a
 * PNG.
 */
public final class BitmapElement extends LayoutElement {

  public final byte[] pngBytes;
  public final SpriteSheetElement spriteSheet = null;
  public final NumericBinding<Integer> frameIndex = null;
  public final Integer width;
  public final Integer height;

  public BitmapElement(Bitmap bitmap) {
    this(bitmap, RotationGroupBuilder.IDENTITY, TranslationBuilder.IDENTITY);
  }

  public BitmapElement(Bitmap bitmap, RotationGroupBuilder rotation,
      TranslationBuilder translation) {
    super(rotation, translation);
    Objects.requireNonNull(bitmap, "bitmap");
    // Encoding happens here, so changes made to the bitmap after construction are not reflected in
    // this element.
    pngBytes = encodePng(bitmap);
    width = bitmap.getWidth();
    height = bitmap.getHeight();
  }

  @Hide
  @Override public void apply(Context context, OffloadBundle target, GroupRef group) {

    if (pngBytes != null) {
      PngResource resource = new PngResource();
      resource.id = id;
      // Each apply hands the bundle its own copy, so nothing done to the resource can alter this
      // element's bytes.
      resource.data = pngBytes.clone();
      resource.width = width;
      resource.height = height;
      if (group != null) {
        group.appendGroupId(resource.id);
      }
      target.addPng(resource);
    } else {

      StringResource resource = new StringResource();
      resource.textId = id;

      SpriteSheetPngResource sprites = spriteSheet.toResource(context);

      target.addSpriteSheet(sprites);

      resource.fontId = sprites.id;
      resource.alignment = 0;
      resource.textColor = null;
      resource.text = new BindableString();
      resource.text.stringValues = new String[]{frameIndex.evaluateString(target)};

      if (group != null) {
        group.appendGroupId(resource.textId);
      }
      target.addStringResource(resource);
    }

  }

  public final byte[] encodePng(Bitmap bitmap) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value of 100 does not change the encoded pixels.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    return stream.toByteArray();
  }
}
