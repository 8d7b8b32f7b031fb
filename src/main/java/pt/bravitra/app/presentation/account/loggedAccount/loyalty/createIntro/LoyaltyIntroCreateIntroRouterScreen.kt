package pt.bravitra.app.presentation.account.loggedAccount.loyalty.createIntro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.createIntro.createIntroInternational.LoyaltyIntroCreateInternationalScreen
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.createIntro.createIntroNational.LoyaltyIntroCreateNationalScreen
import pt.bravitra.app.presentation.base.BraviTraScreen
import app.feature.user.UserStatusUseCase

/**
 * Router Screen das Cartões Fiéis.
 *
 * **Fluxo normal**
 *
 * - Verifica se o utilizador está ativo ou não:
 *    - Se sim -> LoyaltyIntroCreateNationalScreen
 *    - Se não -> LoyaltyIntroCreateInternationalScreen
 *
 * @see LoyaltyIntroCreateNationalScreen LoyaltyIntroCreateInternationalScreen
 */
@Parcelize
class LoyaltyIntroCreateIntroRouterScreen(
    val onboardingFlowData: OnboardingFlowData,
) : BraviTraScreen() {

    @Composable
    override fun Content() {
        // Throws if no Voyager navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow

        val screenModel = getScreenModel<UserStatusUseCase>()

        // Keyed on the screen model, so the push runs once per model rather than on every
        // recomposition.
        LaunchedEffect(screenModel) {
            // Active users go to the national screen and all others to the international one, both
            // with the same flow data. The screen replaces this router, so going back leads to the
            // intro rather than to the router, which would route again.
            if (screenModel.isUserActive()) navigator.replace(LoyaltyIntroCreateNationalScreen(onboardingFlowData))
            else navigator.replace(LoyaltyIntroCreateInternationalScreen(onboardingFlowData))
        }
    }
}
