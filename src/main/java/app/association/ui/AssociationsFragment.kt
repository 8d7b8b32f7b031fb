/*
 * Fragment whose view model comes from activityViewModels, so it shares one instance, scoped to
 * the host activity, with that activity's other fragments.
 */
package app.association.ui

import androidx.fragment.app.activityViewModels
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.associations.AssociationsViewModel

class AssociationsFragment : CydeTo<AssociationsViewModel>() {

    companion object Factory {

        fun create(): AssociationsFragment {
            return AssociationsFragment()
        }
    }

    override val viewModel: AssociationsViewModel by activityViewModels()
}
