package standin.provider;

/**
 * Stand-in for the Health app's data provider: call(typeKey) answers a bundle with data (JSON), error and link; call(typeKey, "register"/"unregister") is kept. Serves only what is put into it; see {@link RowsProvider}.
 */
public class HealthDataProvider extends RowsProvider {
  public static final String AUTHORITY = "com.samsung.android.wear.shealth.healthdataprovider";

  public void putCallResult(String method, android.os.Bundle result) {
    putCallResult(AUTHORITY, method, result);
  }
}
