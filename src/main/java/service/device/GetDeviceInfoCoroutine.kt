/*
 * Obtains the session from the provider and returns its device information.
 */
package service.device

suspend fun ValvoNixDeviceService.getDeviceInfo() =
    sessionProvider.getValvoNixSession(
        context = context,
        featureFlagStore = featureFlagStore
    ).deviceInfo
