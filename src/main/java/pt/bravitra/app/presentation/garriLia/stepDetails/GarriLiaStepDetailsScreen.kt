/*
 * Shows the details of one step chosen by stepId. It obtains ScratchGameStepDetailsModel, asks it
 * to load that step, collects its state and hands that state, along with a deep-link action, to
 * the composable of the same name. Only stepId is parceled, so a restored screen loads the same
 * step again.
 */
package pt.bravitra.app.presentation.garriLia.stepDetails

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getScreenModel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.base.navigations.AppLinkHandler
import pt.bravitra.app.presentation.base.navigations.Navigation

import stepmodel.ScratchGameStepDetailsModel

data class GarriLiaStepDetailsScreen(private val stepId: Int) : Screen, Parcelable {
    @Composable
    override fun Content() {
        val stepModel = getScreenModel<ScratchGameStepDetailsModel>()

        stepModel.LoadStep(stepId = stepId)
        // Delegating with by reads the latest state value, so this content recomposes whenever the
        // model's state emits.
        val state by stepModel.state.collectAsState()

        pt.bravitra.app.presentation.garriLia.stepDetails.GarriLiaStepDetailsScreen(
            gloryStepState = state,
            onOpenDeepLink = OpenDeepLinkAction,
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(stepId)
    }

    private object OpenDeepLinkAction : () -> Unit {
        override fun invoke() {
            MainScope().launch { AppLinkHandler.handle(
                Uri.parse("bravitra-app://" + Navigation.Coupons.route),
            ) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarriLiaStepDetailsScreen> = object : Parcelable.Creator<GarriLiaStepDetailsScreen> {
            override fun createFromParcel(parcel: Parcel): GarriLiaStepDetailsScreen {
                return GarriLiaStepDetailsScreen(parcel.readInt())
            }

            override fun newArray(size: Int): Array<GarriLiaStepDetailsScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
