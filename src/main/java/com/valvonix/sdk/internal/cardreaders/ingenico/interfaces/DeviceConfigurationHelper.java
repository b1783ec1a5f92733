/*
 * Contract for preparing a card reader Device for use: configuration, activation, command timeout,
 * and reading its version and capabilities. The suspending methods follow the Kotlin coroutine
 * convention and hand their result back through the Continuation argument.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.interfaces;

import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.ReadCapabilitiesResult;
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.ReaderVersionResult;
import com.valvonix.sdk.internal.cardreaders.ingenico.models.ProvisioningError;
import com.valnetia.roamreaderunifiedapi.data.Device;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DeviceConfigurationHelper {

    /**
     * Failure is declared as ProvisioningError, and callbackHandler receives the provisioning
     * callbacks.
     */
    Object configure(ProvisioningHandler callbackHandler, Continuation<? super Unit> $completion) throws ProvisioningError;

    boolean activateDevice(Device device);

    void setCommandTimeout(int timeout);

    Object getReaderVersion(Continuation<? super ReaderVersionResult> $completion);

    Object getReaderCapabilities(Continuation<? super ReadCapabilitiesResult> $completion);
}
