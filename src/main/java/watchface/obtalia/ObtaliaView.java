package watchface.obtalia;

import java.util.ArrayList;

import app.obtalia.model.StylizeCandidate;

/**
 * Screen side of the obtalia. It receives candidates and style changes and reports user actions
 * through a ObtaliaCallback.
 */
public interface ObtaliaView {

    void reset();

    /**
     * Events from the view go to the callback set here.
     */
    void setCallback(ObtaliaCallback callback);

    /**
     * Arguments run key, value, groupName. ObtaliaCallback methods instead put groupName before
     * key, so keep the two orders apart when forwarding.
     */
    void applyStyle(String key, String value, String groupName);

    /**
     * Takes the whole list of StylizeCandidate entries to show at once.
     */
    void setStyleItems(ArrayList<StylizeCandidate> candidates);

}
