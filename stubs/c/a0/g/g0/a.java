package c.a0.g.g0;

/**
 * Stand-in for the watch-face framework's UserStyleRepository (obfuscated as c.a0.g.g0.a): holds
 * the face's style schema.
 */
public class a {
    public final d_2 schema;

    public a(d_2 schema) {
        this.schema = schema;
    }
}
