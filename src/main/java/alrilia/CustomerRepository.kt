package alrilia

import io.reactivex.Single
import io.reactivex.SingleSource
import android.content.SharedPreferences
import app.result.ApiResult
import app.result.unwrap
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerCFResponseApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt.validateResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Response

class CustomerRepository(
  val customerApi: CustomerApi,
  val cfApi: CustomerCFResponseApi,
  val preferences: SharedPreferences
) {
  /**
   * Only the first 100 customers by name come back, and any failure gives an empty list, so errors
   * look like no customers.
   */
  suspend fun fetchCustomers(filter: String?): List<Customer> {
    // Java interface: its suspend functions take no named arguments (name, sortBy, sortDirection, page, perPage, expand).
    val response = cfApi.getCustomers(filter, "name", "asc", 1, 100, null)

    return when (val result = response.unwrap()) {
      is ApiResult.Success -> result.data
      else -> emptyList()
    }
  }

  /**
   * Costs one list call plus one getCustomerById call per customer, made in sequence.
   */
  suspend fun fetchPage(page: Int, pageSize: Int): ApiResult<List<Customer>, Throwable> {
    // getting a one page of customers
    val result = cfApi.getCustomers(null, "name", "asc", page, pageSize, "cards")

    // return an error if the page could not be fetched. Otherwise, hydrate the customers with the full fields
    if(result !is ApiResult.Success)
      // The underlying error is dropped, so callers only see this message.
      return ApiResult.UnknownError(Exception("page fetch error"));

    // fetch each customer from the backend, one after another
    val hydratedCustomers = result.data.listItems.map { customer: Customer ->
      val result = cfApi.getCustomerById(customer.id)
      // A failed lookup keeps the list entry, so one customer never fails the page.
      if (result is ApiResult.Success) result.data else
        customer
    }

    // return results with potentially defaulted customers from a list. Unable to load extended props
    return ApiResult.Success(hydratedCustomers);
  }

  /**
   * Only one customer is cached, under a single key, and a hit skips the network.
   */
  fun getCustomerById(customerId: String) : Single<Customer> {
    // check cache for the last known customer
    val cached = preferences
      .getString("_last_known_customer_cache_", null)
      ?.let { string -> Gson().fromJson(string, Customer::class.java)}

    // return the cached customer if it is the one requested
    return when {
      // A cached entry for another id falls through to the API call.
      cached != null && cached.id == customerId ->
        Single.just(cached);
      else -> // fetch the customer from the API, validate the response and cache the customer
        customerApi.getCustomerById(customerId).flatMap(ResponseValidator)
          .doAfterSuccess { customer: Customer -> cacheCustomer(customer) }
    }
  }

  fun cacheCustomer(customer: Customer) {
    // serializeNulls writes null fields too, so the stored JSON keeps every field.
    val json = GsonBuilder().serializeNulls().create().toJson(customer)
    // apply writes to disk asynchronously, but later reads already see the new value.
    preferences.edit().putString("_last_known_customer_cache_", json).apply();
  }

  object ResponseValidator: io.reactivex.functions.Function<Response<Customer>, SingleSource<Customer>> {
    override fun apply(res: Response<Customer>): SingleSource<Customer> {
      return validateResponse(res);
    }
  }
}
