/*
 * Serves a watch-face companion app over a bound Messenger. ConfigHandler takes code 10 requests,
 * remembers the sender's replyTo as companionMessenger, passes the Bundle to handleRequest and
 * sends any non-null result back with code 11; code 20 clears companionMessenger. handleRequest
 * dispatches on the msgId string to build editable, resource, screenshot, save and cancel
 * responses, each stamped with values from the RenderParams given to setInfo, so setInfo must run
 * before the first request. readFileOrAsset prefers the private files directory over bundled
 * assets, so a result XML saved by writeFile shadows the packaged copy on later reads.
 */
package app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.watchface.AbstractWatchface;
import app.watchface.RenderParams;
import app.resultxml.SimpleResultXmlData;
import app.resultxml.XmlText;
import app.colors.names.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.DeflaterOutputStream;

public class WatchfaceConfigService extends Service {

  public static String TAG = "WatchfaceConfigListenerService";
  public RenderParams info;

  public static String getTag() {
    return TAG;
  }

  public class ConfigHandler extends Handler {
    public ConfigHandler() {
      super();
    }

    @Override
    public void handleMessage(Message msg) {
      switch(msg.what) {
        case 10: // request from the companion app
          Logger.info(WatchfaceConfigService.getTag(), "IPCMessengerConstants.COMPANION_MESSAGE");
          // Kept until a code 20 message arrives; a null result from handleRequest, as for unknown
          // msgIds or read failures, sends no reply.
          companionMessenger = msg.replyTo;
          Bundle data = msg.getData();
          Bundle respData = handleRequest(data);
          if (respData != null) {
            Message resp = Message.obtain(null, 11);
            resp.setData(respData);
            try {
              msg.replyTo.send(resp);
            }
            catch (RemoteException e) {
              e.printStackTrace();
            }
          }
          break;

        case 20: // companion app disconnected
          Logger.info(WatchfaceConfigService.getTag(), "IPCMessengerConstants.COMPANION_MESSAGE_DISCONNECTED");
          companionMessenger = null;
          break;

        default:
          super.handleMessage(msg);
          break;
      }
    }

  } // ConfigHandler

  final public Messenger messenger = new Messenger(new ConfigHandler());
  public Messenger companionMessenger;


  @Override
  public IBinder onBind(Intent intent) {
    Logger.info(TAG, "onBind()");
    return messenger.getBinder();
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Logger.info(TAG, "onDestroy()");
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);
    Logger.info(WatchfaceConfigService.TAG, "onStartCommand()");
    // Requests can also arrive as start intent extras; on this path the response Bundle is
    // discarded because there is no replyTo to answer.
    Bundle extras = intent.getExtras();
    if(extras != null)
    {
      handleRequest(extras);
    }

    // START_NOT_STICKY means the system does not recreate the service after killing it unless new
    // start intents are pending.
    return Service.START_NOT_STICKY;
  }

  public static byte[] deflate(String s){
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      // DeflaterOutputStream with a default Deflater writes zlib-format data; close() finishes the
      // stream and flushes the remaining compressed bytes into out, so toByteArray must come after
      // it. Either exception makes the method return null.
      OutputStream os = new DeflaterOutputStream(out);
      os.write(s.getBytes("UTF-8"));
      os.close();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      return null;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
    return out.toByteArray();
  }

  public Bundle handleRequest(Bundle data) {
    final String msgId = data.getString("msgId");
    Logger.info(WatchfaceConfigService.TAG, "msgId:"+msgId);
    if(msgId.equals("watchface_editable_request")) {
      Bundle bundle = new Bundle();
      bundle.putString("msgId", "watchface_editable_response");
      bundle.putString("packageName", info.getSummary());
      bundle.putString("className", info.getTag());
      bundle.putInt("result", 1);
      bundle.putBoolean("isEditable", true);
      return bundle;
    } else if(msgId.equals("watchface_resource_edit_request")) {
      try {
        Bundle bundle = new Bundle();
        bundle.putString("msgId", "watchface_resource_edit_response");
        bundle.putString("packageName", info.getSummary());
        bundle.putString("className", info.getTag());
        bundle.putInt("result", 1);
        // Bundle.getInt returns 0 for a missing key. Trace: companion 3 and wear 5 from
        // resource_version.txt add resourceZip as className plus ".zip" and report 5; companion 5
        // and wear 5, or a newer companion, omit resourceZip and echo the companion's number.
        int companionResourceVersion = data.getInt("resourceVersion");
        int wearResourceVersion = Integer.parseInt(readFileOrAsset("resource_version.txt"));
        Logger.debug(WatchfaceConfigService.TAG, "companionVersion[" + companionResourceVersion + "] wearVersion[" + wearResourceVersion + "]");
        if (wearResourceVersion > companionResourceVersion) {
          bundle.putString("resourceZip", info.getTag() + ".zip");
          bundle.putInt("resourceVersion", wearResourceVersion);
        } else {
          bundle.putInt("resourceVersion", companionResourceVersion);
        }
        // The setting XML named by info.getTitle() travels deflated as bytes, while the result XML
        // named by info.getSubtitle() travels as plain text, taken from the files directory once a
        // saved copy exists there.
        bundle.putByteArray("settingXml", deflate(readFileOrAsset(info.getTitle())));
        bundle.putString("resultXml", readFileOrAsset(info.getSubtitle()));
        return bundle;
      } catch (IOException e) {
        e.printStackTrace();
        return null;
      }
    } else if(msgId.equals("watchface_screenshot_request")) {
      final String resultXmlBuffer = data.getString("resultXml");
      Logger.debug(WatchfaceConfigService.TAG, "resultXmlBuffer[" + resultXmlBuffer + "]");
      // A screenshot request only feeds the companion's result XML to the headless watch face;
      // when no headless instance exists the response carries result 0 with reason 1 instead of
      // result 1.
      final AbstractWatchface watchface = AbstractWatchface.getAndroidXHeadlessInstance();
      if (watchface != null) {
        watchface.setData(new XmlText(resultXmlBuffer), true);
        Bundle bundle = new Bundle();
        bundle.putString("msgId", "watchface_screenshot_response");
        bundle.putString("packageName", info.getSummary());
        bundle.putString("className", info.getTag());
        bundle.putInt("result", 1);
        return bundle;
      } else {
        Logger.info(WatchfaceConfigService.TAG, "androidXHeadlessWatchface is null!!");
        Bundle bundle = new Bundle();
        bundle.putString("msgId", "watchface_screenshot_response");
        bundle.putString("packageName", info.getSummary());
        bundle.putString("className", info.getTag());
        bundle.putInt("result", 0);
        bundle.putInt("reason", 1);
        return bundle;
      }
    } else if(msgId.equals("watchface_modify_saved_request")) {
      final String resultXmlBuffer = data.getString("resultXml");
      Logger.debug(WatchfaceConfigService.TAG, "resultXmlBuffer[" + resultXmlBuffer + "]");
      final AbstractWatchface watchface = AbstractWatchface.getAndroidXHeadlessInstance();
      if (watchface != null) {
        // Unlike the screenshot path, setData is called here without the extra boolean argument.
        watchface.setData(new XmlText(resultXmlBuffer));
      } else {
        Logger.info(WatchfaceConfigService.TAG, "androidXHeadlessWatchface is null!!");
      }

      // XML 저장
      writeFile(this.info.getSubtitle(), resultXmlBuffer.getBytes());
      // The edited XML has already been written under info.getSubtitle() when the reload broadcast
      // goes out, and later readFileOrAsset calls pick it up; the save happens even when no
      // headless instance exists.
      SimpleResultXmlData.sendReloadBroadcast(this);

      Bundle bundle = new Bundle();
      bundle.putString("msgId", "watchface_modify_saved_response");
      bundle.putString("packageName", this.info.getSummary());
      bundle.putString("className", this.info.getTag());
      bundle.putInt("result", 1);
      return bundle;
    } else if(msgId.equals("watchface_modify_canceled_request")) {
      Bundle bundle = new Bundle();
      bundle.putString("msgId", "watchface_modify_canceled_response");
      bundle.putString("packageName", this.info.getSummary());
      bundle.putString("className", this.info.getTag());
      bundle.putInt("result", 1);
      return bundle;
    }
    else {
      // Unknown msgIds fall through to the null return, so ConfigHandler sends no reply.
      Logger.info(WatchfaceConfigService.TAG, "unhandled message: " + msgId);
    }
    return null;
  }

  public final String readFileOrAsset(String fileName) throws IOException {
    InputStream in = null;
    try {
      // Only FileNotFoundException triggers the asset fallback; an asset that is also missing
      // throws IOException to the caller.
      File file = new File(getFilesDir(), fileName);
      in = new FileInputStream(file);
      Logger.debug(TAG, "files dir: " + fileName);
    } catch (FileNotFoundException e) {
      in = getAssets().open(fileName);
      Logger.debug(TAG, "assets dir: " + fileName);
    }
    // The buffer is sized from available() and filled by a single read, then decoded with the
    // platform default charset.
    int size = in.available();
    byte[] buffer = new byte[size];
    in.read(buffer);
    in.close();
    return new String(buffer);
  }

  public final void writeFile(String fileName, byte[] contents) {
    FileOutputStream out = null;
    try {
      // MODE_PRIVATE replaces any existing file of that name in the app's files directory; errors
      // are printed, not rethrown, so callers cannot tell whether the save succeeded.
      out = openFileOutput(fileName, Context.MODE_PRIVATE);
      out.write(contents);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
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

  public void setInfo(RenderParams info) {
    this.info = info;
  }
}
