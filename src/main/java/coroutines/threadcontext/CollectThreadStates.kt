/*
 * Fold step for prepareThreadContext. Each ThreadContextElement is updated, and its old state and
 * the element itself are stored at the buffer's current index. Slots fill in fold order, which
 * restoreThreadContext walks backwards.
 */
package coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Updates each thread context element and stores its old state in the buffer
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
internal object CollectThreadStates : (Any?, CoroutineContext.Element) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override
    fun invoke(first: Any?, element: CoroutineContext.Element): Any? {
        val elementAsBuffer = (first as ThreadStateBuffer).also {
            if (element is ThreadContextElement<*>) {
                it.values[it.index] = (element as ThreadContextElement<Any?>).updateThreadContext(it.context)
                it.elements[it.index] = element
                it.index++
            }
        }
        return elementAsBuffer
    }
}
