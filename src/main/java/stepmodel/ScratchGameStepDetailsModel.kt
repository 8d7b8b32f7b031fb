package stepmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation.screens.BaseViewModel
import garrilia.GarriLiaStepDetailsViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pt.bravitra.app.data.managers.GarriLiaManager
import resources.ResourcesProvider

/** The details of one step of the level game: its reward, read from the user's game status. */
class ScratchGameStepDetailsModel(
    private val garriLiaManager: GarriLiaManager,
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel() {

    private val _state = MutableStateFlow(GarriLiaStepDetailsViewState())
    internal val state: StateFlow<GarriLiaStepDetailsViewState> = _state

    @Composable
    fun LoadStep(stepId: Int) {
        LaunchedEffect(stepId) { load(stepId) }
    }

    /** A step without a reward keeps the empty details; a reward is enabled once the user reaches its step. */
    suspend fun load(stepId: Int) {
        val status = garriLiaManager.fetchStatus().getOrNull() ?: return
        val rewards = status.rewards.filter { it.step == stepId }
        val reward = rewards.firstOrNull() ?: return
        _state.value = GarriLiaStepDetailsViewState.fromReward(resourcesProvider, rewards.size, reward, stepId <= status.currentStep)
    }
}
