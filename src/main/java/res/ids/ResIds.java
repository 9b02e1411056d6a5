/*
 * Holds one shared public array of four fixed int resource identifiers.
 */
package res.ids;

public final class ResIds {
    public static final int[] ids = new int[] { 2130903438, 2130903439,
            2130903440, 2130903441 };
}
