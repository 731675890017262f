package ambient.offload.layout;

import android.annotation.Hide;
import android.content.Context;

import com.google.android.clockwork.ambient.offload.types.TranslationGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A GroupElement is an element which exists only to act as a wrapper for a collection of
 * other elements. Its transformations apply to all of its children.
 */
public final class GroupElement extends LayoutElement {

    public final List<LayoutElement> children;

    public GroupElement(List<LayoutElement> children,
                        RotationGroupBuilder rotation,
                        TranslationBuilder translation) {
        super(rotation, translation);
        // The list is copied, so later changes to the caller's list do not affect this group.
        this.children = new ArrayList<>(Objects.requireNonNull(children, "children"));
    }

    public GroupElement(List<LayoutElement> children) {
        this(children, RotationGroupBuilder.IDENTITY, TranslationBuilder.IDENTITY);
    }

    /**
     * Creates a Group element with no children
     */
    public GroupElement() {
        this(new ArrayList<LayoutElement>());
    }

    @Hide
    @Override public void apply(Context context, OffloadBundle target, GroupRef group) {

        // Without a group of its own, add an empty translation group to hold the children
        if (group == null) {
            TranslationGroup translation = new TranslationGroup();
            // Uses this element's own id, so the children nest under it.
            translation.groupId = id;
            target.addTranslationGroup(translation);
            group = new GroupRef(translation);
        }

        for (LayoutElement child : children) {
            // Each child's groups are built before it is applied, so its output sits under its own
            // transforms. With none, it attaches to this group.
            GroupRef childGroup = child.buildGroups(context, target, group);
            child.apply(context, target, childGroup);
        }
    }

    /**
     * Add a new child element to this Group.
     * <p/>
     * Children are applied in the order they are added.
     */
    public void addChild(LayoutElement element) {
        children.add(element);
    }

}
