/*
 * Shows the JalneVel intro and, when continue is pressed, starts a coroutine that calls
 * dismissCoachmark on the screen model and then pushes JalneVelScreen. The push runs only after
 * dismissCoachmark returns, so the coachmark is dismissed before navigation. The screen holds no
 * state, so parceling writes a single marker int and the creator reads and discards it before
 * making a new instance.
 */
package pt.bravitra.app.presentation.jalneVel.intro

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.presentation.jalnevel.Content
import app.presentation.jalnevel.JalneVelIntroViewModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.jalneVel.JalneVelScreen

class JalneVelIntroScreen() : BraviTraScreen() {

    @Composable
    override fun Content() {
        val coroutineScope = rememberCoroutineScope()

        val viewModel: JalneVelIntroViewModel = getScreenModel<JalneVelIntroViewModel>()
        val navigator = LocalNavigator.currentOrThrow

        Content(onContinueClick = {
            coroutineScope.launch {
                viewModel.dismissCoachmark()
                navigator.push(JalneVelScreen())
            }
        })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalneVelIntroScreen> = IntroScreenCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Marker only; the screen has no state to save
        out.writeInt(1)
    }

    class IntroScreenCreator : Parcelable.Creator<JalneVelIntroScreen> {
        override fun createFromParcel(parcel: Parcel): JalneVelIntroScreen {
            // Reading the marker keeps the parcel position in step with writeToParcel; its value
            // is ignored.
            parcel.readInt()
            return JalneVelIntroScreen()
        }

        override fun newArray(size: Int): Array<JalneVelIntroScreen?> {
            return arrayOfNulls(size)
        }
    }
}
