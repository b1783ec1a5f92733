package coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Old states of the thread context elements, filled by CollectThreadStates and read back by
// restoreThreadContext; values and elements share one index
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
internal class ThreadStateBuffer(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField
    val values = arrayOfNulls<Any>(size)

    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)

    @JvmField
    var index = 0
}
