package standin.provider;

/**
 * Stand-in for the companion helper's provider (timer, stopwatch, media_controller, reminder) and its media command calls. Serves only what is put into it; see {@link RowsProvider}.
 */
public class CompanionHelperProvider extends RowsProvider {
  public static final String AUTHORITY = "com.samsung.android.watch.watchface.companionhelper.stylizertutorial.provider";

  public void putCallResult(String method, android.os.Bundle result) {
    putCallResult(AUTHORITY, method, result);
  }
}
