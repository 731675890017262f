package c.a0.d;

/**
 * Stand-in for the complication library's DefaultComplicationProviderPolicy (obfuscated as
 * c.a0.d.c_2): the system provider a slot falls back to (-1: none).
 */
public class c_2 {
    public final int systemProvider;

    public c_2(int systemProvider) {
        this.systemProvider = systemProvider;
    }
}
