/*
 * Caches one flag from the obtalia_tutorial preferences. load copies the stored value into
 * tutorialShown, which is false when nothing was ever written. isTutorialShown returns that copy
 * and stays false until load runs, and setTutorialShown updates the copy and writes it through
 * with apply.
 */
package app.obtalia.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the editor's tutorial has been shown.
 */
public class TutorialPrefs {

    public static final String PREFS_NAME = "obtalia_tutorial";
    public static final String KEY_SHOWN = "tutorial_shown";

    public SharedPreferences prefs;
    public boolean tutorialShown;

    public TutorialPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void load() {
        tutorialShown = prefs.getBoolean(KEY_SHOWN, false);
    }

    public boolean isTutorialShown() {
        return tutorialShown;
    }

    public void setTutorialShown(boolean shown) {
        tutorialShown = shown;
        prefs.edit().putBoolean(KEY_SHOWN, shown).apply();
    }
}
