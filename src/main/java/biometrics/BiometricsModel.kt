/*
 * A view model that builds one BiometricSettingsManager from its four dependencies and exposes the
 * bottom sheet state read from resources. The availability check and the enable switch both go
 * through that one settings instance.
 */
package biometrics

import androidx.biometric.BiometricManager
import app.designsystem.bottomsheet.BottomSheetState
import app.navigation.screens.BaseViewModel
import app.session.BiometricsRepository
import app.session.TrackerDispatcher
import app.sms.BiometricSettingsManager
import resources.ResourcesProvider

/** The offer to unlock the app with biometrics: the sheet that asks, and the user's answer kept. */
class BiometricsModel(
    resourcesProvider: ResourcesProvider,
    analyticsManager: TrackerDispatcher,
    biometricManager: BiometricManager,
    biometricsManager: BiometricsRepository,
) : BaseViewModel() {

    /**
     * The manager is built here from the injected collaborators rather than injected itself, so
     * each model has its own.
     */
    private val settings = BiometricSettingsManager(resourcesProvider, analyticsManager, biometricManager, biometricsManager)

    val state: BottomSheetState = BottomSheetState.fromResources(resourcesProvider)

    fun isBiometricsAvailable(): Boolean = settings.canAuthenticate()

    /**
     * This is a suspend function, so the caller must run it inside a coroutine.
     */
    suspend fun setBiometricsEnabled(enabled: Boolean) = settings.setBiometricEnabled(enabled)
}
