/*
 * Displays the user's consents on a themed Compose screen, opens a consent's terms page when it is
 * tapped and closes when the user goes back. The view model's consent flow is collected as Compose
 * state, and the companion start method launches the activity with an explicit intent.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.termsOfUse

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.designsystem.foundation.AppTheme
import app.account.termsofuse.TermsOfUseView
import webview.openWebPage

class TermsOfUseActivity : TermsOfUseActivityBase() {
    override val navigationViewModel: TermsOfUseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Surface(
                    color = AppTheme.colors.surface.color,
                ) {
                    // The state starts as an empty list, so the view shows no consents until the
                    // flow first emits.
                    val consents by navigationViewModel.consents.collectAsState(initial = emptyList())
                    // A tap passes the consent's title and termsOfUseUrl to openWebPage. Back
                    // calls finish, which pops this activity.
                    TermsOfUseView(
                        consents = consents,
                        onTouch = { consent -> openWebPage(this, consent.title, consent.termsOfUseUrl, false) },
                        onBack = { finish() },
                    )
                }
            }
        }
    }

    companion object {
        fun start(activity: ComponentActivity) {
            activity.startActivity(Intent(activity, TermsOfUseActivity::class.java))
        }
    }
}
