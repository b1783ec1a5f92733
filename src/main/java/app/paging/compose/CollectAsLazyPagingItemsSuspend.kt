/*
 * Collects the PagingData flow of the given LazyPagingItems and hands each value to
 * collectPagingDataSuspend; collectLatest cancels the running collection whenever a newer
 * PagingData is emitted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging.compose

import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal suspend fun CoroutineScope.collectAsLazyPagingItemsSuspend(
  context: CoroutineContext,
  pagingItems: LazyPagingItems<Any>,
) {
  // An empty context skips withContext and runs in the caller's context.
  if (context == EmptyCoroutineContext) {
    pagingItems.flow.collectLatest { it.collectPagingDataSuspend(pagingItems) }
  } else {
    withContext(context) {
      pagingItems.flow.collectLatest { it.collectPagingDataSuspend(pagingItems) }
    }
  }
}
