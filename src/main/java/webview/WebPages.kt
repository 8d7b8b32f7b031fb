package webview

import android.content.Context
import android.content.Intent
import pt.bravitra.app.presentation.login.phone.terms.TermsAndConditionsActivity
import web.WebActivity

/** Opens [url] in the app's web screen, titled [title]; without [withTransition] the screen takes its own look. */
fun openWebPage(context: Context, title: String, url: String?, withTransition: Boolean = true) {
    context.startActivity(
        Intent(context, TermsAndConditionsActivity::class.java)
            .putExtra(WebActivity.EXTRA_FOR_TITLE, title)
            .putExtra(WebActivity.EXTRA_FOR_URL, url)
            .putExtra(WebActivity.EXTRA_FOR_TRANSITION, withTransition)
    )
}
