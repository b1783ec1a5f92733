/*
 * Extends MerchantAccount with mutation: copying another account's values, invalidating, and
 * replacing base URLs, with any error exposed; Gson reads and writes it through
 * MerchantAccountTypeAdapter.
 */
package com.valvonix.sdk.core.internal.interfaces

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.internal.serialization.MerchantAccountTypeAdapter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(MerchantAccountTypeAdapter::class)
internal interface UpdatableMerchantAccount : MerchantAccount {
    val error: GeneralError?

    fun update(value: MerchantAccount)
    fun invalidate()
    fun updateBaseUrls(baseV1Url: String = this.baseV1Url, baseV2Url: String = this.baseV2Url)
}
