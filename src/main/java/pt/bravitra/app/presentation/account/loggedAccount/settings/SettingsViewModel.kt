package pt.bravitra.app.presentation.account.loggedAccount.settings

import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel
import app.session.BiometricsRepository
import app.session.CoachmarkManager
import app.session.ConsentsManager
import app.session.LoyaltyRepository
import app.session.PrefsManager
import app.session.SessionManager
import app.session.UserProfileRepository
import resources.ResourcesProvider

/** The settings screen's view model, built by SettingsViewModelModule; the screen binds it to its layout. */
class SettingsViewModel(
    handle: SavedStateHandle,
    private val resources: ResourcesProvider,
    private val loyaltyRepository: LoyaltyRepository,
    private val sessionManager: SessionManager,
    private val consentsManager: ConsentsManager,
    private val biometricsRepository: BiometricsRepository,
    private val prefs: PrefsManager,
    private val coachmarkManager: CoachmarkManager,
    private val userProfileRepository: UserProfileRepository,
) : BaseViewModel(handle)
