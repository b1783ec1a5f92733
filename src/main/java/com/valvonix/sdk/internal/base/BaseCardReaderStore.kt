/*
 * Keeps the preferred card reader as one JSON string in the app's private SharedPreferences.
 * setPreferredReader writes it with Gson, and fetchPreferredReader reads it back, throwing
 * PreferredReaderNotSetException when nothing has been stored yet.
 */
package com.valvonix.sdk.internal.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.exceptions.PreferredReaderNotSetException
import com.valvonix.sdk.core.interfaces.CardReaderStore
import com.google.gson.Gson

internal class BaseCardReaderStore(
    private val gson: Gson = Gson(),
    private val logger: Logger = com.valvonix.sdk.common.Logger,
    context: Context,
) : CardReaderStore {
    /**
     * MODE_PRIVATE limits this preferences file to the calling app; both methods use it under the
     * same key.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        "com.valvonix.sdk.valvoNixSdkPreferences",
        Context.MODE_PRIVATE,
    )

    @Throws(PreferredReaderNotSetException::class)
    override fun fetchPreferredReader(): CardReaderInfo {
        logger.v("called fetchPreferredReader")
        val cardReaderInfoJson = sharedPreferences.getString("preferredCardReaderInfo", null)
        logger.v("completed fetchPreferredReader: cardReaderInfoJson=$cardReaderInfoJson")
        // A missing entry is reported as an exception rather than a null return, so callers must
        // handle PreferredReaderNotSetException.
        return if (cardReaderInfoJson == null) {
            logger.e("Exception will be thrown: the preferred card reader's information wasn't found on the disk. Exception type: PreferredReaderNotSetException.")
            throw PreferredReaderNotSetException()
        } else {
            gson.fromJson(cardReaderInfoJson, CardReaderInfo::class.java)
        }
    }

    @SuppressLint("ApplySharedPref")
    internal fun setPreferredReader(cardReaderInfo: CardReaderInfo) {
        logger.v("called setPreferredReader: cardReaderInfo=$cardReaderInfo")
        val editor = sharedPreferences.edit()
        // Serializes against the CardReaderInfo interface type, the same type that
        // fetchPreferredReader asks Gson to deserialize.
        val cardReaderInfoJson = gson.toJson(cardReaderInfo, CardReaderInfo::class.java)
        editor.putString("preferredCardReaderInfo", cardReaderInfoJson)
        logger.v("completed setPreferredReader: cardReaderInfo=$cardReaderInfoJson")
        // commit writes synchronously on the calling thread, and its success result is ignored;
        // the lint annotation above silences the warning about using commit instead of apply.
        editor.commit()
    }
}
