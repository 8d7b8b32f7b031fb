/*
 * Hosts the virtual card preferences screen, binding its view model and reacting to its events.
 * Both bind overrides go through bindVirtualCardViewModel, which also opens each emitted TermUrl
 * in a browser. handleNavigation routes view model navigation either to the virtual card success
 * screen or to a terms bottom sheet. The sheet is built lazily on first use. In its subtitle, two
 * clickable ranges report terms-of-use or privacy taps back to the view model.
 */
package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.navigation.screens.BaseViewModel
import app.databinding.ViewDataBindingBase2
import browser.open
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import events.EventObserver
import legal.LegalDocument
import app.di.virtualcard.openVirtualCardSuccess
import app.di2.IdResources
import app.di2.LayoutResources
import app.di2.StringRes
import app.navigation.screens.Screen
import screens.TermsDialogScreen
import screens.VirtualCardSuccessScreen
import javax.inject.Singleton
import singletons.SingletonOne
import singletons.SingletonTwo
import singletons.SingletonViewModel
import spans.clickedSpan
import stages.GameStage
import terms.TermUrl

class VirtualCardPreferencesActivity : VirtualCardPreferencesBase() {

    override val viewModel: VirtualCardPreferencesViewModel by viewModels()

    override val layoutId: Int
        get() = LayoutResources.activity_virtual_card_preferences

    /**
     * Casts both arguments, so a binding or view model of another type throws ClassCastException
     * here.
     */
    override fun bindViewModel(
        binding: ViewDataBinding,
        viewModel: BaseViewModel
    ) = bindVirtualCardViewModel(binding as ViewDataBindingBase2, viewModel as VirtualCardPreferencesViewModel)

    /**
     * Runs the base singleton binding first, then observes termUrls so each emitted term opens its
     * url with its title.
     */
    protected fun bindVirtualCardViewModel(
        binding: ViewDataBindingBase2,
        viewModel: VirtualCardPreferencesViewModel
    ) {
        super.bindSingletonViewModel(binding, viewModel)

        viewModel.termUrls.observe(this, EventObserver { term: TermUrl ->
            this.open(term.title, term.url)
        })
    }

    override fun createStage(): GameStage = GameStage()

    /**
     * Takes the same path as bindViewModel, so binding runs through bindVirtualCardViewModel
     * whichever entry point the base class calls.
     */
    override fun bindSingletonViewModel(
        binding: ViewDataBinding,
        viewModel: SingletonViewModel
    ) = bindVirtualCardViewModel(binding as ViewDataBindingBase2, viewModel as VirtualCardPreferencesViewModel)

    override fun getSingletons(): List<Singleton> = listOf(SingletonOne, SingletonTwo)

    /**
     * Built on first access and reused, so later shows keep the same dialog and listeners.
     */
    private val termsDialog: BottomSheetDialog by lazy {
        val dialog = BottomSheetDialog(this)
        val view = dialog.layoutInflater.inflate(LayoutResources.terms_bottom_sheet, null)
        dialog.setContentView(view)

        val title: TextView? = view.findViewById(IdResources.terms_title)
        val subtitle: TextView? = view.findViewById(IdResources.terms_subtitle)
        title?.text = Html.fromHtml(getString(StringRes.terms_title), Html.FROM_HTML_MODE_LEGACY)
        subtitle?.text = Html.fromHtml(getString(StringRes.terms_subtitle), Html.FROM_HTML_MODE_LEGACY)

        val agreeButton = view.findViewById<MaterialButton>(IdResources.terms_accept_button)
        val cancelButton = view.findViewById<MaterialButton>(IdResources.terms_cancel_button)

        // Accepting notifies the view model before closing, while cancelling only closes.
        agreeButton.setOnClickListener {
            viewModel.acceptTerms()
            dialog.dismiss()
        }

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // With cancelling off, back presses and outside taps leave the sheet open, so only the two
        // buttons close it.
        dialog.setCancelable(false)

        // Runs after the subtitle text is set, because applyTermsLinks rebuilds spans from the
        // view's current text. A layout without the subtitle id throws here.
        applyTermsLinks(subtitle!!)

        dialog
    }

    private fun applyTermsLinks(view: TextView) {
        val text = SpannableString(view.text)

        val useTermsClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The span resolves its own text from the widget and passes it to the view model
                // with the document type.
                val clickedText = clickedSpan(this, widget as TextView)
                viewModel.onLinkClicked(clickedText, LegalDocument.TERM_OF_USE)
            }

            // Leaves the link text unstyled
            override fun updateDrawState(ds: TextPaint) {}
        }

        val privacyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val clickedText = clickedSpan(this, widget as TextView)
                viewModel.onLinkClicked(clickedText, LegalDocument.PRIVACY)
            }

            // Leaves the link text unstyled
            override fun updateDrawState(ds: TextPaint) {}
        }

        // Fixed character ranges of the terms-of-use and privacy links in the subtitle text
        text.setSpan(useTermsClickableSpan, 10, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The offsets index the parsed subtitle text, so it needs at least 71 characters or
        // setSpan throws. Characters 40 and 41 stay plain.
        text.setSpan(privacyClickableSpan, 42, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without this movement method, taps on the TextView never reach the ClickableSpans.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = text
    }

    /**
     * Any screen other than these two is ignored.
     */
    override fun handleNavigation(navigationEvent: Pair<Screen, *>) {
        when(navigationEvent.first) {
            VirtualCardSuccessScreen -> openVirtualCardSuccess(this)
            TermsDialogScreen -> {
                termsDialog.show()
            }
        }
    }

}
