package app.range

/** A range of values of type `Int`. */
public class IntRange
/**
 * Creates a range from the specified [start] and [endInclusive] values.
 */
    (start:Int,endInclusive:Int) : IntProgression(start, endInclusive, 1) {
    override fun equals(other: Any?):Boolean {
        // Every empty range equals every other, so IntRange(5, 2) == EMPTY.
        return other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)
    }

    override fun hashCode():Int {
        // Empty ranges share -1 to match equals. For 1..3 the hash is 31 * 1 + 3 = 34.
        return if (isEmpty()) -1 else 31 * first + last
    }

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    override fun isEmpty():Boolean = first > last

    override fun toString():String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        @JvmField
        val EMPTY:IntRange = IntRange(1, 0)
        @JvmField
        val NULL_RANGE:IntRange? = null
    }
}
