package c.a0.d.i;

/**
 * Stand-in for the complication library's NoDataComplicationData (obfuscated as c.a0.d.i.j): the
 * provider has no data to show right now.
 */
public class j extends a {
}
