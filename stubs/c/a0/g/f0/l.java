package c.a0.g.f0;

import android.app.Activity;
import android.content.Intent;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.IntFunction;

import c.a0.g.d_2;
import c.a0.g.f_2;

/**
 * Stand-in for the watch-face editor library's ListenableEditorSession (obfuscated as
 * c.a0.g.f0.l): the editor's link to the running watch face. It serves the face's complication
 * slots and the data each shows now (their preview data), opens the provider chooser for a slot,
 * and records whether it closed with commit (the face learns the choices through the result XML).
 */
public class l {

    /**
     * The provider chooser: given a slot id, the provider the user picks there, or null when the
     * user leaves the chooser without picking. A run or a test sets it, as the user would pick.
     */
    public static IntFunction<b_2> chooser;

    public final f_2 complications;
    public boolean commitChangesOnClose = true;
    public boolean closed;
    public boolean committed;

    public l(f_2 complications) {
        this.complications = complications;
    }

    /**
     * createOnWatchEditingSession: a session on the watch face that is running now (none running
     * gives a session without slots).
     */
    public static ListenableFuture<l> t(Activity activity, Intent editorRequest) {
        c.a0.g.v face = c.a0.g.l.runningWatchFace;
        return Futures.immediateFuture(new l(face == null ? null : face.complicationsManager));
    }

    /** setCommitChangesOnClose */
    public void o(boolean commit) {
        commitChangesOnClose = commit;
    }

    /** getComplicationPreviewData: each slot's data as it shows now, empty data where it has none. */
    public ListenableFuture<Map<Integer, c.a0.d.i.a>> s() {
        Map<Integer, c.a0.d.i.a> previewData = new LinkedHashMap<>();
        if (complications != null) {
            for (d_2 complication : complications.complications.values()) {
                c.a0.d.i.a data = complication.renderer.g();
                previewData.put(complication.id, data == null ? new c.a0.d.i.f_2() : data);
            }
        }
        return Futures.immediateFuture(previewData);
    }

    /** openComplicationProviderChooser: answers with the provider picked for the slot, or null. */
    public ListenableFuture<b_2> x(int complicationId) {
        return Futures.immediateFuture(chooser == null ? null : chooser.apply(complicationId));
    }

    /** Ends the session, recording whether it closed with commit. */
    public void close() {
        closed = true;
        committed = commitChangesOnClose;
    }
}
