package pt.bravitra.app.presentation.account.loggedAccount.settings.pin

import androidx.activity.viewModels

/** Changes the access PIN; on success it finishes with RESULT_OK, which the settings screen confirms. */
class ChangePinActivity : ChangePinActivityBase() {

    override val viewModel: ChangePinViewModel by viewModels()

    override fun onPrimaryAction() {
        super.onPrimaryAction()
        viewModel.submit()
    }

    override fun handleNavigationPair(pair: Pair<Any, Any?>) {
        if (pair.first == PinChanged) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
