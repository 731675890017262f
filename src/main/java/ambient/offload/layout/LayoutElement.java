package ambient.offload.layout;

import android.annotation.Hide;
import android.content.Context;

import com.google.android.clockwork.ambient.offload.types.RotationGroup;
import com.google.android.clockwork.ambient.offload.types.TranslationGroup;

import java.util.Objects;

/**
 * A LayoutElement describes content to be shown on the offload display.
 */
public abstract class LayoutElement {

    /**
     * Unique identifier for this layout element.
     */
    public final int id;

    /**
     * Describes this element's translation.
     */
    public final TranslationBuilder translation;

    /**
     * Describes this element's rotation relative to its translation.
     */
    public final RotationGroupBuilder rotation;

    /**
     * Creates a new element with the provided RotationGroupBuilder and TranslationBuilder.
     */
    public LayoutElement(RotationGroupBuilder rotation, TranslationBuilder translation) {
        this.rotation = Objects.requireNonNull(rotation, "rotation");
        this.translation = Objects.requireNonNull(translation, "translation");
        // Taken from a counter that wraps, so ids are unique only within one cycle.
        id = OffloadUtil.nextIdValue();
    }

    /**
     * Creates the OffloadBundle representing the current state of the element. This building process
     * applies only this element's own transformations, but no external transformations.
     */
    public OffloadBundle build(Context context) {
        OffloadBundle bundle = new OffloadBundle();
        // A null parent means the element's groups become top-level in the bundle.
        apply(context, bundle, buildGroups(context, bundle, null));
        return bundle;
    }

    /**
     * A class for passing around handles to groups that are created to manage rotation and
     * translation.
     */
    @Hide
    public final class GroupRef {

        /**
         * Each constructor sets exactly one of the two groups; appendGroupId targets whichever it
         * is.
         */
        public final TranslationGroup translationGroup;
        public final RotationGroup rotationGroup;

        public GroupRef(TranslationGroup translationGroup) {
            this.translationGroup = translationGroup;
            this.rotationGroup = null;
        }

        public GroupRef(RotationGroup rotationGroup) {
            this.rotationGroup = rotationGroup;
            this.translationGroup = null;
        }

        public void appendGroupId(int id) {
            if (translationGroup != null) {
                translationGroup.indices = appendToArray(translationGroup.indices, id);
            } else if (rotationGroup != null) {
                rotationGroup.members = appendToArray(rotationGroup.members, id);
            }
        }

        /**
         * Returns a new array. For example, [4, 7] with 9 gives [4, 7, 9], and null gives [9].
         */
        public final int[] appendToArray(int[] array, int id) {
            if (array == null) {
                return new int[] {id};
            } else {
                int[] appended = new int[array.length + 1];
                System.arraycopy(array, 0, appended, 0, array.length);
                appended[array.length] = id;
                return appended;
            }
        }
    }

    /**
     * Builds a GroupRef using one or more translation and rotation groups as needed to reflect this
     * element's position and rotation properties relative to the parent group.
     *
     * <p>If translation and rotation are both present, the rotation group is created as a child of
     * the translation group, and the appendGroupId() method on the returned GroupRef will append
     * elements to the rotation group.
     */
    @Hide
    public GroupRef buildGroups(Context context, OffloadBundle bundle, GroupRef parent) {

        TranslationGroup translationGroup = null;

        // Identity transforms add no group.
        if (!translation.isZero()) {
            translationGroup = translation.toTranslationGroup();
            bundle.addTranslationGroup(translationGroup);
            if (parent != null) {
                // Only the outermost new group is linked into the parent.
                parent.appendGroupId(translationGroup.groupId);
            }
        }

        RotationGroup rotationGroup = null;

        if (!rotation.isIdentity()) {
            rotationGroup = rotation.toRotationGroup(bundle);
            bundle.addRotationGroup(rotationGroup);

            if (translationGroup != null) {
                // The translation group was just created, so the rotation group is its only child.
                translationGroup.indices = new int[] {rotationGroup.id};
            } else if (parent != null) {
                parent.appendGroupId(rotationGroup.id);
            }
        }

        // The innermost group is returned so the element's output sits under both transforms. With
        // neither, the parent is passed through, possibly null.
        if (rotationGroup != null) {
            return new GroupRef(rotationGroup);
        } else if (translationGroup != null) {
            return new GroupRef(translationGroup);
        } else {
            return parent;
        }
    }

    /**
     * Appends a representation of this element to the bundle. If this element appears inside other
     * transformations (because it is a group itself or inside a group), the GroupRef can be updated
     * to track an appropriate group ID.
     */
    @Hide
    public abstract void apply(Context context, OffloadBundle target, GroupRef group);
}
