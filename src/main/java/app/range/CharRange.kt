package app.range

/** A range of values of type `Char`. */
public class CharRange
/**
 * Creates a range from the specified [start] and [endInclusive] values.
 */
    (start:Char,endInclusive:Char) : CharProgression(start, endInclusive, 1) {
    override fun equals(other: Any?):Boolean {
        // All empty ranges are equal whatever their bounds; 'b'..'a' equals EMPTY.
        return other is CharRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)
    }

    override fun hashCode():Int {
        // Every empty range hashes to -1, in line with equals. 'a'..'c' gives 31 * 97 + 99.
        return if (isEmpty()) -1 else 31 * first.toInt() + last.toInt()
    }

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    override fun isEmpty():Boolean = first.code > last.code

    override fun toString():String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        public val EMPTY:CharRange = CharRange(1.toChar(),0.toChar())
    }
}
