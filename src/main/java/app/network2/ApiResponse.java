/*
 * Wraps an HTTP status code with the raw body bytes or a downloaded file and classifies the body
 * on demand. resolveType tests, in order, for a file, a JSON array, a JSON object, non-empty text
 * and an empty body, and caches the resulting code in type. toString maps that code through
 * BodyTypeMap to choose how to render the body. Bytes are decoded with the platform default
 * charset each time they are read as text.
 */
package app.network2;

import callback.HttpResult;


import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class ApiResponse implements HttpResult {
    public final byte[] bytes;
    public final int code;
    public int type;

    public final File file;

    public ApiResponse(int code, byte[] bytes, File file) {
        this.bytes = bytes;
        this.code = code;
        this.file = file;
    }

    /**
     * Yields null instead of throwing when the bytes do not parse as a JSON object.
     */
    public final JSONObject asJsonObject() {
        try {
            return new JSONObject(new String(this.bytes));
        } catch (JSONException ignored) {
            return null;
        }
    }

    // Caches the body kind: 6 file, 5 JSON array, 4 JSON object, 3 text, 2 empty.
    public final int resolveType() {
        // Zero means not yet classified; any other value is returned as is, so parsing happens at
        // most once unless type is reset.
        if (this.type == 0) {
            JSONArray array = null;
            if (this.file != null) {
                this.type = 6;
            } else {
                try {
                    // Array parsing comes first: "[1,2]" gives 5, while "{}" fails here and then
                    // gives 4 below.
                    array = new JSONArray(new String(this.bytes));
                } catch (JSONException ignored) {
                }
                if (array != null) {
                    this.type = 5;
                } else if (asJsonObject() != null) {
                    this.type = 4;
                } else if (new String(this.bytes).length() > 0) {
                    this.type = 3;
                } else {
                    this.type = 2;
                }
            }
        }
        return this.type;
    }

    @Override
    public final String toString() {
        // Codes shift down by one to index the map: 4 reads slot 3 (object), 5 slot 4 (array), 6
        // slot 5 (file path), and 2 or 3 read slots 1 or 2 (plain text).
        int mapped = BodyTypeMap.typeIndexMap[resolveType() - 1];
        byte[] data = this.bytes;
        if (mapped == 1 || mapped == 2) {
            return new String(data);
        }
        if (mapped == 3) {
            // Re-serializes the parsed object in compact form, so the text can differ from the raw
            // body.
            return asJsonObject().toString();
        }
        if (mapped == 4) {
            JSONArray array = null;
            try {
                array = new JSONArray(new String(data));
            } catch (JSONException ignored) {
            }
            return array.toString();
        }
        if (mapped != 5) {
            // Reached only when the looked-up slot is 0, which happens for a type value of 1; the
            // code itself is returned as text.
            return String.valueOf(this.type);
        }
        return this.file.getPath();
    }
}
