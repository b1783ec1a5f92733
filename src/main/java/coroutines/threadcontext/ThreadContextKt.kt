/*
 * Saves and restores thread state for a context's ThreadContextElements. The state takes one of
 * three forms: the marker for none, the single element's own old state, or a ThreadStateBuffer for
 * several.
 */
package coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Returned by prepareThreadContext when the context has no thread context elements
@JvmField
internal val NO_THREAD_ELEMENTS_MARKER = coroutines.MarkerSymbol(5, "NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS_MARKER) return
    if (oldState is ThreadStateBuffer) {
        // Restore in the reverse order of the updates
        for (index in oldState.elements.indices.reversed()) {
            val element = oldState.elements[index]!!
            element.restoreThreadContext(context, oldState.values[index])
        }
    }
    else {
        // A state that is not a buffer came from a single element, so that element is looked up
        // again to restore it.
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, FindThreadElement) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

/**
 * Gives 0 for no elements, the element itself for one, and otherwise an Int of at least 2; for
 * example, three elements fold 0, then the element, then 2, then 3.
 */
internal fun countThreadElements(context: CoroutineContext): Any = context.fold(0, CountElements)!!

internal fun prepareThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    @Suppress("NAME_SHADOWING") var oldState = oldState
    // A null oldState means no count was precomputed, so it is worked out here.
    if (oldState == null) {
        oldState = countThreadElements(context)
    }

    return when {
        oldState === 0 -> NO_THREAD_ELEMENTS_MARKER
        oldState is Int -> context.fold(ThreadStateBuffer(context, oldState), CollectThreadStates)
        else -> (oldState as ThreadContextElement<*>).updateUnconfined(context)
    }
}

private inline fun ThreadContextElement<*>.updateUnconfined(context: CoroutineContext): Any? =
        this.updateThreadContext(context)
