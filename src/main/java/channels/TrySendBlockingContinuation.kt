package channels

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

// Sends the element and reports any failure of the send as a closed result.
@OptIn(InternalCoroutinesApi::class)
public suspend fun <E> SendChannel<E>.trySendBlockingContinuation(element: E): ChannelResult<Unit> {
    // runCatching also catches CancellationException, so caller cancellation is rethrown
    // before a failure is reported as a closed result.
    val result = runCatching { send(element) }
    if (result.isFailure) currentCoroutineContext().ensureActive()
    return if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
}
