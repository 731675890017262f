/*
 * Exposes a bound service that answers backup and restore requests over a Messenger. onBind hands
 * out the binder of a Messenger whose handler routes each incoming message by its what code to the
 * subclass's onGetData or onPutData. Get requests are answered by sending the subclass's Message
 * back through the sender's replyTo, while put requests produce no reply. readFile and writeFile
 * give subclasses byte-level access to files in the app's private files directory.
 */
package app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.colors.names.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BackupRestoreService extends Service {

    public static String TAG = "WatchfaceBackupAndRestoreService";
    public abstract Message onGetData(Bundle data);
    public abstract Message onPutData(Bundle data);

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onCreate() {
        Logger.info(TAG, "onCreate()");
    }


    @Override
    public void onDestroy() {
    }

    /**
     * Runs on the looper of the thread that constructs the service, because the no-argument
     * Handler constructor binds to the current thread's looper.
     */
    public class BackupHandler extends Handler {
        public BackupHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 0: // get data request, answered through replyTo
                    Logger.info(BackupRestoreService.getTag(), "IPCMessengerConstants.MSG_GET_DATA");
                    Message resp = onGetData(msg.getData());
                    try {
                        // Code 0 expects the sender to set replyTo; the subclass's result is
                        // forwarded as is, and a failed send is only printed.
                        msg.replyTo.send(resp);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2: // put data request, no reply
                    // The Message returned by onPutData is discarded.
                    onPutData(msg.getData());
                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }


    public final Messenger messenger = new Messenger(new BackupHandler());


    @Override
    public IBinder onBind(Intent intent) {
        Logger.info(TAG, "onBind()");
        return messenger.getBinder();
    }

    public String readFile(String fileName) {
        String contents = "";
        try {
            File file = new File(getFilesDir() + File.separator + fileName);
            if (file.exists()) {
                InputStream in = new FileInputStream(file);
                try {
                    // The buffer is sized from available() and filled by one read call, and the
                    // bytes are decoded with the platform default charset; a missing file or an
                    // I/O error yields the empty string.
                    int size = in.available();
                    byte[] buffer = new byte[size];
                    in.read(buffer);
                    contents = new String(buffer);
                } finally {
                    in.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contents;
    }

    public final void writeFile(String fileName, byte[] contents) {
        FileOutputStream out = null;
        try {
            File file = new File(getFilesDir() + File.separator + fileName);
            // FileOutputStream truncates an existing file, so the new contents replace whatever
            // was stored; errors are printed and not rethrown.
            if (!file.exists()) {
                file.createNewFile();
            }
            out = new FileOutputStream(file);
            out.write(contents);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
