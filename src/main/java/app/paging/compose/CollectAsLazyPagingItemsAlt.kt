/*
 * Feeds load-state updates into the given LazyPagingItems, switching coroutine context only when
 * one is supplied; the suppression permits calls to members the library hides.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging.compose

import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal suspend fun CoroutineScope.collectAsLazyPagingItemsAlt(
  context: CoroutineContext,
  pagingItems: LazyPagingItems<Any>,
) {
  // Empty context: collect in the caller's context.
  if (context == EmptyCoroutineContext) {
    pagingItems.collectLoadState()
  } else {
    withContext(context) {
      pagingItems.collectLoadState()
    }
  }
}
