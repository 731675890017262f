/*
 * Hosts the obtalia editor screen: onCreate gets the view model, inflates the layout, finds the
 * fragment and watch face view, runs the setupViews and setupListeners hooks, then starts an
 * asynchronous session request whose listener runs on the main executor. When that future yields a
 * session, onEditorSessionReady stores it and initialize builds the fragment and presenter, runs
 * onPrepare, starts loading the effect map and runs onInitComplete. The effect map arrives later,
 * again on the main executor, through onEffectMapLoaded. onDestroy cancels a pending session
 * request and closes the session and the watch face manager.
 */
package app.obtalia.ui;

import android.os.Bundle;

import c.a0.d.i.a;
import c.a0.g.f0.l;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.watchface.WatchfaceView;

import app.watchface.AbstractWatchface;
import app.colors.names.Logger;
import watchface.obtalia.ObtaliaIds;
import watchface.obtalia.ObtaliaLayouts;
import watchface.obtalia.ObtaliaViewModel;
import app.obtalia.model.StylizeCandidate;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Base screen for the obtalia; subclasses fill in the empty hooks (setupViews, setupListeners,
 * onPrepare, onInitComplete, onEffectMapLoaded), which run in a fixed order.
 */
public abstract class BaseObtaliaActivity extends FragmentActivity {

    static final String TAG = "BaseFragmentActivity";

    // Session
    public ListenableFuture<l> sessionFuture = null;
    /**
     * Stays null until the session future completes; initialize returns early while it is null.
     */
    public l editorSession = null;

    // Models:
    public ObtaliaViewModel viewModel;
    /**
     * Passed by reference to the presenter in setupFragment, whose constructor loads it into the
     * view at once, so entries added after initialize are not part of that load.
     */
    public ArrayList<StylizeCandidate> candidates = new ArrayList<>();
    public AbstractWatchface sessionManager;

    // Views
    public ObtaliaMainFragment editorFragment;
    public WatchfaceView watchfaceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ObtaliaViewModel.class);
        setContentView(ObtaliaLayouts.config_activity_main);
        editorFragment = (ObtaliaMainFragment) getSupportFragmentManager().findFragmentById(ObtaliaIds.contentFrame);
        watchfaceView = findViewById(ObtaliaIds.watchfaceView);
        setupViews();
        setupListeners();
        sessionFuture = l.t(this, getIntent());
        sessionFuture.addListener(sessionReadyCallback, getMainExecutor());
    }

    /**
     * A failed or cancelled future is printed and leaves session null, so neither
     * onEditorSessionReady nor initialize runs.
     */
    public Runnable sessionReadyCallback = new Runnable() {
        @Override
        public void run() {
            l session = null;
            try {
                session = sessionFuture.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (session != null) {
                onEditorSessionReady(session);
                initialize();
            }
        }
    };

    public boolean initialized = false;

    /**
     * Order matters: the presenter needs editorSession, and observeEffectMap calls editorSession,
     * so this only runs after onEditorSessionReady, and only once: the fragment calls it again
     * when it attaches.
     */
    public final void initialize() {
        if (editorSession == null || initialized) {
            return;
        }
        // Set before the steps run, so a call made again from any of them returns at once.
        initialized = true;
        setupFragment();
        onPrepare();
        observeEffectMap();
        onInitComplete();
    }

    public void setupFragment() {
        // When the layout did not supply the fragment, one is created and added to contentFrame;
        // commit is asynchronous, so the fragment is not yet attached when the presenter is built
        // next.
        if (editorFragment == null) {
            editorFragment = ObtaliaMainFragment.newInstance();
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(ObtaliaIds.contentFrame, editorFragment);
            fragmentTransaction.commit();
        }
        ObtaliaMainPresenter presenter = new ObtaliaMainPresenter(editorFragment, sessionManager, editorSession, candidates);
    }

    public final void onEditorSessionReady(l session) {
        Logger.info(TAG, "onListenableEditorSessionReady:" + session);
        editorSession = session;
        editorSession.o(false);
    }

    /**
     * Only InterruptedException and ExecutionException are caught; after either, onEffectMapLoaded
     * is not called.
     */
    public void observeEffectMap() {
        ListenableFuture<Map<Integer, a>> effectMapFuture = editorSession.s();
        effectMapFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<Integer, a> effectMap = effectMapFuture.get();
                    onEffectMapLoaded(effectMap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }, getMainExecutor());

    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy");
        // Cancelling with true allows a running request to be interrupted; a finished future is
        // left as it is.
        if (!sessionFuture.isDone()) {
            sessionFuture.cancel(true);
        }
        if (editorSession != null) {
            editorSession.close();
        }
        if (sessionManager != null) {
            sessionManager.onDestroy();
        }
        finish();
    }

    public void setupListeners() {
    }

    public void setupViews() {
    }

    public void onInitComplete() {
    }

    public void onPrepare() {
    }

    public void onEffectMapLoaded(Map<Integer, a> effectMap) {
    }

    public void bindCallbacks() {
    }

    /**
     * Redraws the fragment's slot images once the provider chooser has answered.
     */
    public void updateSelectionState() {
        // Uses editorFragment as found in onCreate or created by setupFragment; before either,
        // this throws NullPointerException.
        editorFragment.rebuildCandidateViews();
    }

}
