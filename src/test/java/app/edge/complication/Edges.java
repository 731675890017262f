package app.edge.complication;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.complication2.ComplicationType;
import app.complication2.ScreenCorner;
import app.model.Models;
import app.span.layout.Node2;
import app.span.layout.Paragraph;
import app.span.layout.TextNode;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.widget.WatchElement;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import standin.provider.CompanionHelperProvider;
import standin.provider.HealthDataProvider;
import standin.provider.WatchCalendarProvider;
import standin.provider.WeatherProvider;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the edge manager created and driven the way DigitalModularWatchFace does it. */
public final class Edges {
    /**
     * Holds one "added <corner>" or "removed <corner>" entry per listener callback, in call order.
     */
    public final List<String> events = new ArrayList<>();
    public EdgeComplicationManager manager;
    public final CompanionHelperProvider companion =
            Robolectric.setupContentProvider(CompanionHelperProvider.class, CompanionHelperProvider.AUTHORITY);
    public final WeatherProvider weather = Robolectric.setupContentProvider(WeatherProvider.class, WeatherProvider.AUTHORITY);
    public final HealthDataProvider health = Robolectric.setupContentProvider(HealthDataProvider.class, HealthDataProvider.AUTHORITY);
    public final WatchCalendarProvider calendar =
            Robolectric.setupContentProvider(WatchCalendarProvider.class, WatchCalendarProvider.AUTHORITY);

    /**
     * Installs the reminder app's main launcher activity so that intents aimed at it resolve.
     */
    public Edges() {
        install(new ComponentName("com.samsung.android.app.reminder", "com.samsung.android.app.reminder.Main"),
                Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
    }

    /** Creates the manager with one candidate id per corner (tl, tr, bl, br), styled and started. */
    public Edges start(String... candidates) {
        Context context = Models.context();
        // Resets the shared DataHub before the manager is built, so every start call begins with a
        // new hub.
        Models.freshHub();
        manager = new EdgeComplicationManager(context, DisplayMode.NORMAL, new EdgeComplicationManager.ItemListener() {
            @Override
            public void onItemAdded(ScreenCorner pos, WatchElement item) {
                events.add("added " + pos);
            }

            @Override
            public void onItemRemoved(ScreenCorner pos, WatchElement item) {
                events.add("removed " + pos);
            }
        });
        // Candidates map to corners in ScreenCorner.values() order. Passing more candidates than
        // there are corners indexes past that array.
        for (int i = 0; i < candidates.length; i++) {
            manager.setContent(ScreenCorner.values()[i], EdgeComplicationManager.resolveContentType(candidates[i]));
        }
        // Styles all four corners with the same fixed values, whatever the number of candidates.
        for (int i = 0; i < 4; i++) {
            manager.setItemStyle(ScreenCorner.values()[i], 0, -1711276033, -14277082, -1711276033);
        }
        // The manager is started only after content and style are set for every corner.
        manager.start();
        return this;
    }

    /** Installs an activity that answers the action (and category, if given). */
    public static void install(ComponentName activity, String action, String... categories) {
        // addActivityIfNotPresent keeps repeated installs, such as one per Edges instance, from
        // adding the activity twice, while the filter is added on every call.
        ShadowPackageManager packages = shadowOf(Models.context().getPackageManager());
        packages.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(action);
        for (String category : categories) {
            filter.addCategory(category);
        }
        packages.addIntentFilterForActivity(activity, filter);
    }

    public EdgeComplicationCurvedItem item(ScreenCorner corner) {
        // Items are indexed by the corner's index(), not by its ordinal.
        return manager.getItems()[corner.index()];
    }

    public void set(ScreenCorner corner, String candidate) {
        manager.setContent(corner, EdgeComplicationManager.resolveContentType(candidate));
    }

    /**
     * Concatenates only the TextNode texts in node order and skips other node kinds. A null
     * paragraph gives the empty string.
     */
    public static String text(Paragraph paragraph) {
        StringBuilder text = new StringBuilder();
        if (paragraph != null) {
            for (Node2 node : paragraph.nodes) {
                if (node instanceof TextNode) {
                    text.append(((TextNode) node).text);
                }
            }
        }
        return text.toString();
    }

    /** The text a curved-text corner shows. */
    public String text(ScreenCorner corner) {
        // Throws ClassCastException when the corner does not hold a curved-text item.
        return text(((EdgeComplicationCurvedTextItem) item(corner)).textWidget.getText());
    }

    public static ComplicationType type(String candidate) {
        return EdgeComplicationManager.resolveContentType(candidate);
    }
}
