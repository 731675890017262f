/*
 * Collects the items produced while a layout is converted, one list per item type, and guards
 * their identity with two registries: numeric ids in classesById and string names in
 * classesByName. Each add method first registers the item's id or name together with its runtime
 * class. The item is appended only on first registration; a repeat with the same class is silently
 * dropped, and a repeat with a different class throws.
 */
package ambient.offload.layout;

import android.annotation.Hide;

import com.google.android.clockwork.ambient.offload.types.ArcShapeResource;
import com.google.android.clockwork.ambient.offload.types.BitmapResource;
import com.google.android.clockwork.ambient.offload.types.CustomResource;
import com.google.android.clockwork.ambient.offload.types.LinearMetricMapping;
import com.google.android.clockwork.ambient.offload.types.OffloadExpression;
import com.google.android.clockwork.ambient.offload.types.OffloadMetric;
import com.google.android.clockwork.ambient.offload.types.OffloadString;
import com.google.android.clockwork.ambient.offload.types.PngResource;
import com.google.android.clockwork.ambient.offload.types.RectShapeResource;
import com.google.android.clockwork.ambient.offload.types.RotationGroup;
import com.google.android.clockwork.ambient.offload.types.SpriteSheetPngResource;
import com.google.android.clockwork.ambient.offload.types.StringResource;
import com.google.android.clockwork.ambient.offload.types.SvgResource;
import com.google.android.clockwork.ambient.offload.types.TranslationGroup;
import com.google.android.clockwork.ambient.offload.types.TtfFontResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Accumulates offload items, keyed by id or by name, and exposes them as read-only lists.
 *
 * <p>An id or name may only be bundled with a single item type.
 *
 * This class is not thread safe.
 */
@Hide
public final class OffloadBundle {
  /**
   * Ids from custom resources, pngs, rotation groups, sprite sheets, string resources and
   * translation groups all share this map, so a png and a rotation group with the same id
   * conflict.
   */
  public final HashMap<Integer, Class> classesById = new HashMap<>();
  /**
   * Names from expressions, metrics and offload strings share this map, so an expression and a
   * metric with the same tag conflict.
   */
  public final HashMap<String, Class> classesByName = new HashMap<>();

  public final List<ArcShapeResource> arcShapes = new ArrayList<>();
  public final List<BitmapResource> bitmaps = new ArrayList<>();
  public final List<CustomResource> customResources = new ArrayList<>();
  public final List<PngResource> pngs = new ArrayList<>();
  public final List<RectShapeResource> rectShapes = new ArrayList<>();
  public final List<StringResource> stringResources = new ArrayList<>();
  public final List<SvgResource> svgs = new ArrayList<>();
  public final List<TtfFontResource> fonts = new ArrayList<>();
  public final List<SpriteSheetPngResource> spriteSheets = new ArrayList<>();
  public final List<TranslationGroup> translationGroups = new ArrayList<>();
  public final List<RotationGroup> rotationGroups = new ArrayList<>();
  public final List<LinearMetricMapping> metricMappings = new ArrayList<>();
  public final List<OffloadExpression> expressions = new ArrayList<>();
  public final List<OffloadString> offloadStrings = new ArrayList<>();
  public final List<OffloadMetric> metrics = new ArrayList<>();

  public OffloadBundle() {}

  /** Adds a resource to this offload bundle. */
  public void addCustomResource(CustomResource customResource) {
    // Custom resources are keyed by id, so they compete with pngs, sprite sheets, groups and
    // string resources for one id space.
    if (registerId(customResource.id, customResource.getClass())) {
      customResources.add(customResource);
    }
  }

  /** @return True if added. False otherwise. */
  public final boolean registerId(int id, Class<?> objectClass) {
    // Worked case: registering id 7 as PngResource returns true; registering 7 as PngResource
    // again returns false so the caller skips the duplicate; registering 7 as RotationGroup then
    // throws IllegalStateException.
    if (classesById.containsKey(id)) {
      // Classes are compared with equals, so an instance of a subclass counts as a different type
      // and throws.
      if (!classesById.get(id).equals(objectClass)) {
        throw new IllegalStateException(
            String.format(
                "Tried to bundle offload item id=%d with type=%s, but this id has already been bundled with type %s",
                id, objectClass, classesById.get(id)));
      }
      return false;
    }
    // The first class stored for an id is kept for the life of the bundle; nothing here removes
    // entries.
    classesById.put(id, objectClass);
    return true;
  }

  /** @return True if added. False otherwise. */
  public final boolean registerName(String name, Class<?> objectClass) {
    // Same rule as registerId, keyed by name: a repeated name with the same class is a no-op, a
    // different class throws; a null name is a valid HashMap key and registers like any other.
    if (classesByName.containsKey(name)) {
      if (!classesByName.get(name).equals(objectClass)) {
        throw new IllegalStateException(
            String.format(
                "Tried to bundle offload item name=%s with type=%s, but this name has already been bundled with type %s",
                name, objectClass, classesByName.get(name)));
      }
      return false;
    }
    classesByName.put(name, objectClass);
    return true;
  }

  /** Adds an OffloadExpression to this offload bundle. */
  public void addExpression(OffloadExpression offloadExpression) {
    // Bindings use their tag as the name, so evaluating the same binding twice adds its expression
    // once.
    if (registerName(offloadExpression.name, offloadExpression.getClass())) {
      expressions.add(offloadExpression);
    }
  }

  /** Adds an OffloadMetric to this offload bundle. */
  public void addMetric(OffloadMetric offloadMetric) {
    if (registerName(offloadMetric.name, offloadMetric.getClass())) {
      metrics.add(offloadMetric);
    }
  }

  /** Adds an OffloadString to this offload bundle. */
  public void addOffloadString(OffloadString offloadString) {
    // A FormatBinding evaluated twice adds its string once, though its arguments are evaluated
    // again on each call.
    if (registerName(offloadString.name, offloadString.getClass())) {
      offloadStrings.add(offloadString);
    }
  }

  /** Adds a png to this offload bundle. */
  public void addPng(PngResource pngResource) {
    if (registerId(pngResource.id, pngResource.getClass())) {
      pngs.add(pngResource);
    }
  }

  /** Adds a {@link RotationGroup} to this bundle. */
  public void addRotationGroup(RotationGroup rotationGroup) {
    // RotationGroupBuilder.toRotationGroup makes a new RotationGroup with the builder's id on each
    // call, so only the first is kept, while its angle binding is still evaluated every time.
    if (registerId(rotationGroup.id, rotationGroup.getClass())) {
      this.rotationGroups.add(rotationGroup);
    }
  }

  /** Adds a sprite sheet to this offload bundle. */
  public void addSpriteSheet(SpriteSheetPngResource spriteSheetPngResource) {
    if (registerId(spriteSheetPngResource.id, spriteSheetPngResource.getClass())) {
      spriteSheets.add(spriteSheetPngResource);
    }
  }

  /** Adds a StringResource. */
  public void addStringResource(StringResource stringResource) {
    // String resources register under textId, which TextElement.apply sets to the element id, so a
    // second apply of the same element is dropped here.
    if (registerId(stringResource.textId, stringResource.getClass())) {
      stringResources.add(stringResource);
    }
  }

  /** Adds a {@link TranslationGroup} to this offload bundle. */
  public void addTranslationGroup(TranslationGroup translationGroup) {
    // Translation groups register under groupId, which TranslationBuilder copies from its own id,
    // so reusing one builder across elements bundles a single group.
    if (registerId(translationGroup.groupId, translationGroup.getClass())) {
      this.translationGroups.add(translationGroup);
    }
  }

  /**
   * Each getter wraps the live list without copying, so a returned view shows later adds but
   * rejects writes with UnsupportedOperationException.
   */
  public List<ArcShapeResource> getArcShapes() {
    return Collections.unmodifiableList(arcShapes);
  }

  public List<BitmapResource> getBitmaps() {
    return Collections.unmodifiableList(bitmaps);
  }

  public List<CustomResource> getCustomResources() {
    return Collections.unmodifiableList(customResources);
  }

  public List<LinearMetricMapping> getMetricMappings() {
    return Collections.unmodifiableList(metricMappings);
  }

  public List<OffloadExpression> getExpressions() {
    return Collections.unmodifiableList(expressions);
  }

  public List<OffloadMetric> getMetrics() {
    return Collections.unmodifiableList(metrics);
  }

  public List<OffloadString> getOffloadStrings() {
    return Collections.unmodifiableList(offloadStrings);
  }

  public List<PngResource> getPngs() {
    return Collections.unmodifiableList(pngs);
  }

  public List<RectShapeResource> getRectShapes() {
    return Collections.unmodifiableList(rectShapes);
  }

  public List<RotationGroup> getRotationGroups() {
    return Collections.unmodifiableList(rotationGroups);
  }

  public List<SpriteSheetPngResource> getSpriteSheets() {
    return Collections.unmodifiableList(spriteSheets);
  }

  public List<StringResource> getStringResources() {
    return Collections.unmodifiableList(stringResources);
  }

  public List<SvgResource> getSvgs() {
    return Collections.unmodifiableList(svgs);
  }

  public List<TranslationGroup> getTranslationGroups() {
    return Collections.unmodifiableList(translationGroups);
  }

  public List<TtfFontResource> getFonts() {
    return Collections.unmodifiableList(fonts);
  }
}
