/*
 * Callbacks for the start, integer progress and success of provisioning.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.interfaces;

public interface ProvisioningHandler {

    void onProvisioningStarted();

    void onProvisioningProgress(int progress);

    void onProvisioningSuccess();
}
