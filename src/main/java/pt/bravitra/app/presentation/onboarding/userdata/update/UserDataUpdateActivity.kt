/*
 * Shows the screen for editing the user's first and last name. It binds the view model obtained
 * through viewModels(), hides the keyboard and focuses the first-name field, and sets a toolbar
 * flag from the launching intent.
 */
package pt.bravitra.app.presentation.onboarding.userdata.update

import androidx.activity.viewModels
import app.databinding.UserDataUpdateBinding
import app.dimens.MediumDimens
import flow.EventFlow
import flow.EventFlows
import app.keyboard.KeyboardHelper
import pt.bravitra.app.R

class UserDataUpdateActivity : UserDataUpdateActivityBase() {

    companion object;

    override fun createDefaultState(): MediumDimens = MediumDimens()

    override fun getLayoutId(): Int = R.layout.user_data_update

    override fun bindBinding(binding: UserDataUpdateBinding, viewModel: UserDataUpdateViewModel) {
        super.bindBinding(binding, viewModel)

        KeyboardHelper.hideKeyboard(this)
        focusField(binding.firstnameEditText)

        // A missing extras bundle or a missing key both give false, so isValid is true only when
        // the caller passed true.
        binding.isValid = intent.extras?.getBoolean("EXTRA_FOR_TOOLBAR", false) ?: false
    }

    override val eventFlows: List<EventFlow>
        get() = listOf(
            EventFlows,
            EventFlows.SubmissionCode
        )

    override fun onResultPair(pair: Pair<*, *>) {
    }

    override val viewModel: UserDataUpdateViewModel by viewModels()
}
