/*
 * Immutable set of text details (title, subtitle, summary, tag) tied to an AbstractWatchface and a
 * Size, assembled through the nested Builder. The constructor copies the Builder's values and
 * immediately applies the size to the renderer through setNativeSize. Building therefore changes
 * the renderer object that the Builder was given, not just the new RenderParams.
 */
package app.watchface;

import android.util.Size;

public class RenderParams {

    public final String title;
    public final AbstractWatchface renderer;
    public final String tag;
    public final String summary;
    public final Size size;
    public final String subtitle;

    public String getTag() {
        return this.tag;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public RenderParams(Builder builder) {
        this.renderer = Builder.getRenderer(builder);
        this.size = Builder.getSize(builder);

        // Runs before the text fields are copied, so a null renderer throws NullPointerException
        // here; the size is passed on without checks.
        this.renderer.setNativeSize(size);

        this.title = Builder.getTitle(builder);
        this.subtitle = Builder.getSubtitle(builder);
        this.summary = Builder.getSummary(builder);
        this.tag = Builder.getTag(builder);
    }

    /**
     * renderer and size are fixed when the Builder is created; the text fields start as null, and
     * each setter returns the builder for chaining.
     */
    public static class Builder {

        public final AbstractWatchface renderer;
        public final Size size;
        public String title;
        public String subtitle;
        public String summary;
        public String id;
        public String tag;

        public Builder(AbstractWatchface renderer, Size size) {
            this.renderer = renderer;
            this.size = size;
        }

        /**
         * Static accessors through which RenderParams reads the builder's fields.
         */
        public static AbstractWatchface getRenderer(Builder builder) {
            return builder.renderer;
        }

        public static Size getSize(Builder builder) {
            return builder.size;
        }

        public static String getId(Builder builder) {
            return builder.id;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        public static String getSummary(Builder builder) {
            return builder.summary;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        /**
         * Each call creates a new RenderParams and calls setNativeSize on the same renderer again.
         */
        public RenderParams build() {
            return new RenderParams(this);
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
