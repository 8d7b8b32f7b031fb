/*
 * Activity for the email-editing screen. It creates its view model and calls load after the base
 * onCreate. It listens only for the email-sent screen and opens it with the flow data that comes
 * with the event.
 */
package pt.bravitra.app.presentation.account.loggedAccount.profile.email

import jalribex.openEmailSent
import android.os.Bundle
import androidx.activity.viewModels
import pt.bravitra.app.data.local.flows.EditEmailFlowData
import screens.EmailSentScreen
import app.navigation.screens.Screen

class EditEmailActivity : EditEmailActivityBase() {

    private val viewModel: EditEmailViewModel by viewModels()

    override fun screenViewModel(): EditEmailViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, including recreation.
        viewModel.load()
    }

    override fun observedNavigations(): List<Any> {
        return listOf(
            EmailSentScreen,
        )
    }

    override fun onNavigation(pair: Pair<Screen, Any>) {
        when (pair.first) {
            // The payload is cast to EditEmailFlowData, so any other type throws. Other screens
            // match no branch and are ignored.
            EmailSentScreen -> openEmailSent(pair.second as EditEmailFlowData)
        }
    }
}
