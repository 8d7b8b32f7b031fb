package pt.bravitra.app.presentation.login.phone.validate

import android.app.Activity
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import ap.IntroEvent
import ap.NavigateNext
import ap.NavigateUpgrade
import ap.OpenSettings
import ap.OtpSentWithOptions
import ap.ShowOptions
import au.LoginLauncher
import fp.BaseSharedViewModel
import fp.CodeStep
import fp.ConsentStep
import fp.PhoneStep
import fp.ValidationStep
import adapters.BaseAdapter
import pt.bravitra.app.presentation.base.navigations.Navigation
import pt.bravitra.app.R
import pt.bravitra.app.data.local.flows.LoginFlowData
import qk.LiveDataObserver
import sw.SpanSource
import messages.MessageDisplay as Messages
import xt.BaseLoginViewModel
import yt.Browser
import links.TermLink
import app.databinding.LoginPhoneBinding
import consent.ConsentType

class LoginPhoneActivity : BaseLoginPhoneActivity() {

    private var otpSent = false

    override val viewModel: LoginPhoneViewModel by viewModels()

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Messages.showMessage(
                    getString(R.string.q1),
                )
            }
        }

    override fun getValidationSteps(): List<ValidationStep> =
        listOf(PhoneStep, CodeStep, ConsentStep)

    override fun createScreenState(): BaseAdapter = BaseAdapter()

    override fun onBackPressed() {
        // The view model is notified before the default handling can finish the activity.
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    override fun bindViewModel(
        binding: LoginPhoneBinding,
        viewModel: BaseLoginViewModel,
    ) {
        // Throws ClassCastException if a view model of another type is passed.
        bindLoginBinding(binding, viewModel as LoginPhoneViewModel)
    }

    override fun bindBaseViewModel(
        binding: androidx.databinding.ViewDataBinding,
        viewModel: app.navigation.screens.BaseViewModel,
    ) {
        bindLoginBinding(binding as LoginPhoneBinding, viewModel as LoginPhoneViewModel)
    }

    override fun bindSharedViewModel(
        binding: androidx.databinding.ViewDataBinding,
        sharedViewModel: BaseSharedViewModel,
    ) {
        bindLoginBinding(binding as LoginPhoneBinding, sharedViewModel as LoginPhoneViewModel)
    }

    private fun bindLoginBinding(
        binding: LoginPhoneBinding,
        viewModel: LoginPhoneViewModel,
    ) {
        super.bindViewModel(binding, viewModel)

        viewModel.termLinks.observe(
            this,
            LiveDataObserver(
                onSuccess = { term: TermLink ->
                    Browser.open(this, term.url, term.title)
                },
            ),
        )
    }

    override fun onFlowResult(pair: Pair<IntroEvent, Any>) {
        val (event, data) = pair
        when (event) {
            OtpSentWithOptions -> {
                // Set before the sheet is built so its continue button sees it; nothing here
                // resets it, so it stays true for this activity instance.
                otpSent = true
                showOptionsSheet((data as LoginFlowData).isNewUser)
            }

            ShowOptions -> {
                showOptionsSheet((data as LoginFlowData).isNewUser)
            }

            NavigateNext -> du.Navigation.openNext(this, data as LoginFlowData)
            NavigateUpgrade -> Navigation.openUpgrade(this, data as LoginFlowData)
            OpenSettings -> LoginLauncher.launch(resultLauncher, this)
        }
    }

    private fun makeLinksClickable(textView: TextView) {
        // Copying from the Spanned HTML text keeps its existing styling spans under the new
        // clickable ones.
        val spannableString = SpannableString(textView.text)

        val clickableSpanTermsOfUse: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    viewModel.onTermClicked(
                        SpanSource.from(this, textView as TextView),
                        ConsentType.TERM_OF_USE,
                    )
                }

                // Keeps the text's own style instead of the default link look.
                override fun updateDrawState(ds: TextPaint) {
                }
            }

        val clickableSpanPrivacyPolicy: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    viewModel.onTermClicked(
                        SpanSource.from(this, textView as TextView),
                        ConsentType.PRIVACY,
                    )
                }

                // Keeps the text's own style instead of the default link look.
                override fun updateDrawState(ds: TextPaint) {
                }
            }

        // Fixed character ranges of the two links inside the sheet text.
        spannableString.setSpan(clickableSpanTermsOfUse, 196, 209, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both ranges are fixed offsets into the text of R.string.Y1, so they must be updated
        // whenever that string changes; setSpan throws IndexOutOfBoundsException if an end exceeds
        // the text length.
        spannableString.setSpan(clickableSpanPrivacyPolicy, 211, 250, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick handlers.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
    }

    private fun showOptionsSheet(isNewUser: Boolean) {
        // A new dialog is inflated on every call; the lazy delegate is local and does not reuse
        // earlier sheets.
        val sheet by lazy {
            BottomSheetDialog(this).apply {
                val root = layoutInflater.inflate(R.layout.y0, null)
                setContentView(root)
                val tvDesc = root.findViewById<TextView>(R.id.S4)
                tvDesc?.text =
                    Html.fromHtml(getString(R.string.Y1), Html.FROM_HTML_MODE_LEGACY)
                val goHomeButton: MaterialButton = root.requireViewById(R.id.M)
                val loginButton: MaterialButton = root.requireViewById(R.id.N)
                goHomeButton.setOnClickListener {
                    viewModel.onContinue()
                    dismiss()
                    // Only a new user who reached the sheet without an OTP being sent goes to the
                    // upgrade screen; everyone else continues to the next step.
                    if (!otpSent && isNewUser) {
                        Navigation.openUpgrade(this@LoginPhoneActivity, viewModel.loginFlowData)
                    } else
                        du.Navigation.openNext(
                            this@LoginPhoneActivity,
                            viewModel.loginFlowData,
                        )
                }
                loginButton.setOnClickListener {
                    viewModel.onDismissOptions()
                    dismiss()
                }
                // Back and outside taps cannot close the sheet, so one of the two buttons must be
                // chosen.
                setCancelable(false)
                // Requires the layout to contain S4; a missing view throws here.
                makeLinksClickable(tvDesc!!)
            }
        }
        sheet.show()
    }
}
