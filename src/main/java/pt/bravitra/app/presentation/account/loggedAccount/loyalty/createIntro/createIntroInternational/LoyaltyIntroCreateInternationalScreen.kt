/*
 * Shows the international loyalty intro view with two callbacks: the first just closes this
 * screen, and the second starts onboarding with the carried flow data, then closes it.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty.createIntro.createIntroInternational

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import loyalty2.LoyaltyIntroCreateInternationalView
import kotlinx.parcelize.Parcelize
import onboardingstart.startOnboarding
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity

@Parcelize
class LoyaltyIntroCreateInternationalScreen(
    val onboardingFlowData: OnboardingFlowData,
) : BraviTraScreen() {

    @Composable
    override fun Content() {
        // The cast throws if this screen is shown in any activity other than MainActivity. That
        // activity is the context passed to startOnboarding.
        val context = LocalContext.current as MainActivity
        val navigator = LocalNavigator.currentOrThrow

        LoyaltyIntroCreateInternationalView(
            {
                navigator.pop()
            },
            {
                startOnboarding(
                    context,
                    onboardingFlowData,
                    true
                )
                // The pop runs after onboarding is started, so this intro is off the stack when
                // the user comes back.
                navigator.pop()

            }
        )
    }
}
