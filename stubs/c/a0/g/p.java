package c.a0.g;

/**
 * Stand-in for the watch-face framework's Observer (androidx.wear.watchface, obfuscated as c.a0.g.p):
 * told each new value of an ObservableWatchData.
 */
public interface p<T> {
    /** onChanged */
    void a(T value);
}
