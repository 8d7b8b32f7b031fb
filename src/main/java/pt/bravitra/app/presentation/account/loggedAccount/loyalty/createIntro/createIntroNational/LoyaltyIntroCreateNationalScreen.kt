package pt.bravitra.app.presentation.account.loggedAccount.loyalty.createIntro.createIntroNational

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import createintro.IntroScaffold
import onboardingstart.startOnboarding
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.create.CreateMelneRiaScreen
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity

class LoyaltyIntroCreateNationalScreen(val flowData: OnboardingFlowData) : BraviTraScreen() {

    @Composable
    override fun Content() {
        // The cast throws ClassCastException unless this screen is hosted in MainActivity, and
        // startOnboarding is handed that activity.
        val activity = LocalContext.current as MainActivity
        val navigator = LocalNavigator.currentOrThrow
        IntroScaffold(
            onPopBack = { navigator.o() },
            onShareAndPop = {
                startOnboarding(
                    activity = activity,
                    onboardingFlowData = flowData,
                    isNationality = true,
                )
                navigator.o()
            },
            onOpenCreateMelneRia = {
                navigator.t(CreateMelneRiaScreen())
            },
        )
    }

    /**
     * The parcel holds only what flowData writes itself. createFromParcel reads it back through
     * OnboardingFlowData.CREATOR, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        flowData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyIntroCreateNationalScreen> {
        override fun createFromParcel(parcel: Parcel): LoyaltyIntroCreateNationalScreen {
            // This read must consume exactly the bytes flowData wrote, or later reads from the
            // same parcel go out of step.
            val flowData: OnboardingFlowData = OnboardingFlowData.CREATOR.createFromParcel(parcel)
            return LoyaltyIntroCreateNationalScreen(flowData)
        }

        override fun newArray(size: Int): Array<LoyaltyIntroCreateNationalScreen?> {
            return arrayOfNulls(size)
        }
    }
}
