// Stand-in for androidx.paging.rxjava2.RxPagingSource from paging-rxjava2 (not served): a
// PagingSource whose pages come from an RxJava 2 Single. The suspending load() that Paging calls
// waits for the Single that loadSingle() returns; getRefreshKey stays abstract, as in PagingSource.
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        return loadSingle(params).await()
    }
}
