/*
 * A confirmation screen shown after an email change or an email validation is sent.
 * populateBinding reads the flow data and an origin flag from the intent extras to choose the
 * texts. For a validation it also notifies the view model and shows a second image. bindViewModel
 * also collects events: Verified finishes the screen, and a screen outside getFlowSteps is handed
 * to onResult. A deep link that arrives through onNewIntent with the validated path asks the view
 * model to verify the email.
 */
package pt.bravitra.app.presentation.account.profile.email

import android.content.Intent
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.navigation.screens.BaseViewModel
import app.databinding.ActionButtonsBinding2
import app.email.edit.startEditEmail
import pt.bravitra.app.data.local.flows.EditEmailFlowData
import app.infocard.EditEmailScreen
import app.singletons.SingletonEvent
import app.singletons.collectEvents
import app.navigation.screens.Screen
import screens.EmailSentScreen
import singletons.SingletonViewModel
import app.di2.StringRes

class JalriBexActivity() : JalriBexActivityBase() {
    /**
     * Get a view model implementation for this viewModel
     *
     * @return view model
     */
    override val viewModel: JalriBexViewModel by viewModels()

    /**
     * Populate binding view model
     *
     * @param binding     the binding instance
     * @param viewModel the view model
     */
    protected fun populateBinding(
        binding: ActionButtonsBinding2,
        viewModel: JalriBexViewModel,
    ) {
        super.setupBinding(binding, viewModel)
        // This is null when the intent carries no flow data.
        val editEmailFlowData: EditEmailFlowData? = intent.getParcelableExtra<EditEmailFlowData>("EXTRA_FOR_FLOW_DATA")
        // Missing extras or a missing key both give false, which selects the email-change texts.
        val isEmailValidationOrigin: Boolean =
            (
                getIntent()?.getExtras()
                    ?.getBoolean("EXTRA_FOR_EMAIL_VALIDATION")
                    ?: false
            )
        if (isEmailValidationOrigin) {
            binding.titleText.text = getString(StringRes.emailValidationSentTitle)
            // The email is formatted into the message before parsing, so markup in the string
            // resource renders as styled text.
            binding.subtitleText.text = Html.fromHtml(getString(
                StringRes.emailValidationSentMessage,
                editEmailFlowData?.email,
            ), Html.FROM_HTML_MODE_LEGACY)
            // This runs every time populateBinding runs, whichever bind method calls it.
            viewModel.onEmailValidationSent()
            binding.secondImage.setVisibility(View.VISIBLE)
        } else {
            binding.titleText.text = getString(StringRes.emailChangeSentTitle)
            binding.subtitleText.text = getString(StringRes.emailChangeSentMessage)
        }
    }

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        populateBinding(binding as ActionButtonsBinding2, viewModel as JalriBexViewModel)
        // Each event is destructured into a destination and its data.
        collectEvents(viewModel) { (destination, data) ->
            when {
                destination == SingletonEvent.Verified -> finish()
                // For example, EditEmailScreen is not in the list that holds only EmailSentScreen,
                // so it reaches onResult. The data must be EditEmailFlowData, or the cast throws.
                destination is Screen && destination !in getFlowSteps() -> onResult(destination to data as EditEmailFlowData)
            }
        }
    }

    override fun bindSingletonViewModel(binding: ViewDataBinding, viewModel: SingletonViewModel) {
        populateBinding(binding as ActionButtonsBinding2, viewModel as JalriBexViewModel)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without data gives a null path, which never matches.
        if (intent.data?.path == getString(StringRes.emailValidatedDeepLinkPath)) {
            viewModel.verifyEmail()
        }
    }

    /** The steps of the flow this screen shows; a destination outside them leaves it. */
    private fun getFlowSteps(): List<Screen> {
        return listOf(EmailSentScreen)
    }

    private fun onResult(pair: Pair<Screen, EditEmailFlowData>) {
        // Any other screen is ignored, and the activity stays open.
        if (pair.first == EditEmailScreen) {
            val editEmailFlowData: EditEmailFlowData = pair.second
            // A null email starts editing with an empty string.
            startEditEmail(editEmailFlowData.email ?: "")
            // Finishing removes this confirmation from the back stack once editing restarts.
            finish()
        }
    }
}
