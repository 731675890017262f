/*
 * The customization screen for the modular digital face. It builds a live preview face in
 * customization mode and offers a color choice and two complication groups, four edge slots and
 * one box slot, as stylize candidates. When a slot's key is selected, it launches the complication
 * provider chooser. Static maps tie each numeric slot id to its property key, label, preview
 * rectangle and localized position text, and every flow goes through those ids. The chosen
 * provider is written into the face with onPropertyChanged and repeated in the slot's
 * screen-reader text. A flag, cleared 5 seconds later, blocks a second chooser launch within that
 * window.
 */
package com.samsung.android.watch.watchface.digitalmodular;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.watchface.AbstractWatchface;
import app.watchface.UpdateListener;
import app.complication.ComplicationIntents;
import app.complication.ComplicationUtil;
import watchface.digital.items.DigitalModularWatchFace;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.colors.names.ColorNames;
import app.colors.names.Logger;
import watchface.obtalia.EventObserver;
import watchface.obtalia.Event;
import watchface.obtalia.ObtaliaHost;
import app.obtalia.model.EffectCandidate;
import app.obtalia.model.StylizeCandidate;
import app.obtalia.ui.BaseObtaliaActivity;

import com.google.common.util.concurrent.ListenableFuture;
import com.samsung.android.watch.watchface.WatchfaceView;
import com.samsung.watchface.stylizer.stylize.EffectItem;
import com.samsung.watchface.stylizer.stylize.PrivCandidate;
import com.samsung.watchface.stylizer.stylize.PrivSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class DigitalModularWatchFaceConfigActivity extends BaseObtaliaActivity implements ObtaliaHost {
    /**
     * The ids are the numbers passed to editorSession.x. The keys serve as candidate names,
     * selection names and property keys on sessionManager, so the keys must stay unique for the
     * reverse lookup in onPrepare.
     */
    public static final Map<Integer, String> complicationIdToKey = new HashMap<>();
    public static final Map<Integer, String> complicationIdToLabel;
    /**
     * Bounds are in the 360x360 preview space. Each edge slot is a 160x160 corner square, leaving
     * a 40-pixel gap in the middle. The box slot is a 320x76 strip from (20,225) to (340,301).
     */
    public static final Map<Integer, Rect> complicationIdToRect;
    /**
     * The strings need a context, so this map is filled by loadComplicationPositions rather than
     * the static block. Being static, it is shared by every instance and rewritten on each setup.
     */
    public static final Map<Integer, String> complicationIdToPosition = new HashMap<>();

    static {
        complicationIdToKey.put(1001, "complication-box");
        complicationIdToKey.put(101, "complication-tl-edge");
        complicationIdToKey.put(102, "complication-tr-edge");
        complicationIdToKey.put(103, "complication-bl-edge");
        complicationIdToKey.put(104, "complication-br-edge");

        complicationIdToLabel = new HashMap<>();
        complicationIdToLabel.put(1001, "Box Complication");
        complicationIdToLabel.put(101, "Complication Top Left");
        complicationIdToLabel.put(102, "Complication Top Right");
        complicationIdToLabel.put(103, "Complication Bottom Left");
        complicationIdToLabel.put(104, "Complication Bottom Right");

        complicationIdToRect = new HashMap<>();
        complicationIdToRect.put(101, new Rect(0, 0, 160, 160));
        complicationIdToRect.put(102, new Rect(200, 0, 360, 160));
        complicationIdToRect.put(103, new Rect(0, 200, 160, 360));
        complicationIdToRect.put(104, new Rect(200, 200, 360, 360));
        complicationIdToRect.put(1001, new Rect(20, 225, 340, 301));

    }

    /**
     * The slot id whose provider is being chosen. It is 0 when the selected key matches no slot,
     * for example the "color" key.
     */
    public int complicationIdToUpdate = 0;
    // Set while the provider chooser is being launched; cleared again after 5 seconds.
    public boolean startActivityCalled = false;

    /**
     * Posted 5000 ms after a chooser launch to re-enable launches. Nothing else clears the flag,
     * not even completion of the chooser future.
     */
    public Runnable resetStartActivityRunnable = new Runnable() {
        @Override
        public void run() {
            startActivityCalled = false;
        }
    };

    /**
     * The reset is posted to the main looper's queue.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Must run before any screen-reader text is built, because onInitComplete and the chooser
     * callback read these entries.
     */
    public final void loadComplicationPositions() {
        complicationIdToPosition.put(1001, getString(R.string.comp_position_bottom));
        complicationIdToPosition.put(101, getString(R.string.comp_position_top_left));
        complicationIdToPosition.put(102, getString(R.string.comp_position_top_right));
        complicationIdToPosition.put(103, getString(R.string.comp_position_bottom_left));
        complicationIdToPosition.put(104, getString(R.string.comp_position_bottom_right));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug("DigitalModularWatchFaceConfigActivity", "onCreate: start");
        super.onCreate(savedInstanceState);
    }

    @Override
    public WatchfaceView getWatchfaceView() {
        return watchfaceView;
    }

    /**
     * Appends three candidates in order: color, the group of four edge slots, then the box slot.
     * Reading the initial color index relies on sessionManager existing already, which setupViews
     * provides.
     */
    @Override
    public void setupListeners() {
        super.setupListeners();
        loadComplicationPositions();

        ArrayList<EffectCandidate> colorCandidates = new ArrayList<>();
        Context context = getApplicationContext();
        // colors[i] is paired with otherColors[i] while one exists. With 3 colors and 2 others,
        // the list is color_1 ("all colors"), color_2 "A and X", color_3 "B and Y", color_4 "C".
        int[] colors = context.getResources().getIntArray(R.array.customization_colors);
        int[] otherColors = context.getResources().getIntArray(R.array.customization_color_others);
        String colorName = context.getString(R.string.all_colors);
        // color_1 is the leading "all colors" entry, which is why the loop numbers its candidates
        // from i + 2.
        PrivCandidate candidate = new PrivCandidate.Builder("color_1", colorName).build();
        colorCandidates.add(candidate);
        for (int i = 0; i < colors.length; i++) {
            int colorValue = colors[i];
            colorName = ColorNames.getColorName(colorValue, context);
            if (i < otherColors.length) {
                colorName += " " + context.getString(R.string.and) + " " + ColorNames.getColorName(otherColors[i], context);
            }
            candidate = new PrivCandidate.Builder("color_" + (i + 2), colorName).build();
            colorCandidates.add(candidate);
        }
        PrivSelection selection = new PrivSelection.Builder("color", getString(R.string.complication_color), colorCandidates).build();
        // The index counts positions in colorCandidates, so 0 selects the "all colors" entry.
        int sel = sessionManager.getIntProperty(0);
        selection.setSelectedIndex(sel);

        StylizeCandidate.Builder builder = new StylizeCandidate.Builder(selection);
        builder.withName("color");
        builder.withKey(getString(R.string.complication_color));
        builder.withPreviewEffect(new EffectItem(
                -1,
                EffectItem.EffectType.EFFECT_NONE,
                R.drawable.focus_dial_01
        ));
        builder.withLowEffect(new EffectItem(
                -1,
                EffectItem.EffectType.EFFECT_NONE,
                R.drawable.dummy
        ));
        builder.withHighEffect(new EffectItem(
                -1,
                EffectItem.EffectType.EFFECT_GETTING_DARKER,
                R.drawable.focus_dial_myphoto_edit_dim
        ));
        // Color is changed by scrolling; both complication candidates below change by touch.
        builder.withChangeSource(StylizeCandidate.CandidateChangeSource.CHANGE_CANDIDATE_BY_SCROLL);
        StylizeCandidate candidateColor = builder.build();

        candidates.add(candidateColor);

        // One candidate wraps all four edge selections. Each carries its own bounds from
        // complicationIdToRect, so a touch picks a slot by its rectangle.
        StylizeCandidate.Builder complicationEdgesBuilder = new StylizeCandidate.Builder(
                createComplicationSelection(101),
                createComplicationSelection(102),
                createComplicationSelection(103),
                createComplicationSelection(104)
        );
        complicationEdgesBuilder.withName("complications");
        complicationEdgesBuilder.withKey(getString(R.string.complication));
        complicationEdgesBuilder.withPreviewEffect(new EffectItem(
                -1,
                EffectItem.EffectType.EFFECT_NONE,
                R.drawable.focus_color_modular_digital_all
        ));
        complicationEdgesBuilder.withLowEffect(new EffectItem(
                -1,
                EffectItem.EffectType.EFFECT_NONE,
                R.drawable.watch_customize_modular_digital_all
        ));
        complicationEdgesBuilder.withHighEffect(new EffectItem(
                -1,
                EffectItem.EffectType.EFFECT_GETTING_DARKER,
                R.drawable.customize_edit_ic_settings_all
        ));
        complicationEdgesBuilder.withChangeSource(StylizeCandidate.CandidateChangeSource.CHANGE_CANDIDATE_BY_TOUCH);
        StylizeCandidate complicationEdges = complicationEdgesBuilder.build();

        candidates.add(complicationEdges);

        // The box slot is a separate candidate with a single selection, so it has its own focus
        // and edit drawables.
        StylizeCandidate.Builder complicationBoxBuilder = new StylizeCandidate.Builder(
                createComplicationSelection(1001)
        );
        complicationBoxBuilder.withName("complication-box");
        complicationBoxBuilder.withKey(getString(R.string.complication));
        complicationBoxBuilder.withPreviewEffect(new EffectItem(
                -1,
                EffectItem.EffectType.EFFECT_NONE,
                R.drawable.focus_color_modular_digital_center
        ));
        complicationBoxBuilder.withLowEffect(new EffectItem(
                -1,
                EffectItem.EffectType.EFFECT_NONE,
                R.drawable.watch_customize_modular_digital_center_all
        ));
        complicationBoxBuilder.withHighEffect(new EffectItem(
                -1,
                EffectItem.EffectType.EFFECT_GETTING_DARKER,
                R.drawable.watch_customize_modular_digital_center
        ));
        complicationBoxBuilder.withChangeSource(StylizeCandidate.CandidateChangeSource.CHANGE_CANDIDATE_BY_TOUCH);
        StylizeCandidate complicationBox = complicationBoxBuilder.build();

        candidates.add(complicationBox);
    }

    @Override
    public void setupFragment() {
        super.setupFragment();
    }

    @Override
    public void onInitComplete() {
        super.onInitComplete();
        editorFragment.setCandidateScreenReader(complicationIdToKey.get(101), complicationIdToPosition.get(101) + ", " + ComplicationUtil.getComplicationName(getApplicationContext(), sessionManager.getStringProperty(complicationIdToKey.get(101))));
        editorFragment.setCandidateScreenReader(complicationIdToKey.get(102), complicationIdToPosition.get(102) + ", " + ComplicationUtil.getComplicationName(getApplicationContext(), sessionManager.getStringProperty(complicationIdToKey.get(102))));
        editorFragment.setCandidateScreenReader(complicationIdToKey.get(103), complicationIdToPosition.get(103) + ", " + ComplicationUtil.getComplicationName(getApplicationContext(), sessionManager.getStringProperty(complicationIdToKey.get(103))));
        editorFragment.setCandidateScreenReader(complicationIdToKey.get(104), complicationIdToPosition.get(104) + ", " + ComplicationUtil.getComplicationName(getApplicationContext(), sessionManager.getStringProperty(complicationIdToKey.get(104))));
        editorFragment.setCandidateScreenReader(complicationIdToKey.get(1001), complicationIdToPosition.get(1001) + ", " + ComplicationUtil.getComplicationName(getApplicationContext(), sessionManager.getStringProperty(complicationIdToKey.get(1001))));
    }

    @Override
    public void onEffectMapLoaded(Map<Integer, c.a0.d.i.a> data) {
        Iterator<Map.Entry<Integer, c.a0.d.i.a>> iterator = data.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, c.a0.d.i.a> entry = iterator.next();
            Logger.info("DigitalModularWatchFaceConfigActivity", "key:" + entry.getKey() + " data:" + entry.getValue().toString());
            sessionManager.onResourceChanged(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Builds a selection holding one complication candidate for the slot. Its key, label and
     * bounds come from the static maps, and with only one candidate the selected index is always
     * 0.
     */
    public final PrivSelection createComplicationSelection(int id) {
        ArrayList<EffectCandidate> candidates = new ArrayList<>();
        PrivCandidate.Builder candidate = new PrivCandidate.Builder(complicationIdToKey.get(id), complicationIdToLabel.get(id));
        candidate.setComplication(true);
        candidate.setComplicationKey(complicationIdToKey.get(id));
        candidate.setIcon(R.drawable.dummy);
        candidates.add(candidate.build());
        PrivSelection.Builder sel = new PrivSelection.Builder(complicationIdToKey.get(id), complicationIdToLabel.get(id), candidates);
        sel.setBounds(complicationIdToRect.get(id));
        PrivSelection selection = sel.build();
        int sel2 = 0;
        selection.setSelectedIndex(sel2);
        return selection;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public AbstractWatchface getWatchface() {
        return sessionManager;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // The listener redraws the preview whenever the face reports it needs an update.
        sessionManager = new DigitalModularWatchFace(this.getApplicationContext(), DisplayMode.CUSTOMIZATION, new UpdateListener() {
            @Override
            public void onNeedsUpdate() {
                Logger.info("DigitalModularWatchFaceConfigActivity", "onNeedToUpdate");
                watchfaceView.invalidate();
            }
        });
        // onCreate runs before the face is attached to the view. setWatchface then passes the
        // view's size if layout has already happened.
        sessionManager.onCreate();
        sessionManager.setClipToCircle(true);
        watchfaceView.setWatchface(sessionManager);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();

        // Turns a selected slot key into a chooser launch. Events without unhandled content are
        // dropped, so a re-delivered event does not open the chooser twice.
        viewModel.getSelectedKey().observe(this, new EventObserver<String>() {
            @Override
            public void onChanged(Event<String> t) {
                if (t == null) {
                    return;
                }
                String s = t.getContentIfNotHandled();
                if (s == null) {
                    return;
                }

                Logger.debug("DigitalModularWatchFaceConfigActivity", "onChanged: s = [" + s + "]");
                // A reverse lookup from key to id: "complication-tr-edge" gives 102. Keys are
                // unique, so at most one entry matches, and a key with no match leaves 0 and ends
                // the handler.
                complicationIdToUpdate = 0;
                for (Map.Entry<Integer, String> entry : complicationIdToKey.entrySet()) {
                    if (entry.getValue().equals(s)) {
                        complicationIdToUpdate = entry.getKey();
                    }
                }
                if (complicationIdToUpdate == 0) {
                    return;
                }

                // A second slot selected within 5 seconds of a launch is ignored, not queued.
                if (startActivityCalled) {
                    Logger.info("DigitalModularWatchFaceConfigActivity", "startActivity already called!! ignored!!");
                    return;
                } else {
                    startActivityCalled = true;
                    mainHandler.postDelayed(resetStartActivityRunnable, 5000);
                }
                // The future yields the provider chosen for this slot. Its listener runs on the
                // main executor, and it refreshes the selection state before examining the result.
                final ListenableFuture<c.a0.g.f0.b_2> future = editorSession.x(complicationIdToUpdate);
                future.addListener(new Runnable() {
                    @Override
                    public void run() {
                        updateSelectionState();
                        c.a0.g.f0.b_2 chosenComplicationProvider;

                        try {
                            chosenComplicationProvider = future.get();
                            // A null result, for example when the chooser returned no provider,
                            // leaves the slot's property unchanged.
                            if (chosenComplicationProvider == null) {
                                Logger.info("DigitalModularWatchFaceConfigActivity", "chosenComplicationProvider is null!!");
                                return;
                            }
                            Logger.info("DigitalModularWatchFaceConfigActivity", "complicationId:" + chosenComplicationProvider.a());
                            if (chosenComplicationProvider.b() != null) {
                                Logger.info("DigitalModularWatchFaceConfigActivity", "providerInfo:" + chosenComplicationProvider.b().toString());
                            } else {
                                Logger.info("DigitalModularWatchFaceConfigActivity", "providerInfo is null!!");
                            }

                            Bundle extras = chosenComplicationProvider.c();

                            if (complicationIdToUpdate != 0) {
                                String key = complicationIdToKey.get(complicationIdToUpdate);
                                if (key == null) {
                                    Logger.error("DigitalModularWatchFaceConfigActivity", "onChanged: selection is null for complicationIdToUpdate = [" + complicationIdToUpdate + "]");
                                    return;
                                }

                                String selection;
                                selection = ComplicationIntents.getSelectedPrivateProvider(extras);
                                // Without a private provider in the extras, an edge slot is set to
                                // "none". The box slot instead keeps its current value and stops
                                // here.
                                if (selection == null) {
                                    if (complicationIdToUpdate == 1001) {
                                        Logger.error("DigitalModularWatchFaceConfigActivity", "onChanged: selected is null for complicationIdToUpdate = [" + complicationIdToUpdate + "]");
                                        return;
                                    } else {
                                        selection = "none";
                                    }
                                }

                                // Writing the property updates the face. The screen-reader text is
                                // then rebuilt from the same selection string.
                                sessionManager.onPropertyChanged(key, selection);

                                editorFragment.setCandidateScreenReader(key, complicationIdToPosition.get(complicationIdToUpdate) + ", " + ComplicationUtil.getComplicationName(getApplicationContext(), selection));

                            }
                        } catch (InterruptedException | ExecutionException e) {
                            // Interruption or a failed chooser future is only printed, and the
                            // slot's property stays unchanged.
                            e.printStackTrace();
                        }
                    }
                }, getMainExecutor());
            }
        });
    }
}
