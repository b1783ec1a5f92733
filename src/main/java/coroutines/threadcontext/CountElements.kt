package coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Counts thread context elements; a single element is returned as itself
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
internal object CountElements : (Any?, CoroutineContext.Element) -> Any? {
    /**
     * The fold starts at 0. The first element replaces 0 with itself, and the second makes the
     * count 2, so one element never becomes an Int.
     */
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? =
            if (element is ThreadContextElement<*>) ((countOrElement as? Int ?: 1)
                    .let { if (it == 0) element else it + 1 }) else countOrElement
}
