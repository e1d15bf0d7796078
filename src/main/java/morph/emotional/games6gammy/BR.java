/*
 * Holds a single int constant, _all, equal to zero.
 */
package morph.emotional.games6gammy;

public class BR {
    public static final int _all = 0;
}
