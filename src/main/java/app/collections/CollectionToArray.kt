package app.collections

import java.util.Arrays

// Implementations of various collection toArray functions.

@JvmField
internal val EMPTY = arrayOfNulls<Any>(0)

/**
 * Returns an array containing all of the elements from iterator in proper sequence.
 *
 * @return an array containing the elements of the `collect`
 */
internal fun toArray(c:Collection<*>): Array<Any?> {
    // The size is only a starting capacity. The loop follows what the iterator actually yields, so
    // a collection that changes while being copied gives a result trimmed or grown to fit.
    val size = c.size
    if (size == 0) {
        return EMPTY
    }
    val iterator = c.iterator()
    // A non-zero size with an exhausted iterator still returns the shared EMPTY array.
    if (!iterator.hasNext()) {
        return EMPTY
    }
    var array = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        val comp = i + 1
        array[i] = iterator.next()
        if (comp >= array.size) {
            if (!iterator.hasNext()) {
                return array
            }
            // Grows by about 1.5x, rounded up: comp 10 gives 31 ushr 1 = 15. ushr reads the
            // product as unsigned, and the check below catches any growth that does not pass comp.
            var newCap = comp * 3 + 1 ushr 1
            if (newCap <= comp) {
                // The capacity jumps to the maximum once. Another element after that throws
                // OutOfMemoryError.
                if (comp < Integer.MAX_VALUE - 2) {
                    newCap = Integer.MAX_VALUE - 2
                } else {
                    throw OutOfMemoryError()
                }
            }
            array = Arrays.copyOf(array, newCap)
        } else if (!iterator.hasNext()) {
            // The iterator ran out before size elements, so the copy is trimmed to exactly comp.
            return Arrays.copyOf(array, comp)
        }
        i = comp
    }
}

/**
 * Returns an array containing all of the elements from iterator in proper sequence; the
 * runtime type of the returned array is that of the specified array.  If the collect fits
 * in the specified array, it is returned therein. Otherwise, a new array is allocated with
 * the runtime type of the specified array and the size of this collect.
 *
 *
 * If the collect fits in the specified array with room to spare (i.e., the array has more
 * elements than the collect), the element in the array immediately following the end of the
 * collect is set to `null`. (This is useful in determining the length of the collect
 * *only* if the caller knows that the collect does not contain any null elements.)
 *
 *
 */
internal fun toArrayWithBuffer(c:Collection<*>,contents:Array<Any?>?): Array<Any?> {
    // A null target array is rejected before the collection is touched.
    if (contents == null) {
        throw NullPointerException()
    }
    // For an empty collection the passed array is returned with its first slot cleared.
    val collection = c

    val size = collection.size
    if (size == 0) {
        if (contents.isNotEmpty()) {
            contents[0] = null
        }
        return contents
    }
    val iterator = c.iterator()
    if (!iterator.hasNext()) {
        if (contents.isNotEmpty()) {
            contents[0] = null
        }
        return contents
    }

    // The caller's array is reused when it is large enough. Otherwise a new array of its component
    // type is allocated, so the runtime type the caller asked for is kept.
    var array = if (size <= contents.size)
        contents
    else
        (java.lang.reflect.Array.newInstance(contents.javaClass.componentType, size) as Array<Any?>)

    var i = 0
    while (true) {
        val comp = i + 1
        array[i] = iterator.next()
        if (comp >= array.size) {
            // Making room.
            if (!iterator.hasNext()) {
                // done, and it fit.
                return array
            }
            // Same growth as in toArray: comp 4 gives 13 ushr 1 = 6.
            var newCap = (comp * 3 + 1) ushr 1
            if (newCap <= comp) {
                // Growth overflowed: cap at the maximum size, or fail if already there.
                if (comp < Integer.MAX_VALUE - 2) {
                    newCap = Integer.MAX_VALUE - 2
                } else {
                    throw OutOfMemoryError()
                }
            }
            // This cast is OK because we're re-creating an array of the user's
            // requested type.
            @Suppress("UNCHECKED_CAST")
            array = Arrays.copyOf(array, newCap) as Array<Any?>
        } else if (!iterator.hasNext()) {
            // Here comp < array.size, so the slot after the last element exists. It is nulled only
            // in the caller's array, to mark the end.
            if (array === contents) {
                // shortening in place, null out the remainder
                contents[comp] = null
                return contents
            }
            // copy and shorten
            @Suppress("UNCHECKED_CAST")
            return Arrays.copyOf(array, comp)
        }
        i = comp
    }
}
