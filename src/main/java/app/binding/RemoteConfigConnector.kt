/*
 * Creates the Firebase Remote Config instance on first use. That setup applies a one-hour minimum
 * fetch interval, loads the in-app defaults and starts a fetch-and-activate. The lazy property
 * runs this setup once, whichever caller touches it first, including listenForUpdates. Real-time
 * updates only start when listenForUpdates is called; its listener activates newly received
 * values. The startup fetch and those later activations report through the same logging callback.
 */
package app.binding

import app.config.RemoteConfigDefaults
import app.log.Logger
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

/**
 * This is in seconds, so cached values are reused and a new fetch from the server happens at most
 * once an hour.
 */
private const val minimumFetchInterval = 3600L

class RemoteConfigConnector {

    val firebaseRemoteConfig by lazy {
        Firebase.remoteConfig.apply { initRemoteConfig(this) }
    }

    private fun initRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig) {
        val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = minimumFetchInterval }
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        setDefaults(firebaseRemoteConfig)
        addFetchCallback(firebaseRemoteConfig)
    }

    /**
     * Both fetchAndActivate and activate use this; a successful task logs its Boolean result, and
     * a failed one logs only a fixed message.
     */
    private fun logFetchResult(task: Task<Boolean>) {
        if (task.isSuccessful) {
            Logger.logVerbose("Config params updated: ${task.result}")
        } else {
            Logger.logDebug("Fetch failed")
        }
    }

    private fun setDefaults(firebaseRemoteConfig: FirebaseRemoteConfig) {
        firebaseRemoteConfig.setDefaultsAsync(RemoteConfigDefaults.DEFAULTS)
    }

    private fun addFetchCallback(firebaseRemoteConfig: FirebaseRemoteConfig) {
        firebaseRemoteConfig
            .fetchAndActivate()
            .addOnCompleteListener { task -> logFetchResult(task) }
    }

    fun listenForUpdates() {
        firebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                Logger.logDebug("Config update error with code: %s", error.code)
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                Logger.logVerbose("Updated keys: %s", configUpdate.updatedKeys)
                if (configUpdate.updatedKeys.isNotEmpty()) {
                    firebaseRemoteConfig
                        .activate()
                        .addOnCompleteListener { task -> logFetchResult(task) }
                }
            }
        })
    }
}
