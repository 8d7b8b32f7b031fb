package terms

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.presentation.login.phone.terms.TermsAndConditionsActivity
import web.WebActivity

/** Shows the document at [url] in the app's terms screen, titled [title]. */
fun Activity.openTerm(title: String, url: String) = startActivity(
    Intent(this, TermsAndConditionsActivity::class.java)
        .putExtra(WebActivity.EXTRA_FOR_TITLE, title)
        .putExtra(WebActivity.EXTRA_FOR_URL, url),
)
