package app.range

/** A range of values of type `Long`. */
public class LongRange
/**
 * Creates a range from the specified [start] and [endInclusive] values.
 */
(start:Long,endInclusive:Long) : LongProgression(start, endInclusive, 1) {
    override fun equals(other: Any?):Boolean {
        // Any two empty ranges are equal, e.g. LongRange(9, 3) == EMPTY.
        return other is LongRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)
    }

    override fun hashCode():Int {
        // Each bound's high 32 bits are folded into its low bits before combining. Empty ranges
        // share -1 to match equals.
        return if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()
    }

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    override fun isEmpty():Boolean = first > last

    override fun toString():String = "$first..$last"

    companion object {
        /** An empty range of values of type Long. */
        public val EMPTY:LongRange = LongRange(1,0)
    }
}
