/*
 * Describes a named group of effect candidates, with key lookup, a selected index, selection state
 * and screen bounds.
 */
package app.obtalia.model;

import android.graphics.Rect;

import java.util.ArrayList;

public interface EffectGroup {

    String getName();

    EffectCandidate findCandidate(String key);

    ArrayList<EffectCandidate> getCandidates();

    boolean isSelected();

    void setSelectedIndex(int index);

    Rect getBounds();

    int getSelectedIndex();
}
