package app.util2

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata

/**
 * Converts the app's transaction metadata to and from the plain map the SDK keeps on a
 * transaction record, going through Gson so the map keys are the metadata's JSON names.
 */
object MetadataMapper {
    private val gson = Gson()

    @JvmStatic
    fun toMap(metadata: TransactionMetadata?): Map<String, Any>? {
        if (metadata == null) {
            return null
        }
        return gson.fromJson(gson.toJsonTree(metadata), object : TypeToken<Map<String, Any>>() {}.type)
    }

    // A map that does not parse as metadata gives null.
    @JvmStatic
    fun fromMap(map: Map<String, Any?>): TransactionMetadata? {
        return try {
            gson.fromJson(gson.toJsonTree(map), TransactionMetadata::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
