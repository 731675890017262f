/*
 * Static wrappers over android.util.Log. Seven named methods map to Log levels: log goes to i, and
 * warning goes to w. The one-letter forms forward to the named methods. Every path ends in Log.v,
 * d, i, w or e with the caller's tag.
 */
package app.colors.names;

import android.util.Log;

/**
 * The project's one log wrapper: every call form the code uses, each writing to android.util.Log
 * under the caller's tag.
 */
public final class Logger {

    /**
     * The private constructor leaves only the static calls.
     */
    private Logger() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Logs at verbose level through verbose.
     */
    public static void a(String tag, String msg) {
        verbose(tag, msg);
    }

    /**
     * Writes an error-level entry, the same as e.
     */
    public static void b(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * Logs at debug level, the same as d.
     */
    public static void c(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
