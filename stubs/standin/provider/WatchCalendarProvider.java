package standin.provider;

/**
 * Stand-in for the watch calendar's provider (events, nextEvents). Serves only what is put into it; see {@link RowsProvider}.
 */
public class WatchCalendarProvider extends RowsProvider {
  public static final String AUTHORITY = "com.samsung.android.calendar.watch";

  public void putCallResult(String method, android.os.Bundle result) {
    putCallResult(AUTHORITY, method, result);
  }
}
