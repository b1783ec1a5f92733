/*
 * Obtains the session from the provider, then asks its capability engine for the device
 * capabilities.
 */
package service.device

suspend fun ValvoNixDeviceService.getDeviceCapabilities() =
    sessionProvider.getValvoNixSession(
        context = context,
        featureFlagStore = featureFlagStore
    ).capabilityEngine.determineDeviceCapabilities()
