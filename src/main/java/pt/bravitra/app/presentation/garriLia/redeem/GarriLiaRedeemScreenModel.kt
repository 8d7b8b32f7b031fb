package pt.bravitra.app.presentation.garriLia.redeem

import androidx.lifecycle.viewModelScope
import api.GarriLiaRepository
import app.toggle.Toggle
import app.navigation.screens.BaseViewModel
import core.result.Result
import core.result.runSuspendCatchingAlt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaReward

/** Redeems the reward of one step of the level game; the backend's refusal is the error shown. */
class GarriLiaRedeemScreenModel(private val garriLiaService: GarriLiaRepository) : BaseViewModel() {

    private var stepId = 0
    private val state = MutableStateFlow<GarriLiaRedeemState>(GarriLiaRedeemState.Loading)

    fun state(): StateFlow<GarriLiaRedeemState> = state

    fun setStepId(stepId: Int) {
        this.stepId = stepId
    }

    suspend fun onEnter() {
        state.value = when (val result = runSuspendCatchingAlt { garriLiaService.redeem(stepId) }) {
            is Result.Success -> GarriLiaRedeemState.Redeemed(result.value)
            is Result.Failure -> GarriLiaRedeemState.Error(result.exception.message.orEmpty())
        }
    }

    /** Starting the redeem or trying it again redeems the step, as entering does; coming back to it does so only while it is not yet redeemed. */
    suspend fun session() = onEnter()

    suspend fun refresh() = onEnter()

    fun resume() {
        if (state.value is GarriLiaRedeemState.Redeemed) return
        viewModelScope.launch { onEnter() }
    }

    /** The game's sound, on or off as the user last set it. */
    val soundState = MutableStateFlow(Toggle.On)

    fun updateSoundState(soundState: Toggle) {
        this.soundState.value = soundState
    }
}

sealed class GarriLiaRedeemState {
    data object Loading : GarriLiaRedeemState()
    data class Redeemed(val reward: GarriLiaReward) : GarriLiaRedeemState()
    data class Error(val errorMessage: String) : GarriLiaRedeemState()
}
