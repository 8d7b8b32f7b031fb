/*
 * Exposes two refresh token flags from remote config. Each getter reads its value on every access
 * and catches no parsing error.
 */
package remoteconfig

import app.binding.BaseConfigApi

class RefreshTokenFeatureFlags : BaseConfigApi() {

    companion object {}

    val isRefreshTokenControlledEndpointEnabled: Boolean
        get() = getConfigValue("FeatureFlag_RefreshTokenControlledEndpoint", Boolean::class)

    val isLogAccessTokenInRefreshTokenEnabled: Boolean
        get() = getConfigValue("FeatureFlag_Log_Access_Token_In_Refresh_Token", Boolean::class)

}
