package pt.bravitra.app.services

import androidx.lifecycle.SavedStateHandle
import app.deeplink.DeepLinkMapper
import app.navigation.screens.BaseViewModel
import app.session.CatalogManager
import app.session.HomeLoader
import resources.ResourcesProvider

/** The tapped notification's target: its "goto" key mapped to the app's link, or the raw link it carries. */
class PushNotificationDispatcherViewModel(
    state: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val homeLoader: HomeLoader,
    private val catalogManager: CatalogManager,
) : BaseViewModel(state) {

    /** Null, with the error shown, for a notification without a target. */
    fun target(goto: String?): String? {
        val link = goto?.let { DeepLinkMapper.toDeepLink(it).ifEmpty { it } }
        if (link.isNullOrBlank()) showError(resourcesProvider.getString(pt.bravitra.app.R.string.generic_error_message), true)
        return link?.takeIf { it.isNotBlank() }
    }
}
