/*
 * Voyager screen that shows email-recovery content for a masked email passed in as a parcelable
 * argument. It hands the email to its screen model, renders the model's current UI state, and pops
 * the navigator on both the back and the main button.
 */
package pt.bravitra.app.presentation.quaroLor.email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import quaroLor.email.QuaroLorEmailViewModel
import quaroLor.email.recoverEmailContent
import pt.bravitra.app.presentation.base.BraviTraScreen

@Parcelize
data class QuaroLorEmailScreen(private val maskedEmail: String) : BraviTraScreen() {

    @Composable
    override fun Content() {
        val viewModel = getScreenModel<QuaroLorEmailViewModel>()
        val pinRecoverEmailUiState = viewModel.uiState.collectAsState().value
        val navigator = LocalNavigator.currentOrThrow

        // Keyed on maskedEmail, so updateEmail runs again only when that value changes, not on
        // every recomposition.
        LaunchedEffect(maskedEmail) {
            viewModel.updateEmail(maskedEmail)
        }

        recoverEmailContent(
            state = pinRecoverEmailUiState,
            onBackspaceAction = { navigator.pop() },
            onMainButtonClick = { navigator.pop() }
        )
    }
}
