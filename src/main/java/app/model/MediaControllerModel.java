/*
 * Tracks media playback state (title, status and type) published by a content provider, and passes
 * changes to listeners as ItemKey/DynamicValue pairs. onChangeNotifyStart registers a
 * ContentObserver and asks the provider for media info. Each observer callback runs updateStatus
 * on a fresh thread; it queries the provider and notifies only the fields that changed. Changes
 * that arrive while the model is not started set pendingUpdate, and onStart then pushes all three
 * values at once. Provider calls and commands go through ContentResolver.call on background
 * threads.
 */
package app.model;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.colors.names.Logger;
import app.watchface.StringResourceIds;

import java.util.concurrent.Executors;

public class MediaControllerModel extends DataModel {
    private static final String TAG = "ModelMediaController";
    /**
     * The provider is both queried for state and sent actions and commands through this URI; the
     * observer also watches it.
     */
    public static final Uri MEDIA_CONTROLLER_URI = Uri.parse("content://com.samsung.android.watch.watchface.companionhelper.stylizertutorial.provider/media_controller");
    /**
     * Set by updateStatus whenever a field changes while the model is not started. onStart clears
     * it and resends all three fields.
     */
    public boolean pendingUpdate = false;
    /**
     * Makes registerObserver and unregisterObserver idempotent, so the provider listener is added
     * and removed at most once per cycle.
     */
    public boolean listening = false;
    public String title = "";
    /**
     * getContentDescription treats 3 as playing and 2 as paused. updateStatus writes -1 when the
     * query yields no row.
     */
    public int status = 0;
    /**
     * 2 is both the default and the value for which updateStatus skips reading a title.
     */
    public int type = 2;

    public MediaControllerModel(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.c(TAG, "create");
    }

    @Override
    public void onListenerAdded(ItemType type) {

    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        Logger.c(TAG, "destroy");
        super.onDestroy();
    }

    @Override
    public void onChangeNotifyStop() {
        unregisterObserver();
    }

    @Override
    public void onChangeNotifyStart() {
        Logger.c(TAG, "onChangeNotifyRequired");
        registerObserver();
    }

    @Override
    public void onListenerRemoved(ItemType type) {

    }

    @Override
    public void onStart() {
        // All three values are sent, not only the ones that changed, because pendingUpdate does
        // not record which fields changed.
        if (this.pendingUpdate) {
            this.pendingUpdate = false;
            this.notifyListeners(new ItemKey(ItemType.MEDIACONTROLLER_TITLE), new DynamicValue(getTitle()), false);
            this.notifyListeners(new ItemKey(ItemType.MEDIACONTROLLER_STATUS), new DynamicValue(getStatus()), false);
            this.notifyListeners(new ItemKey(ItemType.MEDIACONTROLLER_TYPE), new DynamicValue(getType()), false);
        }
    }

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public static Uri getContentUri() {
        return MEDIA_CONTROLLER_URI;
    }

    // Title with playback state when a title is known, otherwise the complication name
    public String getContentDescription() {
        // The complication name is the fallback when no title is known. Any other status value
        // adds no suffix, for example "Song" with status 1 stays "Song".
        String description = this.context.getString(StringResourceIds.compl_name_media_controller);
        if (this.title != null && !this.title.isEmpty()) {
            description = this.title;
            if (this.status == 3) {
                description = description + ", Playing";
            } else if (this.status == 2) {
                description = description + ", Paused";
            }
        }
        return description;
    }

    public static void onContentChanged(MediaControllerModel model) {
        model.updateStatus();
    }

    public final void registerObserver() {
        if (!this.listening) {
            // Registration waits until notifying is on. The flag is set before the asynchronous
            // provider calls, so a second call cannot register twice.
            if (this.isNotifying()) {
                Logger.c(TAG, "registerReceiver");
                this.listening = true;
                this.callProvider("addListenerToMediaPlay", this.context.getPackageName());
                this.context.getContentResolver().registerContentObserver(MEDIA_CONTROLLER_URI, false, this.observer);
                // Asks the provider to publish current info. The resulting change reaches the
                // observer and so triggers updateStatus.
                this.requestMediaInfo();
            }
        }
    }

    public final void unregisterObserver() {
        try {
            if (!this.listening) {
                return;
            }

            Logger.c(TAG, "unregisterReceiver");
            this.listening = false;
            // The flag is cleared before the provider call and observer removal, so an exception
            // there still leaves the model marked as not listening.
            this.callProvider("removeListenerToMediaPlay", this.context.getPackageName());
            this.context.getContentResolver().unregisterContentObserver(this.observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestMediaInfo() {
        this.callProvider("requestMediaInfo", null);
    }

    public final void updateStatus() {
        // These defaults stand when the cursor is null or empty: status -1, type 2 and an empty
        // title.
        int status = -1;
        int type = 2;
        Logger.c(TAG, "updateStatus# query to content resolver");
        String title = "";
        Cursor c = this.context.getContentResolver().query(MEDIA_CONTROLLER_URI, null, null, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    type = c.getInt(c.getColumnIndex("type"));
                    status = c.getInt(c.getColumnIndex("status"));
                    // When type is 2, title stays "", so a previously shown title is replaced by
                    // the empty one.
                    if (type != 2) {
                        title = c.getString(c.getColumnIndex("title"));
                    }
                }
            } catch (Throwable e) {
                // Any failure while reading is rethrown after the cursor is closed, and a close
                // failure is attached as suppressed. On success the cursor is closed below
                // instead.
                try {
                    throw e;
                } finally {
                    if (c != null) {
                        try {
                            c.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                    }

                }
            }
        }

        if (c != null) {
            c.close();
        }

        Logger.c(TAG, "updateStatus# result status: " + status + " type: " + type);
        Logger.e(TAG, " title: " + title);
        ItemKey numberItem;
        DynamicValue value;
        // Each field is compared on its own, so only changed values are notified. For example, a
        // new title with the same status and type sends just MEDIACONTROLLER_TITLE.
        if (type != this.type) {
            this.type = type;
            if (this.isStarted()) {
                numberItem = new ItemKey(ItemType.MEDIACONTROLLER_TYPE);
                value = new DynamicValue(this.getType());
                this.notifyListeners(numberItem, value, false);
            } else {
                this.pendingUpdate = true;
            }
        }

        if (status != this.status) {
            this.status = status;
            if (this.isStarted()) {
                numberItem = new ItemKey(ItemType.MEDIACONTROLLER_STATUS);
                value = new DynamicValue(this.getStatus());
                this.notifyListeners(numberItem, value, false);
            } else {
                this.pendingUpdate = true;
            }
        }

        // A null title from the cursor keeps the stored title instead of clearing it.
        if (title != null && !title.equals(this.title)) {
            this.title = title;
            if (this.isStarted()) {
                numberItem = new ItemKey(ItemType.MEDIACONTROLLER_TITLE);
                value = new DynamicValue(this.getTitle());
                this.notifyListeners(numberItem, value, false);
            } else {
                this.pendingUpdate = true;
            }
        }
    }

    /**
     * Each call gets its own new single-thread executor, so the provider call runs off the
     * caller's thread, and calls are not ordered against each other.
     */
    public void callProvider(final String action, final String data) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                MediaControllerModel.this.context.getContentResolver().call(MediaControllerModel.getContentUri(), action, data, (Bundle) null);
            }
        });
    }

    public void sendCommand(final String command) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                MediaControllerModel.this.context.getContentResolver().call(MediaControllerModel.getContentUri(), command, (String) null, (Bundle) null);
            }
        });
    }

    /**
     * Callbacks are delivered on the main looper. The query in updateStatus is handed to a new
     * thread so it does not run there.
     */
    public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    MediaControllerModel.onContentChanged(MediaControllerModel.this);
                }
            });
        }
    };
}
