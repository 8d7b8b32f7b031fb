// Stands in for the Kotlin extensions of Firebase Remote Config (firebase-config-ktx), which no
// registry serves; see FirebaseRemoteConfig.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

private val instance by lazy { FirebaseRemoteConfig() }

/** The one config of the app. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = instance

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
