/*
 * Lazily splits input into the ranges between matches reported by nextMatch, which returns a
 * match's start and length or null. Each step searches from nextSearchIndex, yields
 * currentStartIndex until the match start, then moves past the match; the last piece runs to the
 * end. For example, with "a,b" and "," matched at (1, 1), it yields 0..0 and then 2..2. A positive
 * limit caps the number of pieces.
 */
package regex

class MatchRangeSequence(private val input: CharSequence, private val startIndex: Int, private val limit: Int, private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> {
        return object: Iterator<IntRange> {
            var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
            var nextItem: IntRange? = null

            /**
             * Out-of-range starts are clamped, so the first piece lies within the input.
             */
            var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
            var nextSearchIndex: Int = currentStartIndex
            var counter: Int = 0

            fun calcNext() {
                // A negative search index means the final piece was already yielded.
                if (nextSearchIndex < 0) {
                    nextState = 0
                    nextItem = null
                } else {
                    // The counter increments before the comparison, so limit 2 gives one search
                    // and then the remainder. An index past the end follows an empty match at the
                    // end; for "abc" that yields 3..2, an empty range.
                    if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val match = nextMatch(input, nextSearchIndex)
                        if (match == null) {
                            nextItem = currentStartIndex..input.lastIndex
                            nextSearchIndex = -1
                        } else {
                            val (index, length) = match
                            nextItem = currentStartIndex until index
                            currentStartIndex = index + length
                            // After an empty match the search moves one further, so the same spot
                            // is not matched again; the next piece still starts at the match end.
                            nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                        }
                    }
                    nextState = 1
                }
            }

            /**
             * Computes at most once per element; repeated calls do not advance.
             */
            override fun hasNext(): Boolean {
                if (nextState == -1)
                    calcNext()
                return nextState == 1
            }

            override fun next(): IntRange {
                if (nextState == -1)
                    calcNext()
                if (nextState == 0)
                    throw NoSuchElementException()
                val result = nextItem as IntRange
                // Clean next to avoid keeping reference on yielded instance
                nextItem = null
                nextState = -1
                return result
            }
        }
    }
}
