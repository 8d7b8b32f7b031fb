package dialogs

import android.app.Activity
import app.di2.StringRes
import dialog.DialogUtils

/** Shows [request], the screen's information, in a dialog under the resume title. */
fun Activity.showInfoDialog(request: String) = DialogUtils.show(this, getString(StringRes.onboardingResumeTitle), request)
