// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves: an in-memory config with no network. The getters read the activated values over the
// in-app defaults; values published to it (as the console publishes a template) reach the update
// listeners as fetched but not active, until activate().
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.concurrent.CopyOnWriteArraySet

class FirebaseRemoteConfig internal constructor() {

    private val defaults = HashMap<String, Any>()
    private val listeners = CopyOnWriteArraySet<ConfigUpdateListener>()
    private val fetched = HashMap<String, Any>()
    private val active = HashMap<String, Any>()
    /** The fetch interval has nothing to pace here: there is no fetch. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    /** With no server, a fetch finds only what was published; true when that changed the active values. */
    fun fetchAndActivate(): Task<Boolean> = activate()

    fun activate(): Task<Boolean> = Tasks.forResult((active != fetched).also { active.clear(); active.putAll(fetched) })

    /** New values, as a published template: the listeners hear of the keys that changed. */
    fun publish(values: Map<String, Any>) {
        val updated = values.filter { (key, value) -> fetched[key] != value }.keys
        fetched.putAll(values)
        if (updated.isNotEmpty()) listeners.forEach { it.onUpdate(ConfigUpdate(updated)) }
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { listeners.remove(listener) }
    }

    fun getString(key: String): String = (active[key] ?: defaults[key])?.toString() ?: ""

    fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds = 0L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

class ConfigUpdate(val updatedKeys: Set<String>)

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfigException(message: String, val code: Int) : FirebaseException(message)
