/*
 * Keeps a local tax-rate store in step with the remote API and maps between API models and stored
 * entities. fetchAllTaxRates loads the full list and replaces the store through cacheTaxRates.
 * observeTaxRates and observeTaxRatesByIds read the store back as API models. deleteTaxRate
 * removes a rate remotely first, and fetchTaxRates calls cfApi on dispatcher without touching the
 * store.
 */
package app.taxrate2

import app.result.unwrap
import app.taxrate.TaxRateDao
import app.taxrate.TaxRateEntity
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateCFResponseAPI
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TaxRateService(
    @JvmField val api: TaxRateApi,
    private val cfApi: TaxRateCFResponseAPI,
    @JvmField val rateStore: TaxRateDao,
    private val dispatcher: CoroutineDispatcher,
) {
    // Replaces every stored tax rate with the given ones
    fun cacheTaxRates(taxRates: List<TaxRateApiModel>) {
        val mapped = taxRates.map { it.toStoreModel() }
        // deleteAll runs before insert, so rates absent from the new list are dropped, and an
        // empty list leaves the store empty.
        rateStore.deleteAll()
        rateStore.insert(*mapped.toTypedArray())
    }

    /**
     * The call runs on dispatcher, and unwrap is applied after withContext returns.
     */
    suspend fun fetchTaxRates() = withContext(dispatcher) {
        cfApi.getTaxRates()
    }.unwrap()

    fun fetchAllTaxRates() = api.getAllTaxRates()
        .valueIfSucceeded()
        .map { it.listItems }
        .doOnSuccess { taxRates ->
            cacheTaxRates(taxRates)
        }

    fun observeTaxRates() = rateStore.getAll()
        .map { it.map { it.toApiModel() } }

    fun observeTaxRatesByIds(taxRateIds: List<String>) = rateStore.findByIds(taxRateIds)
        .map { it.map { it.toApiModel() } }

    fun deleteTaxRate(taxRate: TaxRateApiModel) = api.deleteTaxRate(taxRate.id)
        .throwIfFailed()
        .flatMapCompletable {
            Completable.fromAction { rateStore.delete(taxRate.toStoreModel()) }
        }

    fun TaxRateEntity.toApiModel() = TaxRateApiModel(
        id = id,
        name = name,
        rateValue = rateValue,
        sortOrder = sortOrder,
        updatedAt = updatedAt
    )

    /**
     * The arguments are positional, so they must follow TaxRateEntity's constructor order.
     */
    fun TaxRateApiModel.toStoreModel() = TaxRateEntity(
        id,
        name,
        rateValue,
        sortOrder,
        updatedAt
    )
}
