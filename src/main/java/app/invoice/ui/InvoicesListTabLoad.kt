/*
 * Suspends while the pager animates its scroll to the stored tab index; the scope parameter is
 * unused.
 */
package app.invoice.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class InvoicesListTabLoad(
    private val listState: PagerState,
    private val tabIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToPage(tabIndex)
    }
}
