/*
 * Relays events from the obtalia view to the watch face manager and editor session. The
 * constructor needs non-null arguments, because it registers itself as the view's listener and
 * immediately loads the candidate list into the view. A changed candidate forwards its effect and
 * candidate keys to the watch face. Confirming reinitializes the watch face before the session
 * call and asks the view to finish its host, while an edge swipe makes the same session call and
 * finish without reinitializing.
 */
package app.obtalia.ui;

import c.a0.g.f0.l;

import app.watchface.AbstractWatchface;
import app.colors.names.Logger;
import watchface.obtalia.ObtaliaCallback;
import watchface.obtalia.ObtaliaView;
import app.obtalia.model.StylizeCandidate;

import java.util.ArrayList;

/**
 * Connects the obtalia view to the watch face and the editor session; it registers itself as the
 * view's listener.
 */
public class ObtaliaMainPresenter implements ObtaliaCallback {

    public ObtaliaView view;
    public AbstractWatchface watchfaceManager;
    public l editorSession;
    public ArrayList<StylizeCandidate> candidates;

    public ObtaliaMainPresenter(ObtaliaView view,
                                 AbstractWatchface watchfaceManager,
                                 l editorSession,
                                 ArrayList<StylizeCandidate> candidates) {
        this.view = view;
        this.view.setListener(this);
        this.watchfaceManager = watchfaceManager;
        this.editorSession = editorSession;
        this.candidates = candidates;
        Logger.debug("[ObtaliaMainPresenter]", "ObtaliaMainPresenter : " + this.candidates.size());
        this.view.loadSelection(this.candidates);
    }

    @Override
    public void onStylizeProgress(String slotKey, String effectKey, String candidateKey) {
    }

    @Override
    public void onCandidateChanged(String slotKey, String effectKey, String candidateKey) {
        Logger.debug("[ObtaliaMainPresenter]", "onCandidateChanged");
        // slotKey is not passed on; only effectKey and candidateKey reach the watch face.
        watchfaceManager.onPropertyChanged(effectKey, candidateKey);
    }

    @Override
    public void onStylizeConfirmed() {
        watchfaceManager.onInitialize();
        editorSession.o(true);
        view.finishHost();
    }

    @Override
    public void applyCandidate(String candidateName, String slotKey, String effectKey) {
        // The view receives the arguments in a different order: name, slot, then effect.
        view.onCandidateSelected(candidateName, slotKey, effectKey);
    }

    @Override
    public void onStylizeEdgeSwiped() {
        Logger.debug("[ObtaliaMainPresenter]", "onStylizeEdgeSwiped");
        editorSession.o(true);
        view.finishHost();
    }

}
