/*
 * Static helpers for weather displays: tinting icons white, choosing hourly forecasts from a start
 * time, measuring styled text at a fixed size, formatting times with ICU, and mapping forecast
 * codes to icon asset paths. No state is kept, and formatters and paints are built fresh on each
 * call.
 */
package app.weather.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import app.colors.names.Logger;
import app.model.WeatherModel;
import app.span.layout.Paragraph;
import app.span.layout.StyledPaint;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeatherUtils {
    /**
     * Makes a mutable ARGB_8888 copy and draws it onto itself through a white SRC_IN filter, which
     * keeps each pixel's alpha and replaces its color with white; the input bitmap is left
     * unchanged.
     */
    public static Bitmap toWhiteSilhouette(Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(copy).drawBitmap(copy, 0.0f, 0.0f, paint);
        return copy;
    }

    /**
     * forecasts must be non-null. In the fallback branch, count must not exceed forecasts.size(),
     * or subList throws IndexOutOfBoundsException.
     */
    public static List<WeatherModel.HourlyForecast> getRequiredHourlyForecasts(int count,
            List<WeatherModel.HourlyForecast> forecasts, long startMs, boolean forceHourAhead) {
        List<WeatherModel.HourlyForecast> result = new ArrayList<>();
        if (forceHourAhead) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startMs);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Snaps to the top of the hour minus 1 ms so that the forecast stamped exactly at that
            // hour passes the strict > test below; 10:25, for example, becomes 09:59:59.999 and
            // the 10:00 entry is kept.
            startMs = calendar.getTimeInMillis() - 1;
        }
        Logger.debug("DigitalModularUtil", "get forecasts from timestamp:" + startMs);
        // If the list reaches far enough, pick the forecasts after the start time; otherwise take the last ones.
        if (forecasts.size() <= 0 || forecasts.get(forecasts.size() - 1).timestamp >= 3600000L * count + startMs) {
            int added = 0;
            for (WeatherModel.HourlyForecast forecast : forecasts) {
                Logger.debug("DigitalModularUtil", "getRequiredHourlyForecasts: forecast timestamp = [" + forecast.timestamp + "]");
                // Entries are taken in list order, so the result is the first count forecasts
                // after startMs only if the list is sorted by time.
                if (forecast.timestamp > startMs) {
                    added += 1;
                    result.add(forecast);
                    Logger.debug("DigitalModularUtil", "Added => forecast : [" + forecast.toString() + "]");
                }
                if (added == count) break;
            }
            return result;
        }
        // Copied into a new list so the result is not a view backed by forecasts.
        return new ArrayList<>(forecasts.subList(forecasts.size() - count, forecasts.size()));
    }

    public static int measureTextWidth(Paragraph text) {
        // Measures with an anti-aliased paint at text size 20 in the default typeface; measure
        // runs before the layout bounds are read.
        StyledPaint paint = new StyledPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, android.graphics.Typeface.NORMAL));
        paint.setTextSize(20.0f);
        paint.setColor(Color.WHITE);
        text.measure(paint, -1, false);
        return text.getLayoutBounds(paint, -1, false).width();
    }

    public static String formatDate(String pattern, long millis) {
        // Uses the default locale and the default time zone.
        return new SimpleDateFormat(pattern, ULocale.getDefault()).format(new Date(millis));
    }

    public static String formatDateInZone(String pattern, long millis, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, ULocale.getDefault());
        // Only the time zone changes; the locale is still the default.
        format.setTimeZone(zone);
        return format.format(new Date(millis));
    }

    public static String formatDateInLocale(String pattern, long timestamp, ULocale locale) {
        // Uses the given locale with the default time zone.
        return new SimpleDateFormat(pattern, locale).format(new Date(timestamp));
    }

    public static String getWeatherIconPath(boolean isDay, int forecast) {
        // Only codes 0, 1 and unknown codes depend on isDay, and unknown codes get the same icons
        // as code 1. Several codes share an icon: 4 and 21 both give rain, and 10 through 12 all
        // give flurries.
        switch (forecast) {
            case 0:
                return isDay ? "Weather/informative_digital_weather_ic_sunny.png" : "Weather/" + "informative_digital_weather_ic_clear.png";
            case 1:
                return isDay ? "Weather/informative_digital_weather_ic_partlysunny.png" : "Weather/" + "informative_digital_weather_ic_mostlyclear.png";
            case 2:
                return "Weather/informative_digital_weather_ic_cloudy.png";
            case 3:
                return "Weather/informative_digital_weather_ic_fog.png";
            case 4:
            case 21:
                return "Weather/informative_digital_weather_ic_rain.png";
            case 5:
            case 6:
                return "Weather/informative_digital_weather_ic_shower.png";
            case 7:
                return "Weather/informative_digital_weather_ic_partlysunnywithshower.png";
            case 8:
            case 20:
                return "Weather/informative_digital_weather_ic_thunderstorm.png";
            case 9:
                return "Weather/informative_digital_weather_ic_partlysunnywiththundershower.png";
            case 10:
                return "Weather/informative_digital_weather_ic_flurries.png";
            case 11:
            case 12:
                return "Weather/informative_digital_weather_ic_flurries.png";
            case 13:
                return "Weather/informative_digital_weather_ic_snow.png";
            case 14:
                return "Weather/informative_digital_weather_ic_snow.png";
            case 15:
                return "Weather/informative_digital_weather_ic_rainandsnowmixed.png";
            case 16:
                return "Weather/informative_digital_weather_ic_ice.png";
            case 17:
                return "Weather/informative_digital_weather_ic_hot.png";
            case 18:
                return "Weather/informative_digital_weather_ic_cold.png";
            case 19:
                return "Weather/informative_digital_weather_ic_windy.png";
            case 22:
                return "Weather/informative_digital_weather_ic_sandstorm.png";
            case 23:
                return "Weather/informative_digital_weather_ic_hurricane.png";
            default:
                return isDay ? "Weather/informative_digital_weather_ic_partlysunny.png" : "Weather/" +
                        "informative_digital_weather_ic_mostlyclear.png";
        }
    }
}
