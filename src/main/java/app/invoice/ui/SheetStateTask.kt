@file:JvmName("SheetStateTask")

package app.invoice.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Coroutine body a tab click launches: scrolls the pager to that tab's page. */
@OptIn(ExperimentalFoundationApi::class)
fun sheetStateTask(state: PagerState, page: Int): suspend CoroutineScope.() -> Unit = {
    state.animateScrollToPage(page)
}
