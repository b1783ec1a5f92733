@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging.compose

import androidx.paging.compose.LazyPagingItems
import androidx.paging.PagingData
import androidx.paging.PagingDataPresenter

/**
 * Called once for each value emitted by pagingItems.flow in collectAsLazyPagingItemsSuspend.
 */
internal suspend fun PagingData<Any>.collectPagingDataSuspend(
  pagingItems: LazyPagingItems<Any>,
) {
  val presenter = pagingItems.pagingDataPresenter as PagingDataPresenter<Any>
  presenter.collectFrom(this)
}
