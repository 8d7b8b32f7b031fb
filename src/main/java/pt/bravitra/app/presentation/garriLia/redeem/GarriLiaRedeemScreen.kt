/*
 * Hosts the redeem UI for one step id on a Voyager screen, and saves and restores that id through
 * a Parcel. On entering composition it hands the id to the screen model and starts the redeem
 * unless the state is already Redeemed. It then watches the model's state flow. An Error state
 * pushes an error screen. UI callbacks either pop the navigator or forward to the model, with
 * session and refresh launched in the composable's coroutine scope.
 */
package pt.bravitra.app.presentation.garriLia.redeem

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.garriLia.redeem.error.GarriLiaErrorScreen
import ui.GarriLiaRedeemContent

class GarriLiaRedeemScreen(private val stepId: Int) : Screen, Parcelable {
    companion object CREATOR : Parcelable.Creator<GarriLiaRedeemScreen> {
        /**
         * Reads back the single int that writeToParcel writes, so both sides must keep the same
         * field order if fields are added.
         */
        override fun createFromParcel(parcel: Parcel): GarriLiaRedeemScreen = GarriLiaRedeemScreen(
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<GarriLiaRedeemScreen?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Only stepId is written; whatever the screen model holds is rebuilt from it, not parceled.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(stepId)
    }

    @Composable
    override fun Content() {
        val screenModel = getScreenModel<GarriLiaRedeemScreenModel>()
        val navigator = LocalNavigator.currentOrThrow
        val scope = rememberCoroutineScope()
        val state = screenModel.state().collectAsState()

        // Keyed on Unit, so this runs once each time the screen enters composition, and redeems
        // only a step not redeemed yet. The step id is set before onEnter so that onEnter works on
        // this step.
        LaunchedEffect(Unit) {
            screenModel.setStepId(stepId)
            if (screenModel.state().value !is GarriLiaRedeemState.Redeemed) screenModel.onEnter()
        }

        // Reruns whenever the collected state changes, so each new Error value pushes one error
        // screen carrying its message.
        LaunchedEffect(state.value) {
            if (state.value is GarriLiaRedeemState.Error) {
                val error = state.value as GarriLiaRedeemState.Error
                navigator.push(GarriLiaErrorScreen(errorMessage = error.errorMessage))
            }
        }

        // Session and refresh run in the remembered scope and are cancelled when this Content
        // leaves composition, while resume and sound updates are plain calls.
        GarriLiaRedeemContent(
            state = state.value,
            onStop = {
                navigator.pop()
            },
            onDismiss = {
                navigator.pop()
            },
            onResume = {
                screenModel.resume()
            },
            onStartSession = {
                scope.launch { screenModel.session() }
            },
            onRefresh = {
                scope.launch { screenModel.refresh() }
            },
            onSoundState = { soundState ->
                screenModel.updateSoundState(soundState)
            }
        )
    }
}
