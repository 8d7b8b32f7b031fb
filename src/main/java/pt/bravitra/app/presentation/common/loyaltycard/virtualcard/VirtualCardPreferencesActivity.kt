/*
 * Drives the virtual card preferences screen and its terms bottom sheet. Navigation events from
 * the view model either show the sheet or leave the screen once preferences are done. The sheet's
 * positive button confirms the preferences through the view model. Taps on links in the sheet's
 * terms text are reported to the view model, and its openTermEvent opens the chosen term in a web
 * view.
 */
package pt.bravitra.app.presentation.common.loyaltycard.virtualcard

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels

import adapters.BaseAdapter

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

import app.databinding.ViewDataBindingBase2 as ActivityVirtualCardPreferencesBinding

import legal.LinkType

import events.EventObserver

import events.NavigationDestination as Navigation
import navigation.ShowVirtualCardTermsNavigation
import navigation.VirtualCardPreferencesDoneNavigation

import navigator.navigateAfterVirtualCardPreferences

import pageitems.LoadingPageItem
import pageitems.PageItem
import pageitems.ToolbarPageItem
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardPreferencesViewModel

import pt.bravitra.app.R

import spans.getSpanText

import terms.Term

import web.openWebView

class VirtualCardPreferencesActivity :
    VirtualCardPreferencesBaseActivity<ActivityVirtualCardPreferencesBinding, VirtualCardPreferencesViewModel>() {

    override val viewModel: VirtualCardPreferencesViewModel by viewModels()

    /**
     * The sheet is built lazily on its first show and then reused, so later
     * ShowVirtualCardTermsNavigation events reopen the same dialog without attaching listeners or
     * spans again.
     */
    private val bottomSheet: BottomSheetDialog by lazy {
        BottomSheetDialog(this).also { dialog ->
            val bottomView = dialog.layoutInflater.inflate(R.layout.bottom_sheet_virtual_card_preferences, null)
            dialog.setContentView(bottomView)

            val messageTextView: TextView? = bottomView.findViewById(R.id.text_message)
            val termsTextView: TextView? = bottomView.findViewById(R.id.text_terms)

            // Both texts are rendered from HTML string resources; the terms text rendered here is
            // what setLinkText later spans over.
            messageTextView?.text =
                    Html.fromHtml(getString(R.string.virtual_card_preferences_dialog_message), Html.FROM_HTML_MODE_LEGACY)

            termsTextView?.text =
                    Html.fromHtml(getString(R.string.virtual_card_preferences_dialog_terms), Html.FROM_HTML_MODE_LEGACY)

            val btnPositive = bottomView.findViewById<MaterialButton>(R.id.button_positive)
            val btnNegative = bottomView.findViewById<MaterialButton>(R.id.button_negative)

            // Confirming goes to the view model before the sheet closes; the negative button only
            // closes it.
            btnPositive.setOnClickListener {
                viewModel.confirmPreferences()
                dialog.dismiss()
            }

            btnNegative.setOnClickListener {
                dialog.dismiss()
            }

            // With cancel disabled, back presses and outside touches leave the sheet open, so it
            // closes only through one of the two buttons.
            dialog.setCancelable(false)

            // This runs last so the clickable spans are laid over the HTML text already set on the
            // view.
            setLinkText(termsTextView!!)
        }
    }

    override fun createAdapter(): BaseAdapter = BaseAdapter()

    override fun getLayoutId(): Int = R.layout.activity_virtual_card_preferences

    override fun getPageItems(): List<PageItem> = listOf(ToolbarPageItem, LoadingPageItem)

    /**
     * The when has no else branch, so any other destination is ignored.
     */
    override fun onNavigationEvent(pair: Pair<Navigation, Any?>) {
        when (pair.first) {
            ShowVirtualCardTermsNavigation -> {
                bottomSheet.show()
            }
            VirtualCardPreferencesDoneNavigation -> {
                navigateAfterVirtualCardPreferences(this)
            }
        }
    }

    override fun onBindBinding(binding: ActivityVirtualCardPreferencesBinding, viewModel: VirtualCardPreferencesViewModel) {
        super.onBindBinding(binding, viewModel)
        // The first component of the event payload is cast to Term, and this throws if it is
        // anything else; its title and url open the web view.
        viewModel.openTermEvent.observe(this, EventObserver { (term, _) ->
            term as Term
            openWebView(term.title, term.url)
        })
    }

    private fun setLinkText(tv: TextView) {
        val spannableText = SpannableString(tv.text)

        val termsOfUseClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The view model receives the span's text and the link type, and any resulting
                // page opens through openTermEvent.
                viewModel.onLinkClicked(this.getSpanText(textView as TextView), LinkType.TERM_OF_USE)
            }

            // Returning Unit skips ClickableSpan's default link color and underline, so the link
            // keeps the styling the HTML gave it.
            override fun updateDrawState(ds: TextPaint) = Unit
        }

        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                viewModel.onLinkClicked(this.getSpanText(textView as TextView), LinkType.PRIVACY)
            }

            override fun updateDrawState(ds: TextPaint) = Unit
        }

        // Character ranges of the terms-of-use and privacy links in the terms text
        spannableText.setSpan(
            termsOfUseClickableSpan,
            10,
            40,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // End indices are exclusive, so the terms span covers characters 10 to 39 (30 chars) and
        // this one covers 42 to 70 (29 chars). The rendered text must be at least 71 characters
        // long, or setSpan throws.
        spannableText.setSpan(
            privacyClickableSpan,
            42,
            71,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv.apply {
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableText
        }
    }
}
