/*
 * Sample weather where every getter returns a constant. Sunrise, sunset and the hourly forecasts
 * are offsets from PreviewTime's sample instant, so they fall on the preview day. The alias
 * getters forward to the originals, and the string getters match their integer values.
 */
package app.model;

import android.content.Context;
import android.icu.text.SimpleDateFormat;

import app.colors.names.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Sample weather for previews: a sunny 23 degree day, in the shape WeatherModel reports.
 */
public class PreviewWeatherData extends PreviewModel {
  public PreviewWeatherData(Context context, String name) {
    super(context, name);
  }

  public int getIconNumber() {
    return 1;
  }

  public float getCurrentTemperature() {
    return 23;
  }

  public float getFeelsLikeTemperature() {
    return 25;
  }

  public float getHighTemperature() {
    return 27;
  }

  public float getLowTemperature() {
    return 16;
  }

  public boolean isDaytime() {
    return true;
  }

  /**
   * Sample sunrise at 06:12 and sunset at 19:24 on the preview day.
   */
  public long getSunriseTime() {
    // 14,160,000 ms is 3 h 56 min, so 10:08 minus that gives 06:12.
    return PreviewTime.getSampleMillis() - 14160000L;
  }

  public long getSunsetTime() {
    // 33,360,000 ms is 9 h 16 min, so 10:08 plus that gives 19:24.
    return PreviewTime.getSampleMillis() + 33360000L;
  }

  public String formatSunrise(String pattern) {
    // Builds a new formatter on each call, with the default locale and time zone.
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(getSunriseTime()));
  }

  public String formatSunset(String pattern) {
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(getSunsetTime()));
  }

  public int getDayChanceOfRain() {
    return 20;
  }

  public int getNightChanceOfRain() {
    return 40;
  }

  public int getDayRainChance() {
    return getDayChanceOfRain();
  }

  public int getNightRainChance() {
    return getNightChanceOfRain();
  }

  public int getUvLevel() {
    return 5;
  }

  public String getUvString() {
    return "5";
  }

  public int getUvMax() {
    return 10;
  }

  public int getUvMin() {
    return 0;
  }

  public int getFinedustValue() {
    return 30;
  }

  public String getFinedustString() {
    return "30";
  }

  public int getUltraFinedustValue() {
    return 15;
  }

  public String getUltraFinedustString() {
    return "15";
  }

  /**
   * Three sample hours from the preview time on.
   */
  public List<WeatherModel.HourlyForecast> getHourlyForecasts() {
    // Builds a new list on each call. Entries are one hour apart: 10:08, 11:08 and 12:08 for the
    // sample day.
    List<WeatherModel.HourlyForecast> forecasts = new ArrayList<>();
    long start = PreviewTime.getSampleMillis();
    forecasts.add(new WeatherModel.HourlyForecast(start, 1, 23, 1, 10));
    forecasts.add(new WeatherModel.HourlyForecast(start + 3600000L, 2, 24, 1, 20));
    forecasts.add(new WeatherModel.HourlyForecast(start + 7200000L, 6, 25, 1, 40));
    return forecasts;
  }

  @Override
  public void onCreate() {
    Logger.debug("ModelPreviewWeather", "create");
  }
}
