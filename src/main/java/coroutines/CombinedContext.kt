/*
 * Implements a coroutine context as a left-leaning chain. Each node holds one element and a left
 * context, which is either another node or a final context. Lookup, key removal and equality walk
 * the left chain in loops. fold recurses so operation sees the leftmost element first and this
 * node's element last. Equality ignores element order, and the hash sums the element hashes.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

public class CombinedContext(
    public val element: Element,
    public val left: CoroutineContext,
) : CoroutineContext, Serializable {
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // The search runs from this node leftward and returns the first match.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // At the end of the chain, the lookup is delegated to the tail context.
                return next[key]
            }
        }
    }

    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    public override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node holds the key, only this element is dropped and left is returned as is.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // When nothing was removed, the same instance is returned without allocating.
            newLeft === left -> this
            // A single remaining element is returned bare rather than wrapped in a node.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    // Counts the elements along the chain of left contexts
    private fun size(): Int {
        var cur = this
        // Starts at 2 because this node and the tail each hold one element. For example, a chain
        // of a, b and c gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The tail is the final element checked.
                return contains(next as Element)
            }
        }
    }

    /**
     * Two contexts are equal when they have the same size and every element of this one is found
     * in the other, in any order.
     */
    override fun equals(other: Any?): Boolean = this === other || other is CombinedContext &&
            other.size() == size() && other.containsAll(this)

    /**
     * Recursion through left makes this the sum of the element hashes, which does not depend on
     * order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Elements are listed from leftmost to this one, for example "[a, b]".
     */
    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
