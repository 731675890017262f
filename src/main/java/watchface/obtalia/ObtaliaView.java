package watchface.obtalia;

import java.util.ArrayList;

import app.obtalia.model.StylizeCandidate;

/**
 * Screen side of the obtalia. It receives candidates and style changes and reports user actions
 * through a ObtaliaCallback.
 */
public interface ObtaliaView {

    /**
     * Closes the screen that hosts the view.
     */
    void finishHost();

    /**
     * Events from the view go to the callback set here.
     */
    void setListener(ObtaliaCallback callback);

    /**
     * Arguments run in the order of ObtaliaCallback.applyCandidate: page, group, candidate.
     */
    void onCandidateSelected(String selectionName, String groupName, String candidateName);

    /**
     * Takes the whole list of StylizeCandidate entries to show at once.
     */
    void loadSelection(ArrayList<StylizeCandidate> candidates);

}
