/*
 * Shows the national-onboarding intro and routes its three actions. Back pops this screen, the
 * secondary action starts onboarding with the nationality flag set and then pops, and the main
 * action swaps this screen for CreateMelneRiaScreen. flowData is the only state, and it travels
 * through the parcel so the screen can be rebuilt.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty.createIntro.createIntroNational

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.loyalty.createintro.LoyaltyIntroCreateNationalView
import onboardingstart.startOnboarding
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.create.CreateMelneRiaScreen
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity

class LoyaltyIntroCreateNationalScreen(val flowData: OnboardingFlowData) : BraviTraScreen() {

    @Composable
    override fun Content() {
        // The cast throws if the composition's context is not a MainActivity, and startOnboarding
        // needs that activity.
        val activity = LocalContext.current as MainActivity
        val navigator = LocalNavigator.currentOrThrow
        // The main action uses replace rather than push, so going back from the create screen
        // skips this intro.
        LoyaltyIntroCreateNationalView(
            backAction = { navigator.pop() },
            secondaryAction = {
                startOnboarding(
                    activity = activity,
                    onboardingFlowData = flowData,
                    isNationality = true,
                )
                navigator.pop()
            },
            mainAction = {
                navigator.replace(CreateMelneRiaScreen())
            },
        )
    }

    /**
     * The parcel holds only flowData. createFromParcel reads it back, so both sides must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(flowData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyIntroCreateNationalScreen> {
        override fun createFromParcel(parcel: Parcel): LoyaltyIntroCreateNationalScreen {
            // The non-null assertion throws if the parcel carries no flowData, since the
            // constructor requires one.
            val flowData: OnboardingFlowData = parcel.readParcelable(OnboardingFlowData::class.java.classLoader)!!
            return LoyaltyIntroCreateNationalScreen(flowData)
        }

        override fun newArray(size: Int): Array<LoyaltyIntroCreateNationalScreen?> {
            return arrayOfNulls(size)
        }
    }
}
