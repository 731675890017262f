package watchface.obtalia;

/**
 * Receives user actions from a ObtaliaView.
 */
public interface ObtaliaCallback {

    /**
     * onStylizeProgress, onCandidateChanged and applyCandidate all take page, group, candidate in
     * that order.
     */
    void onStylizeProgress(String slotKey, String effectKey, String candidateKey);

    void onCandidateChanged(String slotKey, String effectKey, String candidateKey);

    /**
     * onStylizeConfirmed and onStylizeEdgeSwiped carry no style data.
     */
    void onStylizeConfirmed();

    void onStylizeEdgeSwiped();

    void applyCandidate(String slotKey, String effectKey, String candidateKey);

}
