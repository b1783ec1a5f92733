package alrilia

import apiresult.ApiResult
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer
import androidx.paging.PagingSource
import androidx.paging.PagingState

class CustomerPagingSource(
  val repository: CustomerRepository
) : PagingSource<Int, Customer>() {

  override suspend fun d(params: PagingSource.a_2<Int>): PagingSource.b_2<Int, Customer> {
    return try {
      // A null key means the first load; pages are 1-based.
      val page = params.a() ?: 1
      val perPage = params.a
      when (val result = repository.fetchPage(page, perPage)) {
        is ApiResult.Success -> {
          val customerList = result.value
          // Page 1 has no previous key, and an empty page ends paging.
          l2_2.b_2.b_3(
            customerList,
            if (page == 1) null else page - 1,
            if (customerList.isEmpty()) null else page + 1
          )
        }
        else -> PagingSource.b_2.a_2(Exception(result.toString()))
      }
    } catch (e: Exception) {
      PagingSource.b_2.a_2(e)
    }
  }

  override fun b(state: PagingState<Int, Customer>): Int? {
    val anchorPosition = state.b ?: 1
    // With anchor 40 and state.c.c 20 the key is 30, never below 1.
    return (anchorPosition - (state.c.c / 2)).coerceAtLeast(1)
  }
}
