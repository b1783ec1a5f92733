/*
 * Read-only view of an RPC request body, with its parameters as string pairs.
 */
package com.valvonix.sdk.core.internal.interfaces;

import java.util.HashMap;

public interface RPCBody {
    String getId();

    String getMethod();

    int getVersion();

    String getJsonRPC();

    HashMap<String, String> getParams();
}
