package com.samsung.watchface.stylizer.stylize;

import android.graphics.Rect;

import java.util.ArrayList;

import app.obtalia.model.EffectCandidate;
import app.obtalia.model.EffectGroup;

/**
 * Stand-in for the stylizer library's PrivSelection: a named list of candidates with the index of
 * the chosen one and the bounds (in the 360x360 face) of the slot it styles.
 */
public class PrivSelection implements EffectGroup {

    private final String name;
    private final String label;
    private final ArrayList<EffectCandidate> candidates;
    private final Rect bounds;
    private boolean selected;
    private int selectedIndex;

    private PrivSelection(Builder builder) {
        name = builder.name;
        label = builder.label;
        candidates = builder.candidates;
        bounds = builder.bounds;
    }

    @Override
    public String getName() {
        return name;
    }

    /** The candidate whose title is key, or null. */
    @Override
    public EffectCandidate findCandidate(String key) {
        for (EffectCandidate candidate : candidates) {
            if (candidate.getTitle().equals(key)) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    public ArrayList<EffectCandidate> getCandidates() {
        return candidates;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static class Builder {
        private final String name;
        private final String label;
        private final ArrayList<EffectCandidate> candidates;
        private Rect bounds;

        public Builder(String name, String label, ArrayList<EffectCandidate> candidates) {
            this.name = name;
            this.label = label;
            this.candidates = candidates;
        }

        public Builder setBounds(Rect bounds) {
            this.bounds = bounds;
            return this;
        }

        public PrivSelection build() {
            return new PrivSelection(this);
        }
    }
}
