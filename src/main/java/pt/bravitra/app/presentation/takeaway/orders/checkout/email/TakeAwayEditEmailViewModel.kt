/*
 * Drives an email entry screen: submit hands the text to enterResult, then checks result; a null
 * result shows the invalid-email message as the field error, otherwise finishWithEmail returns the
 * value in an Intent extra. A screen analytics event is tracked once, when the ViewModel is
 * created.
 */
package pt.bravitra.app.presentation.takeaway.orders.checkout.email

import app.analytics.AnalyticsEvent
import app.session.TrackerDispatcher
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import images.ImageSource
import navigation.ScreenResult
import resources.ResourcesProvider
import app.di2.StringRes
import pt.bravitra.app.R
import textinput.ToolbarTextInputViewModel

class TakeAwayEditEmailViewModel(stateHandle: SavedStateHandle, private val resourcesProvider: ResourcesProvider, private val analytics: TrackerDispatcher) : ToolbarTextInputViewModel(stateHandle) {

    override val listState = ImageSource().apply {
        this.type = 2
        this.title = StringRes.EMAIL
    }

    /** An address that is not whole shows as the field's error; a whole one goes back. */
    override suspend fun submit(text: String) {
        enterResult(text)
        if (result.value == null) showError(resourcesProvider.getString(R.string.takeaway_invalid_email), true) else finishWithEmail()
    }

    override suspend fun finishWithEmail() {
        // With a null result nothing happens, so the screen stays open.
        result.value?.let {
            // The result code keeps its default value
            ScreenResult.finishWithIntent(
                intent = Intent().apply {
                    // Whoever reads the result must use this same key.
                    putExtra("EXTRA_FOR_EMAIL", it)
                }
            )
        }
    }

    init {
        analytics.track(AnalyticsEvent.ScreenEvent.Default, "")
    }
}
