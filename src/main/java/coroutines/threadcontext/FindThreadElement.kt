/*
 * Fold step that keeps the first ThreadContextElement seen, so folding from null yields that
 * element or null.
 */
package coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Finds the first thread context element in the context
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
internal object FindThreadElement : (Any?, CoroutineContext.Element) -> Any? {
    override
    fun invoke(first: Any?, element: CoroutineContext.Element): Any? = (
            first as ThreadContextElement<*>?
                    ?: element as? ThreadContextElement<*>)
}
