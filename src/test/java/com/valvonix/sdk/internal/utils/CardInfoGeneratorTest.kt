package com.valvonix.sdk.internal.utils

import android.app.Application
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.internal.base.BaseMerchantAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A card read by the fallback swipe keeps that entry method in the card data sent onward.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardInfoGeneratorTest {

    @Test
    fun aFallbackSwipeIsSentAsAFallbackRead() {
        val data = mapOf(
            "card_reader_ksn" to "FFFF9876543210E00001",
            "card_reader_track_data" to "0A1B2C3D",
            "card_reader_masked_pan" to "411111XXXXXX1111"
        )

        val cardInfo = CardInfoGenerator.generateCardInfo(null, CardInputMethod.SWIPE_FALLBACK, data, CardReaderModel.B250)!!

        assertEquals(CardInputMethod.SWIPE_FALLBACK, cardInfo.cardInputMethod)
        assertEquals("MAGNETIC_STRIPE_READ_FALLBACK", cardInfo.encryptedCardDataV2!!["entryMethod"])
    }

    @Test
    fun aKeyedCardWhoseEncryptionFailsGivesNoCardInfo() {
        // "AAAA" is Base64 but no X.509 public key, so encrypting with it throws.
        val merchantAccount = BaseMerchantAccount(
            "api-key", "https://v1.example", "https://v2.example", null, "merchant-1",
            null, null, null, null, "AAAA", null, null, null, null, null
        )
        val data = mapOf("number" to "4111111111111111", "exp_month" to "12", "exp_year" to "30", "cvv" to "123")

        assertNull(CardInfoGenerator.generateCardInfo(merchantAccount, CardInputMethod.KEY, data, null))
    }
}
