package pt.bravitra.app.presentation.onboarding.success

import androidx.lifecycle.viewModelScope
import app.navigation3.NavigationViewModel
import app.session.UserProfileRepository
import events.ContinueEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The end of the onboarding: the user's profile is fetched for the app, then the app opens. */
class OnboardingSuccessViewModel(
    private val userProfileRepository: UserProfileRepository,
) : NavigationViewModel() {

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    /** Shows the screen as loading until [load] is done. */
    fun prepare() {
        loadingState.value = true
    }

    fun load() {
        viewModelScope.launch {
            userProfileRepository.syncUserProfile()
            loadingState.value = false
            navigateTo(ContinueEvent)
        }
    }
}
