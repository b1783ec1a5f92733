/*
 * Copies a flow's values into a Compose produceState holder, but only while the lifecycle is at
 * least minState. repeatOnLifecycle starts a fresh collection each time that state is reached and
 * cancels it when the lifecycle drops below, and StateSetterCollector writes each emitted value
 * into the scope's value.
 */
package app.flow.lifecycle

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private class LifecycleStateCollector<T>(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val sourceFlow: CoroutineContext,
    private val stateFlow: Flow<T>
) {

    suspend fun ProduceStateScope<T>.collectState() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so collectState only
        // returns then. A cold flow is collected again from its start on each re-entry.
        lifecycle.repeatOnLifecycle(minState) {
            val flowCollector = StateSetterCollector(this@collectState)

            // Collect in place unless a specific context was requested
            if (sourceFlow == EmptyCoroutineContext) {
                stateFlow.collect(flowCollector)
            } else {
                // Collection and the value writes both run in the sourceFlow context.
                withContext(sourceFlow) {
                    stateFlow.collect(flowCollector)
                }
            }
        }
    }

    private class StateSetterCollector<T>(private val produceStateScope: ProduceStateScope<T>) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            produceStateScope.value = value
        }
    }
}
