package c.a0.d.i;

/**
 * Stand-in for the complication library's ComplicationType (obfuscated as c.a0.d.i.c_2): the kinds
 * of complication data that the code names.
 */
public enum c_2 {
    EMPTY,
    SHORT_TEXT,
    RANGED_VALUE
}
