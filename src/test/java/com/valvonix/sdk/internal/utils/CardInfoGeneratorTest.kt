/*
 * Checks that a card generated from reader data with the SWIPE_FALLBACK input method keeps that
 * method, both on the card and in the entry method of its encrypted card data.
 */
package com.valvonix.sdk.internal.utils

import android.app.Application
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderModel
import org.junit.Assert.assertEquals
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
        // Only these three reader fields are provided; their values are taken as they stand.
        val data = mapOf(
            "card_reader_ksn" to "FFFF9876543210E00001",
            "card_reader_track_data" to "0A1B2C3D",
            "card_reader_masked_pan" to "411111XXXXXX1111"
        )

        // The !! fails the test if generateCardInfo returns null for this data.
        val cardInfo = CardInfoGenerator.generateCardInfo(null, CardInputMethod.SWIPE_FALLBACK, data, CardReaderModel.B250)!!

        assertEquals(CardInputMethod.SWIPE_FALLBACK, cardInfo.cardInputMethod)
        // The fallback read shows up in encryptedCardDataV2 as its own entryMethod string,
        // separate from a plain swipe.
        assertEquals("MAGNETIC_STRIPE_READ_FALLBACK", cardInfo.encryptedCardDataV2!!["entryMethod"])
    }
}
