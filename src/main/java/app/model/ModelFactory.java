/*
 * Maps each complication type to the data model that serves it, and owns both ends of that model's
 * life: createModel builds the model and runs its onCreate, and destroyModel runs its onDestroy.
 * Live types and their PREVIEW_ counterparts map to separate classes. Each call builds a new
 * instance, so a preview never shares a model with the live complication. Callers hold the
 * returned model between the two calls, and the factory keeps no state of its own.
 */
package app.model;

import android.content.Context;

import com.samsung.android.watch.watchface.data.ModelHealth;

import app.colors.names.Logger;

public class ModelFactory {

  /**
   * Returns a model that has already run onCreate, so a model that publishes there does so before
   * the caller holds it. A type with no case returns null.
   */
  public static DataModel createModel(ComplicationType type, Context context, String logName) {
    Logger.info("ModelFactory", "type[" + type + "] name[" + logName + "]");
    // Stays null when no case matches, which lets the null check below skip onCreate and makes the
    // method return null.
    DataModel model = null;
    // Each case builds a fresh instance from the same context and logName, so two calls with one
    // type give two independent models. TACHYMETER builds ModelStopwatch while STOPWATCH builds
    // StopwatchProvider, and PREVIEW_NOTIFICATION gets BlankPreviewModel.
    switch (type) {
      case BATTERY:
        model = new BatteryController(context, logName);
        break;
      case REMINDERS:
        model = new ModelReminders(context, logName);
        break;
      case TIME:
        model = new TimeData(context, logName);
        break;
      case HEALTH:
        model = new ModelHealth(context, logName);
        break;
      case WEATHER:
        model = new WeatherModel(context, logName);
        break;
      case MONOGRAM:
        model = new MonogramModel(context, logName);
        break;
      case TIMER:
        model = new TimerModel(context, logName);
        break;
      case DAYCOUNT:
        model = new ModelDayCounter(context, logName);
        break;
      case MOONPHASE:
        model = new MoonphaseModel(context, logName);
        break;
      case STOPWATCH:
        model = new StopwatchProvider(context, logName);
        break;
      case MEDIACONTROLLER:
        model = new MediaControllerModel(context, logName);
        break;
      case PREVIEW_TIME:
        model = new PreviewTime(context, logName);
        break;
      case PREVIEW_BATTERY:
        model = new BatteryPreviewModel(context, logName);
        break;
      case PREVIEW_HEALTH:
        model = new HealthPreviewModel(context, logName);
        break;
      case PREVIEW_DAYCOUNT:
        model = new DayCounterPreviewModel(context, logName);
        break;
      case PREVIEW_WEATHER:
        model = new PreviewWeatherData(context, logName);
        break;
      case PREVIEW_MOONPHASE:
        model = new MoonphasePreviewModel(context, logName);
        break;
      case PREVIEW_MONOGRAM:
        model = new MonogramPreviewModel(context, logName);
        break;
      case PREVIEW_REMINDERS:
        model = new ReminderPreviewModel(context, logName);
        break;
      case PREVIEW_STOPWATCH:
        model = new StopwatchPreviewModel(context, logName);
        break;
      case PREVIEW_TIMER:
        model = new PreviewTimer(context, logName);
        break;
      case PREVIEW_NOTIFICATION:
        model = new BlankPreviewModel(context, logName);
        break;
      case PREVIEW_CALENDAR:
        model = new CalendarPreviewModel(context, logName);
        break;
      case CALENDAR:
        model = new ModelCalendar(context, logName);
        break;
      case TACHYMETER:
        model = new ModelStopwatch(context, logName);
        break;
      case SENSOR:
        model = new SensorModel(context, logName);
        break;
      case PREVIEW_ALTIMETER:
        model = new PressurePreviewModel(context, logName);
        break;
      case PREVIEW_SENSOR:
        model = new SensorPreviewModel(context, logName);
        break;
      case ALTIMETER:
        model = new ModelAltimeter(context, logName);
        break;
      case NOTIFICATION:
        model = new NotificationModel(context, logName);
        break;
      case PREVIEW_ALARM:
        model = new AlarmPreviewModel(context, logName);
        break;
      case ALARM:
        model = new AlarmData(context, logName);
        break;
      case WORLDCLOCK:
        model = new WorldClockModel(context, logName);
        break;
      case DEVICE:
        model = new DeviceModel(context, logName);
        break;
      case LANGUAGE:
        model = new ModelLanguage(context, logName);
        break;
      // Types with no case fall through here and leave model null.
      default:
        break;

    }
    // onCreate runs before the caller can attach any listener; StopwatchProvider, for one, tries
    // to register its content observer at this point.
    if (model != null) {
      model.onCreate();
    }
    return model;
  }

  /**
   * Only runs the model's onDestroy, and the type serves the log line alone. The model must be
   * non-null, since its name is read for the log before onDestroy.
   */
  public static void destroyModel(ComplicationType type, DataModel model) {
    Logger.info("ModelFactory", "destroyModel: type[" + type + "] name[" + model.getName() + "]");
    model.onDestroy();
  }
}
