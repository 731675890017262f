package c.a0.d.i;

/**
 * Stand-in for the complication library's EmptyComplicationData (obfuscated as c.a0.d.i.f_2): a
 * slot with nothing to show.
 */
public class f_2 extends a {
}
