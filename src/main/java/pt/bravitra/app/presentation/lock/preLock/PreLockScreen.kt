/*
 * Shows a Voyager screen that gets a PreLockViewModel, renders PreLockView once a state arrives,
 * and sends its three clicks to view-model suspend calls. Each event from the view model pushes a
 * LockScreen built from that event. The screen holds no fields, so parceling writes one int and
 * restores an empty screen.
 */
package pt.bravitra.app.presentation.lock.preLock

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.prelock.PreLockView
import app.ui.prelock.PreLockViewModel
import app.ui.prelock.PreLockViewState
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.lock.LockScreen

class PreLockScreen() : BraviTraScreen() {
    @Composable
    override fun Content() {
        val viewModel = getScreenModel<PreLockViewModel>()

        val navigator = LocalNavigator.currentOrThrow
        // This scope belongs to the composition, so coroutines launched by clicks are cancelled
        // when Content leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // Keyed on viewModel, so collection restarts only when the instance changes; collectLatest
        // cancels an unfinished push if a newer event arrives.
        LaunchedEffect(viewModel) {
            viewModel.events.collectLatest { event ->
                navigator.push(LockScreen(event))
            }
        }
        // Nothing is shown until the view model has emitted a first state.
        val uiState = viewModel.state.collectAsState(initial = null).unwrapState()
        if (uiState != null) {
            PreLockView(
                state = uiState,
                onAvailableCouponsClick = { coroutineScope.launch { viewModel.navigateToBenefits() } },
                onJalneVelClick = { coroutineScope.launch { viewModel.navigateToJalneVel() } },
                onEnterClick = { coroutineScope.launch { viewModel.navigateHome() } },
            )
        }
    }

    private fun State<PreLockViewState?>.unwrapState(): PreLockViewState? {
        return value
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int, which createFromParcel reads and discards, so the write and read stay in
        // step.
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PreLockScreen> {
        override fun createFromParcel(parcel: Parcel): PreLockScreen {
            parcel.readInt()
            return PreLockScreen()
        }

        override fun newArray(size: Int): Array<PreLockScreen?> {
            return arrayOfNulls(size)
        }
    }
}
