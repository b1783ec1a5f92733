package app.paging.compose

import androidx.paging.compose.LazyPagingItems
import t4.c2_2
import t4.i2_2

/**
 * Called once for each value emitted by pagingItems.a in collectAsLazyPagingItemsSuspend.
 */
internal suspend fun c2_2<Any>.collectPagingDataSuspend(
  pagingItems: LazyPagingItems<Any>,
) {
  val presenter = pagingItems.c
  presenter.h.a(0, i2_2(presenter, this, null))
}
