/*
 * Extracts the surcharge flag from device info; the view model maps its device-info request
 * through it.
 */
package com.valvonix.swipesimple.ui.transaction.payment_method

import com.valvonix.sdk.common.DeviceInfo

internal object SurchargeEnabledSelector : Function1<DeviceInfo, Boolean> {
    override fun invoke(deviceInfo: DeviceInfo): Boolean = deviceInfo.isSurchargeEnabled

}
