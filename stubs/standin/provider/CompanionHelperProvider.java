package standin.provider;

/**
 * Stand-in for the companion helper's provider (timer, stopwatch, media_controller, reminder) and its media command calls. Serves only what is put into it; see {@link RowsProvider}.
 * A requestMediaInfo call is answered as the companion app answers it: a change notification on media_controller.
 */
public class CompanionHelperProvider extends RowsProvider {
  public static final String AUTHORITY = "com.samsung.android.watch.watchface.companionhelper.stylizertutorial.provider";

  public void putCallResult(String method, android.os.Bundle result) {
    putCallResult(AUTHORITY, method, result);
  }

  @Override
  public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
    android.os.Bundle result = super.call(method, arg, extras);
    if ("requestMediaInfo".equals(method)) {
      getContext().getContentResolver().notifyChange(android.net.Uri.parse("content://" + AUTHORITY + "/media_controller"), null);
    }
    return result;
  }
}
