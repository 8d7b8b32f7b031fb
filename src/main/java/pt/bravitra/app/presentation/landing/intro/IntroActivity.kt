package pt.bravitra.app.presentation.landing.intro

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import consent.ConsentType
import app.databinding.IntroBinding
import events.IntroEvent
import events.NavigateEvent
import events.OpenLinkEvent
import events.OpenMainEvent
import events.ShowBottomSheetEvent
import features.DeliveryFeature
import features.Feature
import features.LoyaltyFeature
import features.ProductsFeature
import home.HomeNavigator
import kotlinx.coroutines.launch
import links.TermLink
import login.LoginNavigator
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.FunctionObserver
import pt.bravitra.app.R
import pt.bravitra.app.presentation.main.MainActivity
import spans.spannedText
import state.IntroViewState
import terms.openTerm

class IntroActivity :
    BaseActivity<IntroViewModel, IntroBinding, IntroViewState, IntroEvent>() {
    override fun getFeatureItems(): List<Feature> = listOf(
        ProductsFeature, DeliveryFeature, LoyaltyFeature
    )
    override val viewModel: IntroViewModel by viewModels()

    override fun createViewState(): IntroViewState = IntroViewState()

    override fun getLayoutId(): Int = R.layout.activity_intro

    override fun bindViewModel(binding: IntroBinding, viewModel: IntroViewModel) {
        super.bindViewModel(binding, viewModel)

        viewModel.termLinks().observe(this, FunctionObserver { term: TermLink -> openTerm(term.title, term.url) })

        // This only shows the view and never hides it.
        if (viewModel.isOptionalViewVisible()) {
            binding.optionalView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Built once on first show and reused for every later ShowBottomSheetEvent.
     */
    private val bottomSheetLazy: Lazy<BottomSheetDialog> = lazy {
        val dialog = BottomSheetDialog(this)
        val bottomSheetView = dialog.layoutInflater.inflate(R.layout.bottom_sheet_consent, null)
        dialog.setContentView(bottomSheetView)
        val subtitleTextView = bottomSheetView.findViewById<TextView>(R.id.subtitle)
        subtitleTextView?.text =
            Html.fromHtml(getString(R.string.consent_text), Html.FROM_HTML_MODE_LEGACY)
        val confirmButton = bottomSheetView.requireViewById<MaterialButton>(R.id.confirm_button)
        val cancelButton = bottomSheetView.requireViewById<MaterialButton>(R.id.cancel_button)

        confirmButton.setOnClickListener {
            viewModel.onConfirmClicked()
            dialog.dismiss()
        }

        cancelButton.setOnClickListener {
            viewModel.onCancelClicked()
            dialog.dismiss()
        }

        // Back presses and outside taps cannot close the sheet, so it closes only through confirm
        // or cancel, which always tell the view model first.
        dialog.setCancelable(false)

        // Must run after the HTML subtitle is set, because the spans are built from the current
        // text. The layout must contain R.id.subtitle.
        applyLinkSpans(subtitleTextView!!)

        dialog
    }

    private val bottomSheet: BottomSheetDialog
        get() = bottomSheetLazy.value

    private fun applyLinkSpans(textView: TextView) {
        val spannableString = SpannableString(textView.text)

        val termsLinkSpan = TermsLinkSpan()
        val privacyLinkSpan = PrivacyLinkSpan()

        // Fixed character ranges of the terms-of-use and privacy links in the consent text
        spannableString.setSpan(termsLinkSpan, 79, 98, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyLinkSpan, 103, 142, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without this movement method, taps never reach ClickableSpan.onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
    }

    private inner class TermsLinkSpan : ClickableSpan() {
        override fun onClick(textView: View) {
            // Runs in lifecycleScope, so the call is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                viewModel.openConsentLink(
                    this@TermsLinkSpan.spannedText(textView as TextView),
                    ConsentType.TERM_OF_USE
                )
            }
        }

        // Keeps the surrounding text style instead of the default link style
        override fun updateDrawState(ds: TextPaint) {}
    }

    private inner class PrivacyLinkSpan : ClickableSpan() {
        override fun onClick(textView: View) {
            lifecycleScope.launch {
                viewModel.openConsentLink(
                    this@PrivacyLinkSpan.spannedText(textView as TextView),
                    ConsentType.PRIVACY
                )
            }
        }

        // Keeps the surrounding text style instead of the default link style
        override fun updateDrawState(ds: TextPaint) {}
    }

    override fun onPairEvent(pair: Pair<*, *>) {
        // Only the pair's second value is inspected, and events matching no branch are ignored.
        when (val event = pair.second) {
            ShowBottomSheetEvent -> bottomSheet.show()
            is OpenLinkEvent -> HomeNavigator.open(this)
            is NavigateEvent -> {
                LoginNavigator.open(this, null)
                // Removes the intro from the back stack; the other events leave it open.
                finish()
            }

            is OpenMainEvent -> MainActivity.start(this)
        }
    }

}
