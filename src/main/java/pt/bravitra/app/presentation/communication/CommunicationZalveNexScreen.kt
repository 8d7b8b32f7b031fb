/*
 * Shows a full-width banner story viewer that opens on a given banner index, built from the banner
 * view model's state. On first composition it asks the view model to load banners. Whenever the
 * collected state is non-null, it builds the viewer state and passes it to the story view. The
 * view's callbacks lead to tracking calls, deep-link handling, bottom-sheet state updates or
 * popping the navigator. The start index is written to and read back from a Parcel so the screen
 * can be recreated.
 */
package pt.bravitra.app.presentation.communication

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.banners.BannerViewModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.zalvenex.ZalveNexView
import app.zalvenex.createZalveNexState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.base.BraviTraScreen

/**
 * bannerIndex is the story the viewer opens on, and it is the only value written to the Parcel.
 */
class CommunicationZalveNexScreen(val bannerIndex: Int) : BraviTraScreen() {

    override val key: String
        get() = "CommunicationZalveNexScreen"

    @Composable
    override fun Content() {
        // Keyed on bannerIndex, so a screen with a different index starts again from that index.
        var selectedIndex by remember(bannerIndex) { mutableStateOf(bannerIndex) }
        val isActive = remember { MutableTransitionState(true) }
        val navigator = LocalNavigator.currentOrThrow
        val bannerViewModel: BannerViewModel = getScreenModel()

        // The Unit key runs loadBanners once each time the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            bannerViewModel.loadBanners()
        }

        BoxWithConstraints(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {

            val state by bannerViewModel.state.collectAsState()
            val coroutineScope: CoroutineScope = rememberCoroutineScope()

            state?.let {
                state?.let {
                    it.let {
                        // Rebuilt on each recomposition while state is non-null, using maxWidth
                        // from BoxWithConstraints as the container width.
                        val zalveNexState = createZalveNexState(
                            zalveNex = state!!,
                            containerWidth = maxWidth,
                            uniqueIdentifier = "standalone",
                            defaultSelectedIndex = selectedIndex
                        )

                        // Nothing is tracked for RESET_BANNER_INDEX (-1); any other index tracks
                        // a swipe and then the view or dismiss below.
                        fun handleStoryItem(index: Int) {
                            if (index == RESET_BANNER_INDEX) return
                            bannerViewModel.trackBannerSwipe(index, key)
                            // The !! throws if currentStoryIndex is outside the range of stories.
                            val currentBannerSet = state?.let { state ->
                                state.stories.elementAtOrNull(state.currentStoryIndex)
                            }!!

                            // index must fall within the current set's stories, or this lookup
                            // throws.
                            val currentBannerItem = currentBannerSet.stories[index]

                            // A view is tracked when extraInfo is present; a dismiss is tracked
                            // only when extraInfo is null and ctaTitle is not. If both are null,
                            // only the swipe is tracked.
                            currentBannerItem.extraInfo?.let {
                                bannerViewModel.trackBannerView(index, key)
                            } ?: currentBannerItem.ctaTitle?.let {
                                bannerViewModel.trackBannerDismiss(index, key)
                            }
                        }

                        ZalveNexView(
                            transitionState = isActive,
                            state = zalveNexState,
                            onStoryChange = {
                                handleStoryItem(it)
                            },
                            onStoryAction = { index, story ->
                                bannerViewModel.trackBannerClose(index, key)
                                bannerViewModel.handleDeepLink(story)
                            },
                            onCloseAction = {
                                navigator.pop()
                            },
                            onStorySetChange = {},
                            openBottomSheetWithExtraInfo = { index, state, buttonClicked ->
                                coroutineScope.launch {
                                    // Inside one coroutine, the click is tracked first, then a
                                    // dismiss if the sheet has a positive button title, then the
                                    // banner state is updated.
                                    bannerViewModel.trackBannerClick(index, key)
                                    if (state.positiveButtonTitle != null) {
                                        bannerViewModel.trackBannerDismiss(index, key)
                                    }
                                    bannerViewModel.updateBannerState(index, state, buttonClicked)
                                }
                            },
                            onBottomSheetDismiss = {
                                coroutineScope.launch {
                                    // Runs in the composition's scope, so it is cancelled if the
                                    // screen leaves composition.
                                    bannerViewModel.resetState()
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Only bannerIndex is written and flags are ignored; createFromParcel reads back that single
     * Int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bannerIndex)
    }

    companion object CREATOR : Parcelable.Creator<CommunicationZalveNexScreen> {
        /**
         * Sentinel index that handleStoryItem skips without tracking anything.
         */
        private const val RESET_BANNER_INDEX = -1

        override fun createFromParcel(parcel: Parcel): CommunicationZalveNexScreen =
            CommunicationZalveNexScreen(
                bannerIndex = parcel.readInt(),
            )

        override fun newArray(size: Int): Array<CommunicationZalveNexScreen?> =
            arrayOfNulls(size)
    }
}
