/*
 * Holds five lists of reader Parameter values, split into contact and contactless DOL groups. Gson
 * reads and writes it through EmvConfigsDOLParametersTypeAdapter instead of its default field
 * reflection.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.models

import com.valvonix.sdk.internal.serialization.EmvConfigsDOLParametersTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.valnetia.roamreaderunifiedapi.constants.Parameter

@JsonAdapter(EmvConfigsDOLParametersTypeAdapter::class)
internal data class EmvConfigsDOLParameters (
	val amountDOLs: List<Parameter>,
	val contactlessOnlineDOLs: List<Parameter>,
	val contactlessResponseDOLs: List<Parameter>,
	val onlineDOLs: List<Parameter>,
	val responseDOLs: List<Parameter>,
)
