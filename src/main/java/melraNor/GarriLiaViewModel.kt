package melraNor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.session.DeviceSoundProvider
import app.session.TrackerDispatcher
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
            // A failed fetch leaves stateFlow at null, so levelStateFlow maps it to null and no
            // level view state is built.
            when (val result = garriLiaManager.fetchShownStatus()) {
                is Result.Success -> stateFlow.emit(result.value)
                is Result.Failure -> {}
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

}
