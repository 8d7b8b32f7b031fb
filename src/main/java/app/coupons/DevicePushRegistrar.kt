/*
 * Caches push-token registration as a Boolean for each DevicePushRegistrationParameter, sending
 * the token through DeviceService from fromNetwork.
 */
package app.coupons

import api.DeviceService
import app.cache.DevicePushRegistrationCache
import pt.bravitra.app.data.remote.models.request.parameters.DevicePushRegistrationParameter
import data.cache.FlowCachedValue

class DevicePushRegistrar(
    private val deviceService: DeviceService,
    localDataProvider: DevicePushRegistrationCache,
) : FlowCachedValue<DevicePushRegistrationParameter, Boolean>(localDataProvider = localDataProvider) {

    companion object {
        // Durations in seconds (7 days)
        private val DEVICE_PUSH_REGISTRATION_FRESH_DURATION = 604_800L
        private val DEVICE_PUSH_REGISTRATION_STALE_DURATION = 604_800L
    }

    /**
     * Both windows are 604,800 seconds, so staleness and expiry share one window.
     */
    override val staleTime: Long = DEVICE_PUSH_REGISTRATION_FRESH_DURATION
    override val expiryTime: Long = DEVICE_PUSH_REGISTRATION_STALE_DURATION


    override val fromNetwork: suspend (DevicePushRegistrationParameter) -> Boolean get() {
        return {
            // The result of sendDeviceToken is discarded; true is returned whenever the call
            // completes, and a thrown exception propagates instead of yielding false.
            deviceService.sendDeviceToken(it.deviceTokenRequest)

            true
        }
    }
}
