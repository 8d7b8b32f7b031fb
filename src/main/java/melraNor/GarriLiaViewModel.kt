package melraNor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.session.DeviceSoundProvider
import app.session.TrackerDispatcher
import app.analytics.AnalyticsEvent
import app.toggle.Toggle
import pt.bravitra.app.data.managers.GarriLiaManager
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaStatus
import resources.ResourcesProvider
import core.result.Result
import app.navigation.screens.BaseViewModel

class GarriLiaViewModel(
    private val garriLiaManager: GarriLiaManager,
    private val resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    private val soundManager: DeviceSoundProvider
) : BaseViewModel() {

    val stateFlow by lazy { MutableStateFlow<GarriLiaStatus?>(null) }

    init {
        viewModelScope.launch {
            // A failed fetch falls back to the most recent status once it arrives, so a level
            // view state is still built.
            when (val result = garriLiaManager.fetchShownStatus()) {
                is Result.Success -> stateFlow.emit(result.value)
                is Result.Failure -> stateFlow.emit(garriLiaManager.observeAvailableRewards().filterNotNull().first())
            }
        }
    }

    private val initialState by lazy {
        toStateFlow(
            garriLiaManager.observeAvailableRewards().filterNotNull(),
            GarriLiaStatus(0, 0)
        )
    }

    /**
     * Rebuilt on every status emission. Manager flags, reward tiers and device sound are read once
     * per emission, so their later changes show only after the next status arrives.
     */
    private val levelStateFlow = stateFlow.map { status ->
        if (status != null) {
            MelraNorViewState.Factory.create(
                playerCurrentStep = status.currentStep,
                nextRewardStep = status.rewards.find { reward -> !reward.isRedeemed }?.step,
                currentPoints = status.currentPoints,
                stages = garriLiaManager.rewardTiers,
                maxLevel = garriLiaManager.maxLevel,
                rewardSteps = status.rewards,
                resourcesProvider = resourcesProvider,
                animatedLevel = garriLiaManager.isGarriLiaEnabled,
                soundState = soundManager.getDeviceSound(),
                isLinkedStatus = garriLiaManager.isPromoEnabled
            )
        } else {
            // A null status produces no view state.
            null
        }
    }

    /** The status the backend holds now, and the one the map shows, which follows it level by level. */
    val mostRecentStatus: StateFlow<GarriLiaStatus> get() = initialState
    val shownStatus: StateFlow<GarriLiaStatus?> = stateFlow

    /** The sound as the user set it on the map; the device's until then. */
    private val soundState = MutableStateFlow<Toggle?>(null)

    val uiState = combine(levelStateFlow, soundState) { state, sound -> if (sound == null) state else state?.copy(soundState = sound) }

    val isRecommendationEnabled: Boolean get() = garriLiaManager.isPromoEnabled
    val isRedeemEnabled: Boolean get() = garriLiaManager.isRedeemEnabled
    val requestedUrl: String get() = garriLiaManager.requestedUrl
    val recipesUrl: String get() = garriLiaManager.recipesUrl

    /** Each time the map opens, the status is fetched again (a reward redeemed meanwhile moves it on). */
    suspend fun onStart() {
        garriLiaManager.refreshStatus()
    }

    /**
     * Moves the shown status on to the most recent one, stopping at the first level whose reward
     * is still to be redeemed; it never moves back.
     */
    suspend fun syncShownStatus() {
        val shown = stateFlow.value ?: return
        val recent = mostRecentStatus.value
        if (recent.currentStep < shown.currentStep) return
        val held = recent.rewards.filter { !it.isRedeemed && it.step >= shown.currentStep }.minOfOrNull { it.step }
        val next = recent.copy(currentStep = recent.currentStep.coerceAtMost(held ?: Int.MAX_VALUE))
        garriLiaManager.saveShownStatus(next)
        stateFlow.emit(next)
    }

    fun onSoundStateChanged(sound: Toggle) {
        soundState.value = sound
    }

    fun onOpenStepDetails() {
        analyticsManager.track(AnalyticsEvent.ScreenEvent.Opened)
    }
}
