/*
 * Holds one constant DEBUG flag, parsed from a string literal as false.
 */
package app.watchface;

final public class DebugConfig {

    public static final boolean DEBUG = Boolean.parseBoolean("false");
}
