package com.samsung.watchface.stylizer.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the stylizer library's TutorialView: a dimmed cover that walks through the editor's
 * two gestures (turn the bezel to change a setting, swipe to change the page) and tells its
 * listener when the walk is done.
 */
public class TutorialView extends FrameLayout {

    public enum ViState {
        TUTORIAL_VI_IDLE,
        TUTORIAL_VI_UP_DOWN,
        TUTORIAL_VI_RIGHT_LEFT,
        TUTORIAL_VI_DONE
    }

    private ViState viState = ViState.TUTORIAL_VI_IDLE;
    private Runnable onTutorialFinished;

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        viState = ViState.TUTORIAL_VI_UP_DOWN;
        setBackgroundColor(0x99000000);
    }

    /** Moves to the next gesture; after the last one the tutorial is done. */
    public void nextStage() {
        if (viState == ViState.TUTORIAL_VI_UP_DOWN) {
            viState = ViState.TUTORIAL_VI_RIGHT_LEFT;
        } else if (viState == ViState.TUTORIAL_VI_RIGHT_LEFT) {
            viState = ViState.TUTORIAL_VI_DONE;
            if (onTutorialFinished != null) {
                onTutorialFinished.run();
            }
        }
    }

    public ViState getViState() {
        return viState;
    }

    public void setOnTutorialFinished(Runnable onTutorialFinished) {
        this.onTutorialFinished = onTutorialFinished;
    }
}
