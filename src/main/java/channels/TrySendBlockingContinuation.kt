package channels

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

// Sends the element and reports any failure of the send as a closed result.
@OptIn(InternalCoroutinesApi::class)
public suspend fun <E> SendChannel<E>.trySendBlockingContinuation(element: E): ChannelResult<Unit> {
    // runCatching also catches CancellationException, so caller cancellation comes back as a
    // closed result and is not rethrown.
    val result = runCatching { send(element) }
    return if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
}
