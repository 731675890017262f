package com.samsung.watchface.stylizer.stylize;

import android.app.ActivityThread;

/**
 * Stand-in for the stylizer library's EffectItem: an editor overlay image (a drawable of the app)
 * with the colour it is tinted with and how it changes while the pages scroll.
 */
public class EffectItem {

    public enum EffectType {
        EFFECT_NONE,
        EFFECT_GETTING_DARKER,
        EFFECT_GETTING_BRIGHTER
    }

    private final int color;
    private final EffectType effectType;
    private final int drawableRes;

    public EffectItem(int color, EffectType effectType, int drawableRes) {
        this.color = color;
        this.effectType = effectType;
        this.drawableRes = drawableRes;
    }

    public int getColor() {
        return color;
    }

    public EffectType getEffectType() {
        return effectType;
    }

    /** The drawable's resource name, by which the app's image loader finds it. */
    public String getImageName() {
        return ActivityThread.currentApplication().getResources().getResourceEntryName(drawableRes);
    }
}
