/*
 * Loads communication banners from CommunicationBannerManager, keeps the list, and publishes a
 * nullable state flow built from it that also drives a bottom sheet. Each tracking method looks up
 * a banner by index in the last loaded list and sends a promo analytics event with the banner id
 * and the given screen key. Indexes with no banner are skipped after a debug log. loadBanners must
 * succeed before updateBannerState or resetState are called, because both force-unwrap the current
 * state. handleDeepLink routes a link by its scheme and records failures to Crashlytics instead of
 * letting them propagate.
 */
package app.banners

import android.net.Uri
import androidx.lifecycle.viewModelScope
import pt.bravitra.app.data.local.models.banners.CommunicationBanner
import pt.bravitra.app.presentation.base.navigations.AppLinkHandler
import pt.bravitra.app.presentation.base.navigations.EmptyPathFoundException
import pt.bravitra.app.presentation.base.navigations.InvalidSchemeInAppLinkHandlerException
import pt.bravitra.app.presentation.base.navigations.Navigation
import pt.bravitra.app.presentation.communication.InvalidSchemeException
import app.log.Logger
import navigation.NavigationEvents as NavigationDispatcher
import app.navigation.screens.BaseViewModel
import app.promo.PromoEvent
import app.designsystem.bottomsheet.BottomSheetState
import app.session.AnalyticsV2Manager
import app.session.CommunicationBannerManager
import app.zalvenex.ZalveNexState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import core.result.Result
import resources.ResourcesProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BannerViewModel(
    private val communicationBannerManager: CommunicationBannerManager,
    private val resourcesProvider: ResourcesProvider,
    private val analyticsV2Manager: AnalyticsV2Manager,
) : BaseViewModel() {
    /**
     * Replaced only by a successful loadBanners; while it is empty, every tracking call returns
     * without sending an event.
     */
    private var banners: List<CommunicationBanner> = emptyList()

    /**
     * Stays null until the first successful loadBanners.
     */
    val state by lazy { MutableStateFlow<ZalveNexState?>(null) }

    /**
     * Negative or too-large indexes give null, so with three banners index 3 logs "Getting banner
     * failed index: 3" under the "Firebase" tag.
     */
    private fun getBannerAt(index: Int): CommunicationBanner? = banners.getOrNull(index) ?: run {
        Logger.tag("Firebase").logDebug("Getting banner failed index: " + index)
        null
    }

    private fun recordException(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    fun trackBannerClick(index: Int, screenKey: String) {
        val banner = getBannerAt(index) ?: return

        analyticsV2Manager.track(
            PromoEvent.BannerEvent.BannerStoryCtaEvent.MoreInfoClick(
                id = banner.id.toString(),
                screenName = screenKey,
            )
        )
    }

    fun trackBannerView(index: Int, screenKey: String) {
        val banner = getBannerAt(index) ?: return

        analyticsV2Manager.track(
            PromoEvent.BannerEvent.BannerStoryCtaEvent.MoreInfoView(
                id = banner.id.toString(),
                screenName = screenKey,
            )
        )
    }

    /**
     * Unlike the other tracking methods, this one also sends position and size, so index 2 of 5
     * loaded banners gives positionInList 2 and listSize 5.
     */
    fun trackBannerSwipe(index: Int, screenKey: String) {
        val banner = getBannerAt(index) ?: return

        analyticsV2Manager.track(
            PromoEvent.BannerEvent.BannerStoryEvent.View(
                id = banner.id.toString(),
                screenName = screenKey,
                positionInList = index.toLong(),
                listSize = banners.size.toLong(),
            )
        )
    }

    /**
     * Uri.parse runs before the try, and both navigation branches only launch coroutines, so any
     * error raised once they run does not reach these outer catches.
     */
    fun handleDeepLink(link: String) {
        val uri = Uri.parse(link)
        try {
            // Web links open in the in-app WebView, and "bravitra-app" links go to
            // AppLinkHandler. Any other scheme, or none, is recorded to Crashlytics instead of
            // navigating.
            when (val scheme = uri.scheme) {
                "http", "https" -> viewModelScope.launch { NavigationDispatcher.navigate(listOf(Navigation.WebView(link))) }
                "bravitra-app" -> viewModelScope.launch {
                    // These catches are needed because this block runs in its own coroutine after
                    // handleDeepLink has returned, outside the outer try.
                    try {
                        AppLinkHandler.handle(uri)
                    } catch (e: InvalidSchemeInAppLinkHandlerException) {
                        recordException(e)
                    } catch (e: EmptyPathFoundException) {
                        recordException(e)
                    }
                }
                // Both a missing scheme and an unknown scheme throw, so the outer catch records
                // them rather than navigating.
                null -> throw InvalidSchemeException
                else -> throw InvalidSchemeException
            }
        } catch (e: InvalidSchemeInAppLinkHandlerException) {
            recordException(e)
        } catch (e: EmptyPathFoundException) {
            recordException(e)
        } catch (e: InvalidSchemeException) {
            recordException(e)
        }
    }

    suspend fun loadBanners() {
        // On failure only a debug line is logged, so the earlier banners and state stay as they
        // were.
        when (val responseResult = communicationBannerManager.getBanners()) {
            is Result.Failure -> Logger.logDebug("No Stories error")
            is Result.Success -> {
                banners = responseResult.value
                // Both the list and the state are built from the same response, so indexes taken
                // from the state line up with getBannerAt.
                state.value = ZalveNexState.from(responseResult.value)
            }
        }
    }

    suspend fun updateBannerState(index: Int, category: BottomSheetState?, text: String?) {
        // Throws a NullPointerException if no load has succeeded yet.
        val oldState = state.value!!
        // The banner index is stored as extraInfoId, and the sheet is shown with the given
        // category and text, either of which may be null.
        state.emit(oldState.copy(isBottomSheetVisible = true, bottomSheetState = category, extraInfoAction = text, extraInfoId = index))
    }

    // Only hides the state; category, text and index keep their previous values.
    suspend fun resetState() {
        // Has the same precondition as updateBannerState: state must already be set.
        val oldState = state.value!!
        state.emit(oldState.copy(isBottomSheetVisible = false))
    }

    /**
     * Sends an ActionClick event for the banner at this index.
     */
    fun trackBannerClose(index: Int, screenKey: String) {
        val banner = getBannerAt(index) ?: return

        analyticsV2Manager.track(
            PromoEvent.BannerEvent.BannerStoryCtaEvent.ActionClick(
                id = banner.id.toString(),
                screenName = screenKey,
            )
        )
    }

    fun trackBannerDismiss(index: Int, screenKey: String) {
        // Sends an ActionView event for the banner at this index.
        val banner = getBannerAt(index) ?: return

        analyticsV2Manager.track(
            PromoEvent.BannerEvent.BannerStoryCtaEvent.ActionView(
                id = banner.id.toString(),
                screenName = screenKey,
            )
        )
    }
}
