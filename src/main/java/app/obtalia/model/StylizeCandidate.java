/*
 * Holds one stylize choice: preview, low and high effect items, a key and name, the source of the
 * last change, and the effect groups it owns. Values are staged on the nested Builder through
 * chained with* calls, and build() passes the builder to the constructor, which reads each value
 * back through the builder's static getters. The group list is assigned, not copied, so groups
 * added to the builder after build() also appear in the candidate. findGroup searches that list by
 * name.
 */
package app.obtalia.model;

import com.samsung.watchface.stylizer.stylize.EffectItem;

import java.util.ArrayList;
import java.util.Iterator;

public class StylizeCandidate {

    public EffectItem previewEffect;
    public EffectItem lowEffect;
    public EffectItem highEffect;
    public String key;
    public String name;

    public CandidateChangeSource changeSource;

    // EffectGroup
    public EffectGroup defaultGroup;
    /**
     * Same list object as the builder's groups; when the builder was given any groups, its first
     * element is defaultGroup.
     */
    public ArrayList<EffectGroup> groups;

    public StylizeCandidate(Builder builder) {
        name = Builder.getName(builder);
        previewEffect = Builder.getPreviewEffect(builder);
        lowEffect = Builder.getLowEffect(builder);
        highEffect = Builder.getHighEffect(builder);
        key = Builder.getKey(builder);
        changeSource = Builder.getChangeSource(builder);
        groups = Builder.getGroups(builder);
        defaultGroup = Builder.getDefaultGroup(builder);
        int selectedIndex = Builder.getIndex(builder);
    }

    public EffectItem getLowEffect() {
        return lowEffect;
    }

    public EffectItem getHighEffect() {
        return highEffect;
    }

    public EffectItem getPreviewEffect() {
        return previewEffect;
    }

    public String getName() {
        return name;
    }

    public EffectGroup getDefaultGroup() {
        return defaultGroup;
    }

    public CandidateChangeSource getChangeSource() {
        return changeSource;
    }

    /**
     * Returns the first group whose non-null name equals groupName, or null when none matches; a
     * null groupName matches nothing, since String.equals(null) is false. Example: for groups
     * named "hands" and "dial", findGroup("dial") returns the second and findGroup("date") returns
     * null.
     */
    public EffectGroup findGroup(String groupName) {
        EffectGroup effectGroup = null;
        Iterator<EffectGroup> effectGroupIterator = groups.iterator();
        while (effectGroupIterator.hasNext()) {
            EffectGroup group = effectGroupIterator.next();
            if (group.getName() != null && group.getName().equals(groupName)) {
                effectGroup = group;
                break;
            }
        }
        return effectGroup;
    }

    public ArrayList<EffectGroup> getGroups() {
        return groups;
    }

    public String getKey() {
        return key;
    }

    public static class Builder {

        public EffectItem previewEffect;
        public EffectItem lowEffect;
        public EffectItem highEffect;
        public String name;
        public String key;
        public CandidateChangeSource changeSource;
        public ArrayList<EffectGroup> groups = new ArrayList<>();
        public EffectGroup defaultGroup;

        public int index;

        /**
         * Collects the given groups in order and makes the first one the default with index 0;
         * with no groups, defaultGroup stays null and index keeps Java's default of 0.
         */
        public Builder(EffectGroup... effectGroups) {
            for (EffectGroup group : effectGroups) {
                groups.add(group);
            }
            if (groups.size() > 0) {
                defaultGroup = groups.get(0);
                index = 0;
            }
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static EffectItem getPreviewEffect(Builder builder) {
            return builder.previewEffect;
        }

        public static EffectItem getLowEffect(Builder builder) {
            return builder.lowEffect;
        }

        public static EffectItem getHighEffect(Builder builder) {
            return builder.highEffect;
        }

        public static String getKey(Builder builder) {
            return builder.key;
        }

        public static CandidateChangeSource getChangeSource(Builder builder) {
            return builder.changeSource;
        }

        /**
         * Raw ArrayList return type, so the constructor's assignment to ArrayList<EffectGroup> is
         * an unchecked conversion.
         */
        public static ArrayList getGroups(Builder builder) {
            return builder.groups;
        }

        public static EffectGroup getDefaultGroup(Builder builder) {
            return builder.defaultGroup;
        }

        public static int getIndex(Builder builder) {
            return builder.index;
        }

        public Builder withChangeSource(CandidateChangeSource changeSource) {
            this.changeSource = changeSource;
            return this;
        }

        /**
         * Can be called more than once, and every candidate built from one builder shares its
         * groups list.
         */
        public StylizeCandidate build() {
            return new StylizeCandidate(this);
        }

        public Builder withLowEffect(EffectItem lowEffect) {
            this.lowEffect = lowEffect;
            return this;
        }

        public Builder withHighEffect(EffectItem highEffect) {
            this.highEffect = highEffect;
            return this;
        }

        public Builder withPreviewEffect(EffectItem previewEffect) {
            this.previewEffect = previewEffect;
            return this;
        }

        public Builder withKey(String key) {
            this.key = key;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Records whether the current candidate was reached by scrolling or by touch.
     */
    public enum CandidateChangeSource {
        CHANGE_CANDIDATE_BY_SCROLL,
        CHANGE_CANDIDATE_BY_TOUCH
    }

}
