package pt.bravitra.app.presentation.takeaway.orders.checkout.email

import app.analytics.AnalyticsEvent
import app.session.TrackerDispatcher
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import images.ImageSource
import navigation.ScreenResult
import resources.ResourcesProvider
import app.di2.StringRes
import app.navigation.screens.BaseViewModel

class TakeAwayEditEmailViewModel(stateHandle: SavedStateHandle, resourcesProvider: ResourcesProvider, private val analytics: TrackerDispatcher) : BaseViewModel(stateHandle) {

    override val listState = ImageSource().apply {
        this.type = 2
        this.title = StringRes.EMAIL
    }

    override suspend fun finishWithEmail() {
        // With no result value, nothing is sent and the screen stays open.
        result.value?.let {
            // The result code keeps its default value
            ScreenResult.finishWithIntent(
                intent = Intent().apply {
                    // The email is returned under this key; the receiving side must read the same
                    // string.
                    putExtra("EXTRA_FOR_EMAIL", it)
                }
            )
        }
    }

    init {
        analytics.track(AnalyticsEvent.ScreenEvent.Default, "")
    }
}
