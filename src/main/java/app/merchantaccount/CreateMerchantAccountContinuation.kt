/*
 * Builds a merchant account from API credentials and points its V1 and V2 API base URLs at one
 * environment, returning the account as an Rx Single. One session is fetched and supplies both the
 * factory and the engine, so both URLs are set before the Single emits.
 */
package app.merchantaccount

import com.valvonix.sdk.core.MerchantAccount
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * An environment of 1 selects staging for both API bases; any other value, including 0, selects
 * production. The system property swipesimple.gatewayBaseUrl, when set, replaces both (for a stand-in
 * server).
 */
internal fun ValvoNixMerchantAccountService.createMerchantAccount(apiToken: String, apiSecret: String, environment: Int): Single<MerchantAccount> =
    rxSingle(coroutineContext) {
        // Fetches the session directly rather than through the service getters, so the factory and
        // the engine come from the same session object.
        sessionProvider
            .getValvoNixSession(context, featureFlagStore)
            .let {
                // The also block returns the created account, not the engine, so the Single emits
                // the account after both URL updates finish.
                it
                    .merchantAccountFactory
                    .create(apiToken, apiSecret)
                    .also { account ->
                        it
                            .merchantAccountEngine
                            .apply {
                                // environment 1 selects the staging endpoints
                                updateBaseV1Url(
                                    account,
                                    System.getProperty("swipesimple.gatewayBaseUrl") ?:
                                    if (environment == 1)
                                        "https://staging.api.getcardflight.com/"
                                    else
                                        "https://api.getcardflight.com/"
                                )

                                // The system property is read a second time here; when it is
                                // absent, the V2 base is chosen by the same environment test as
                                // V1.
                                updateBaseV2Url(
                                    account,
                                    System.getProperty("swipesimple.gatewayBaseUrl") ?:
                                    if (environment == 1)
                                        "https://api-v2.staging.valvonix.com/"
                                    else
                                        "https://api.valvonix.com"
                                )
                            }
                    }
            }
    }
