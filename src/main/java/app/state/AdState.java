/*
 * Turns a stored one-based enum code back into a zero-based ordinal, and rejects the none value 0
 * instead of returning -1.
 */
package app.state;

/**
 * Helper for the int-coded enums (a stored value is its ordinal plus one, 0 stands for none): the
 * ad retry states 1, 2, 3 and the editor/collage tool ids.
 */
public final class AdState {
    private AdState() {
    }

    /** Ordinal of a stored value: 1 gives 0, 2 gives 1, 3 gives 2. 0 (none) throws NullPointerException. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
