/*
 * Gives the base activity its EditNifViewModel, which the viewModels delegate creates on first
 * access and keeps across configuration changes.
 */
package pt.bravitra.app.presentation.account.loggedAccount.profile.nif

import androidx.activity.viewModels
import events.NavigationDestination as Destination

class EditNifActivity : EditNifActivityBase() {

    private val editNifViewModel by viewModels<EditNifViewModel>()

    override fun getViewModel(): EditNifViewModel {
        return editNifViewModel
    }

    override fun handleEvent(pair: Pair<Destination, Any?>) {
    }
}
