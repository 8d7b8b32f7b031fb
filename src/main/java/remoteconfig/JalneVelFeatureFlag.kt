/*
 * Exposes the JalneVel feature flag from remote config, read anew on every access.
 */
package remoteconfig

import app.binding.BaseConfigApi

class JalneVelFeatureFlag : BaseConfigApi() {

    companion object {}

    val isJalneVelEnabled: Boolean
        get() = getConfigValue("FeatureFlag_JalneVel", Boolean::class)
}
