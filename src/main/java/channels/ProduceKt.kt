/*
 * Suspends a producer until its channel closes or the coroutine is cancelled, then runs block in a
 * finally, so cleanup happens on both normal close and cancellation.
 */
@file:JvmName("ProduceKt")

package channels

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // The calling coroutine's context, not the scope's own.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        block()
    }
}
