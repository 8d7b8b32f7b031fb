/*
 * Shows a form that collects the user's last name and email before opening virtual card
 * preferences. The screen model holds the user and exposes state, which is collected and passed to
 * CreateMelneRiaView along with callbacks. Edits reach the model through coroutines launched on a
 * composition-bound scope, and the input filters ask the model about each character. Initial focus
 * goes to the first blank name field, and both continue actions hand the model's flow data to the
 * activity.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import focus.RequestFocusOnLaunch
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import melneria.CreateMelneRiaView
import melneria.CreateMelneRiaViewModel
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import app.di.virtualcard.openVirtualCardPreferences

@Parcelize
class CreateMelneRiaScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        // MainActivity
        val activity = LocalContext.current as MainActivity

        val navigator = LocalNavigator.currentOrThrow

        // initialize viewModel
        val viewModel = getScreenModel<CreateMelneRiaViewModel>()
        // The scope is cancelled when this content leaves composition, so any pending
        // updateLastName or updateEmail work stops with it.
        val coroutineScope = rememberCoroutineScope()

        // focus requesters
        val firstNameFocusRequester = remember {
            // Remembered without keys, so the blank check runs only once; filling in the name
            // later neither creates nor drops the requester.
            if (viewModel.user.firstName.isBlank())
                FocusRequester()
            else
                null
        }

        val lastNameFocusRequester = remember {
            if (viewModel.user.lastName.isNullOrBlank())
                FocusRequester()
            else
                null
        }

        // Only one field gets focus on launch. If both names are blank, the first name wins, and
        // the last name requester is still kept for confirmAction.
        if (firstNameFocusRequester != null) {
            firstNameFocusRequester.RequestFocusOnLaunch()
        } else if (lastNameFocusRequester != null) {
            lastNameFocusRequester.RequestFocusOnLaunch()
        }

        val uiState = viewModel.state.collectAsState().value

        // confirmAction also tracks a view event, while onContinueLastNameAction opens the
        // preferences directly without tracking.
        CreateMelneRiaView(
            state = uiState,
            firstNameFocus = firstNameFocusRequester,
            emailFocus = null,
            lastNameFocus = lastNameFocusRequester,
            lastNameValueChange = {
                coroutineScope.launch {
                    viewModel.updateLastName(it)
                }
            },
            lastNameInputFilter = {
                viewModel.isLastNameCharValid(it)
            },
            emailValueChange = {
                coroutineScope.launch {
                    viewModel.updateEmail(it)
                }
            },
            emailInputFilter = {
                viewModel.isEmailCharValid(it)
            },
            backAction = {
                navigator.pop()
            },
            confirmAction = {
                lastNameFocusRequester?.requestFocus()
                // Continues the flow whether or not the last name had focus to move to.
                viewModel.trackViewEvent()
                activity.openVirtualCardPreferences(viewModel.toVirtualCardFlowData())
            },
            onContinueLastNameAction = {
                activity.openVirtualCardPreferences(viewModel.toVirtualCardFlowData())
            },
        )
    }
}
