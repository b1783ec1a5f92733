package alrilia

import io.reactivex.Single
import android.content.SharedPreferences
import apiresult.ApiResult
import apiresult.unwrapListItems
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerCFResponseApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.validateResponse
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
    val response = cfApi.getCustomers(
      filter = filter,
      sortBy = "name",
      sortDir = "asc",
      page = 1,
      perPage = 100,
      embed = null
    )

    return when (val result = unwrapListItems(response)) {
      is ApiResult.Success -> result.value
      else -> emptyList()
    }
  }

  /**
   * Costs one list call plus one getCustomerById call per customer, made in sequence.
   */
  suspend fun fetchPage(page: Int, pageSize: Int): ApiResult<List<Customer>, Throwable> {
    // getting a one page of customers
    val result = cfApi.getCustomers(
      filter = null,
      sortBy = "name",
      sortDir = "asc",
      page = page,
      perPage = pageSize,
      embed = "cards"
    )

    // return an error if the page could not be fetched. Otherwise, hydrate the customers with the full fields
    if(result !is ApiResult.Success)
      // The underlying error is dropped, so callers only see this message.
      return ApiResult.Failure(Exception("page fetch error"));

    // fetch each customer from the backend, one after another
    val hydratedCustomers = result.value.listItems.map { customer: Customer ->
      val result = cfApi.getCustomerById(customer.id)
      // A failed lookup keeps the list entry, so one customer never fails the page.
      if (result is ApiResult.Success) result.value else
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
        Single.g(cached);
      else -> // fetch the customer from the API, validate the response and cache the customer
        io.reactivex.internal.operators.single.SingleDoAfterSuccess(
          io.reactivex.internal.operators.single.SingleFlatMap(customerApi.getCustomerById(customerId), ResponseValidator),
          { customer: Customer -> cacheCustomer(customer) }
        )
    }
  }

  fun cacheCustomer(customer: Customer) {
    // serializeNulls writes null fields too, so the stored JSON keeps every field.
    val json = GsonBuilder().serializeNulls().create().toJson(customer)
    // apply writes to disk asynchronously, but later reads already see the new value.
    preferences.edit().putString("_last_known_customer_cache_", json).apply();
  }

  object ResponseValidator: Function1<Response<Customer>, Customer> {
    override fun invoke(res: Response<Customer>): Customer {
      return validateResponse(res);
    }
  }
}
