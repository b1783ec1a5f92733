/*
 * Holds a JSON-RPC request envelope with a method, string parameters, an id and a version. Its
 * factories fill in a fresh id and the protocol version string.
 */
package com.valvonix.sdk.core.internal.network.models

import com.valvonix.sdk.core.internal.interfaces.RPCBody
import com.valvonix.sdk.core.internal.serialization.RPCBodyTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.UUID

/**
 * Gson writes and reads this class through RPCBodyTypeAdapter rather than by reflection over its
 * private fields.
 */
@JsonAdapter(RPCBodyTypeAdapter::class)
data class BaseRPCBody(
    private val jsonRPC: String,
    private val method: String,
    private val params: HashMap<String, String>,
    private val id: String,
    private val version: Int,
) : RPCBody {

    override fun getJsonRPC() = jsonRPC

    override fun getMethod() = method

    override fun getParams() = params

    override fun getId() = id

    override fun getVersion() = version

    companion object {
        /**
         * Builds the version 1 SettlementGroup.getAmountSummary call with settlementGroupId as its
         * only parameter.
         */
        fun settlementGroupSummary(
            settlementGroupId: String,
        ): BaseRPCBody {
            val params = HashMap<String, String>()
            params["settlementGroupId"] = settlementGroupId
            return createRPCBody(
                method = "SettlementGroup.getAmountSummary",
                params = params,
                version = 1,
            )
        }

        /**
         * Each call without an explicit id gets a new random UUID, so two bodies built from the
         * same arguments are not equal.
         */
        fun createRPCBody(
            id: String = UUID.randomUUID().toString(),
            jsonRPC: String = "2.0",
            method: String,
            params: HashMap<String, String>,
            version: Int,
        ): BaseRPCBody {
            return BaseRPCBody(
                jsonRPC = jsonRPC,
                method = method,
                params = params,
                id = id,
                version = version,
            )
        }
    }
}
