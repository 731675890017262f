/*
 * One long scenario whose steps build on the state left by earlier ones. The clock, the offload
 * feature and its binder, the setup flag, the providers and a launchable activity are all arranged
 * before the service is created. The main looper is advanced by fixed stretches of simulated time
 * between steps so that posted work and redraws run. step prints each line with a prefix, and save
 * writes PNGs that later steps do not read back.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import ambient.offload.service.DisplayOffloadSystemService;
import androidx.wear.watchface.control.ControlService.BitmapSurface;
import app.model.DataHub;
import app.model.TimeData;
import c.a0.g.l;
import com.google.android.clockwork.ambient.offload.IDisplayOffloadService;
import com.google.android.clockwork.ambient.offload.types.OffloadString;
import com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceConfigActivity;
import com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowServiceManager;
import standin.provider.CompanionHelperProvider;
import standin.provider.HealthDataProvider;
import standin.provider.WatchCalendarProvider;
import standin.provider.WeatherProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The program's start under Robolectric, as the system runs it: the application on a set-up watch
 * with the other apps' (empty) provider stand-ins, the watch-face service bound as a wallpaper, its
 * engine drawing into a bitmap surface, taps, ambient with the display offload, and the editor. Run
 * with the README's start command; it writes what the screen shows under target/start/ and prints a
 * line for each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h360dp-round")
public class Start {
    /**
     * Side of the square screen in pixels, matching the w360dp-h360dp qualifier; used for the
     * surface, its size change and the tap position.
     */
    private static final int SIZE = 360;

    @Test
    public void run() throws Exception {
        // Moves the simulated wall clock to the host's current time, so the face shows today's
        // time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Application application = RuntimeEnvironment.getApplication();
        step("application created: " + application.getClass().getName());
        // Declares the display offload feature and registers the offload service as the binder
        // named DisplayOffloadService. The ambient step later reads what was sent to it.
        shadowOf(application.getPackageManager()).setSystemFeature("com.google.clockwork.hardware.display_offload", true);
        DisplayOffloadSystemService offload = new DisplayOffloadSystemService();
        ShadowServiceManager.addBinderService("DisplayOffloadService", IDisplayOffloadService.class, offload);
        Settings.Secure.putInt(application.getContentResolver(), Settings.Secure.USER_SETUP_COMPLETE, 1);
        Robolectric.setupContentProvider(WeatherProvider.class, WeatherProvider.AUTHORITY);
        Robolectric.setupContentProvider(HealthDataProvider.class, HealthDataProvider.AUTHORITY);
        Robolectric.setupContentProvider(WatchCalendarProvider.class, WatchCalendarProvider.AUTHORITY);
        Robolectric.setupContentProvider(CompanionHelperProvider.class, CompanionHelperProvider.AUTHORITY);
        step("user setup complete; providers registered (empty): " + String.join(", ", WeatherProvider.AUTHORITY,
                HealthDataProvider.AUTHORITY, WatchCalendarProvider.AUTHORITY, CompanionHelperProvider.AUTHORITY));
        ComponentName reminders = new ComponentName("com.samsung.android.app.reminder", "com.samsung.android.app.reminder.Main");
        // Adds an activity with a MAIN/LAUNCHER filter, so a launch intent for that package can
        // resolve.
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(reminders);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(reminders, launcher);
        step("built-in apps declared: " + reminders.getPackageName());

        DigitalModularWatchFaceService service =
                Robolectric.buildService(DigitalModularWatchFaceService.class).create().get();
        // The engine is driven by hand in this order: create, surface created, surface changed to
        // 360x360 RGBA, then visible.
        l.WatchFaceEngine engine = (l.WatchFaceEngine) service.onCreateEngine();
        BitmapSurface surface = new BitmapSurface(SIZE, SIZE);
        engine.onCreate(surface);
        engine.onSurfaceCreated(surface);
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, SIZE, SIZE);
        engine.onVisibilityChanged(true);
        // Three simulated seconds let posted loads and the first frame run before the time model
        // and the slots are read.
        idle(3);
        TimeData time = (TimeData) DataHub.getInstance().getModel(app.model.ComplicationType.TIME);
        // Prints the 24-hour hour or the 12-hour one, according to the model's mode, each as two
        // digits.
        step(String.format("service bound, face drawn, time shown %02d:%02d", time.is24HourMode() ? time.getHour() : time.getHour12(), time.getMinute()));
        step("slots registered: " + engine.watchFace.complicationsManager.complications.keySet());
        save(surface.bitmap, "interactive.png");

        // The tap is sent at half the width and at 263/360 of the height, which is y 263 on this
        // screen.
        engine.onCommand("android.wallpaper.tap", SIZE / 2, 263 * SIZE / 360, 0, null, false);
        idle(1);
        // getNextStartedActivity returns and removes the next recorded start, so each step reports
        // only what its own tap launched, or "nothing".
        step("tap on the box launched: " + describe(shadowOf(application).getNextStartedActivity()));
        engine.tap(2, 60, 60);
        idle(1);
        step("tap on the top-left corner launched: " + describe(shadowOf(application).getNextStartedActivity()));

        // Entering ambient with the offload feature on; afterwards the loop lists the string
        // values found in what the service received.
        engine.onAmbientModeChanged(true, 0);
        idle(2);
        save(surface.bitmap, "ambient.png");
        StringBuilder labels = new StringBuilder();
        // Each OffloadString's values are joined with commas, and the groups are separated by
        // spaces.
        for (OffloadString s : offload.get("offload_string", OffloadString.class)) {
            labels.append(' ').append(String.join(",", s.values));
        }
        step("ambient: offload layout received " + offload.hasLayout() + ", bound to" + labels);
        // After leaving ambient, the printed flag is true when the service no longer holds a
        // layout.
        engine.onAmbientModeChanged(false, 0);
        idle(1);
        step("interactive again: offload layout cleared " + !offload.hasLayout());

        // An explicit intent to the config activity that carries the editor action.
        Intent editorRequest = new Intent("androidx.wear.watchface.editor.action.WATCH_FACE_EDITOR")
                .setClass(application, DigitalModularWatchFaceConfigActivity.class);
        DigitalModularWatchFaceConfigActivity editor =
                Robolectric.buildActivity(DigitalModularWatchFaceConfigActivity.class, editorRequest).setup().get();
        // Seven simulated seconds for the editor to load its session and pages before its window
        // is drawn.
        idle(7);
        View decor = editor.getWindow().getDecorView();
        // Sized from the decor view's laid-out width and height, which exist only after setup has
        // laid the window out.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        step("editor opened on the page \"" + editor.editorFragment.guideText.getText() + "\" with "
                + editor.editorSession.s().get().size() + " slots of the running face");
        save(screen, "editor.png");
    }

    /**
     * Null means no activity was started since the last check.
     */
    private static String describe(Intent intent) {
        return intent == null ? "nothing" : intent.toString();
    }

    /**
     * Advances the main looper by simulated time and runs every task due within it; no real time
     * passes.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void step(String line) {
        System.out.println("[start] " + line);
    }

    /**
     * Creates target/start under the working directory if it is missing. PNG is lossless, so the
     * quality value 100 has no effect.
     */
    private static void save(Bitmap bitmap, String name) throws IOException {
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        step("wrote target/start/" + name);
    }
}
