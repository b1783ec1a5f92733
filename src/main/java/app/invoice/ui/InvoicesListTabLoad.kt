package app.invoice.ui

import d0.h0_2
import kotlinx.coroutines.CoroutineScope

class InvoicesListTabLoad(
    private val listState: h0_2,
    private val tabIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Forwards the tab index this loader was created with to listState.
        listState.g(tabIndex)
    }
}
