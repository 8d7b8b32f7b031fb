/*
 * Loads onboarding data once when the screen enters composition and derives the main button's mode
 * from the loaded flow and the loading flag. Pressing the button resumes onboarding when the flow
 * has cards, and otherwise pushes the create-intro router with that flow. The skip and know-more
 * actions are tracked before they pop the screen or open the rewards website. The screen holds no
 * state, so the parcel carries only a marker int.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty.intro

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.presentation.loyalty.LoyaltyIntroView
import app.presentation.loyalty.OnboardingResumeViewModel
import onboardingresume.resumeOnboarding
import designsystem.simplebutton.SimpleButtonState
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.createIntro.LoyaltyIntroCreateIntroRouterScreen
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity

class LoyaltyIntroScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        val activity = LocalContext.current as MainActivity
        val viewModel = getScreenModel<OnboardingResumeViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val onboardingFlowState by viewModel.onboardingFlow.collectAsState()
        val isLoading by viewModel.loadingState.collectAsState()
        // The order of the branches matters because a loaded flow enables the button even while
        // loading is true. With a null flow, isLoading true gives Loading, and false or null gives
        // Disabled. The mode is recomputed only when one of the two keys changes.
        val simpleButtonMode = remember(onboardingFlowState, isLoading) {
            when {
                onboardingFlowState != null -> SimpleButtonState.Mode.Enabled
                isLoading == true -> SimpleButtonState.Mode.Loading
                else -> SimpleButtonState.Mode.Disabled
            }
        }
        // The Unit key runs the load once per entry into composition, not on every recomposition.
        LaunchedEffect(Unit) { viewModel.loadOnboardingData() }
        LoyaltyIntroView(
            mainButtonStateMode = simpleButtonMode,
            topBarAction = {
                viewModel.trackSkipClick()
                navigator.pop()
            },
            knowMoreAction = {
                viewModel.trackSkipClick()
                launchWebsite(activity)
            },
            mainButtonAction = {
                viewModel.trackContinueClick()
                if (onboardingFlowState?.cards?.isNotEmpty() == true) {
                    // The button is enabled only once the flow is non-null. A flow whose cards are
                    // null or empty takes the else branch to the router, which also receives the
                    // asserted flow.
                    activity.resumeOnboarding(onboardingFlowState!!)
                } else {
                    navigator.push(
                        LoyaltyIntroCreateIntroRouterScreen(
                            onboardingFlowData = onboardingFlowState!!,
                        ),
                    )
                }
            },
        )
    }

    private fun launchWebsite(activity: MainActivity) {
        val rulesIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://rewards.example/"),
        )
        activity.startActivity(rulesIntent)
    }

    /**
     * The marker int written here is read and discarded by createFromParcel, so both sides must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoyaltyIntroScreen> {
        override fun createFromParcel(parcel: Parcel): LoyaltyIntroScreen {
            // This reads the marker so the parcel stays aligned, and the value itself is not used.
            parcel.readInt()
            return LoyaltyIntroScreen()
        }

        override fun newArray(size: Int): Array<LoyaltyIntroScreen?> {
            return arrayOfNulls(size)
        }
    }
}
