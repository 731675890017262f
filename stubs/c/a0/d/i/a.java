package c.a0.d.i;

/**
 * Stand-in for the complication library's ComplicationData (obfuscated as c.a0.d.i.a): the data
 * a provider sends to a complication slot.
 */
public abstract class a {
}
