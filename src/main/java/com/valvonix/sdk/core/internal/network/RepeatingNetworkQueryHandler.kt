/*
 * Runs a RepeatingNetworkQuery on a Handler and re-posts it with growing delays while the query
 * asks to repeat, then hands the query's response and error to onComplete. A state field lets only
 * the first start from IDLE begin the cycle. Each attempt takes the next delay from a queue, and
 * when the queue is empty it reports a network timeout along with whatever response the query last
 * held.
 */
package com.valvonix.sdk.core.internal.network

import android.os.Handler

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.internal.base.BaseWorkerThread

import java.util.ArrayDeque

internal class RepeatingNetworkQueryHandler<T>(
    query: RepeatingNetworkQuery<out T>,
    private val handler: Handler = BaseWorkerThread.INSTANCE.handler,
    private val logger: Logger = com.valvonix.sdk.common.Logger
) {

    private val query = query as RepeatingNetworkQuery<T>

    // Delay before each attempt; once all are used up the query times out.
    private val remainingAttemptDelays = ArrayDeque(listOf(
        ZERO,

        TWO_HUNDRED_FIFTY,
        TWO_HUNDRED_FIFTY,
        TWO_HUNDRED_FIFTY,
        TWO_HUNDRED_FIFTY,

        FIVE_HUNDRED,
        FIVE_HUNDRED,
        FIVE_HUNDRED,
        FIVE_HUNDRED,

        ONE_THOUSAND,
        ONE_THOUSAND,
        ONE_THOUSAND,
        ONE_THOUSAND,

        TWO_THOUSAND,
        TWO_THOUSAND,
        TWO_THOUSAND,
        TWO_THOUSAND,

        FOUR_THOUSAND,
        FOUR_THOUSAND,
        FOUR_THOUSAND,
        FOUR_THOUSAND
    ))

    /**
     * Moves from IDLE to RUNNING in start and to COMPLETE just before onComplete. No path resets
     * it, so each handler instance runs its query at most once.
     */
    private var state = State.IDLE

    private fun runQueryAndRepeatIfNeeded(onComplete: (T?, GeneralError?) -> Unit) {
        // The queue holds 21 delays adding up to 31000 ms (0 + 4×250 + 4×500 + 4×1000 + 4×2000 +
        // 4×4000). The 22nd poll returns null and produces timeout error 1002.
        val nextDelay = remainingAttemptDelays.poll()
        logger.d("RepeatingNetworkQueryHandler: running query with delay=$nextDelay")

        if (nextDelay == null) {
            state = State.COMPLETE
            onComplete(query.response, GeneralError("Network timeout.", 1002))
            return
        }

        // Each attempt runs on the handler's thread after its delay. A repeat recurses from the
        // query's callback and uses up the next delay.
        handler.postDelayed({
            query.run { shouldRepeat ->
                if (shouldRepeat) {
                    runQueryAndRepeatIfNeeded(onComplete)
                } else {
                    state = State.COMPLETE
                    onComplete(query.response, query.error)
                }
            }
        }, nextDelay)
    }

    /**
     * Calls made when the state is not IDLE are ignored, so their onComplete is never invoked.
     */
    fun start(onComplete: (T?, GeneralError?) -> Unit) {
        if (state == State.IDLE) {
            state = State.RUNNING
            runQueryAndRepeatIfNeeded(onComplete)
        }
    }

    enum class State {
        IDLE,
        RUNNING,
        COMPLETE
    }

    companion object {
        const val ZERO = 0L
        const val TWO_HUNDRED_FIFTY = 250L
        const val FIVE_HUNDRED = 500L
        const val ONE_THOUSAND = 1000L
        const val TWO_THOUSAND = 2000L
        const val FOUR_THOUSAND = 4000L
    }
}
