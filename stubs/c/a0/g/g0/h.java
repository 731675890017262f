package c.a0.g.g0;

/**
 * Stand-in for the watch-face framework's style Layer (obfuscated as c.a0.g.g0.h): the parts of
 * the face a style setting affects.
 */
public enum h {
    BASE,
    COMPLICATIONS,
    COMPLICATIONS_OVERLAY
}
