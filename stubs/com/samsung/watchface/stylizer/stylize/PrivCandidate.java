package com.samsung.watchface.stylizer.stylize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.obtalia.model.EffectCandidate;

/**
 * Stand-in for the stylizer library's PrivCandidate: one option of a selection, named by its key
 * and shown by its label. A complication candidate is the tappable slot image of the editor and
 * describes itself by its complication key.
 */
public class PrivCandidate implements EffectCandidate {

    private final String key;
    private final String label;
    private final boolean complication;
    private final String complicationKey;
    private final int icon;

    private PrivCandidate(Builder builder) {
        key = builder.key;
        label = builder.label;
        complication = builder.complication;
        complicationKey = builder.complicationKey;
        icon = builder.icon;
    }

    @Override
    public String getTitle() {
        return key;
    }

    @Override
    public String getDescription() {
        return complicationKey;
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public Bitmap loadThumbnail(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), icon);
    }

    /** Only complication candidates are shown as tappable images. */
    @Override
    public boolean isEnabled() {
        return complication;
    }

    public static class Builder {
        private final String key;
        private final String label;
        private boolean complication;
        private String complicationKey;
        private int icon;

        public Builder(String key, String label) {
            this.key = key;
            this.label = label;
        }

        public Builder setComplication(boolean complication) {
            this.complication = complication;
            return this;
        }

        public Builder setComplicationKey(String complicationKey) {
            this.complicationKey = complicationKey;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public PrivCandidate build() {
            return new PrivCandidate(this);
        }
    }
}
