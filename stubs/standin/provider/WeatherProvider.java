package standin.provider;

/**
 * Stand-in for the watch weather app's provider (settings, weatherinfo, weatherinfo_hour, weatherinfo_daily, weatherinfo_life). Serves only what is put into it; see {@link RowsProvider}.
 */
public class WeatherProvider extends RowsProvider {
  public static final String AUTHORITY = "com.samsung.android.watch.weather.provider";

  public void putCallResult(String method, android.os.Bundle result) {
    putCallResult(AUTHORITY, method, result);
  }
}
