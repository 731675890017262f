package c.a0.g;

/**
 * Stand-in for the watch-face framework's RenderParameters (obfuscated as c.a0.g.r), handed to a
 * canvas complication's render call. The callers only pass it on.
 */
public class r {
}
