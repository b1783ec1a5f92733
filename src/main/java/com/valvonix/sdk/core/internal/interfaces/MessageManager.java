/*
 * Reports one or more message events with named parameters and returns the resulting Message.
 */
package com.valvonix.sdk.core.internal.interfaces;

import com.valvonix.sdk.core.Message;
import com.valvonix.sdk.core.internal.enums.MessageEvent;

import java.util.Map;

public interface MessageManager {
    Message reportEvent(MessageEvent[] event, Map<String, ? extends Object> params);
}
