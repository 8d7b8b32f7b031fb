/*
 * Shows a paged walkthrough: an optional header image, a horizontal pager built from
 * WalkthroughViewState.pages, a page indicator and a bottom row of back and continue buttons. The
 * pager state is created here and shared with BottomNavigation. BottomNavigation uses it to pick
 * the continue button state for the last page. A continue click either animates to the next page
 * or, on the last page, calls onLastEndButtonClick. isLoading only changes the continue button's
 * mode.
 */
package walkthrough

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import dimens.AppDimens
import designsystem.pagerindicator.PagerIndicator
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import kotlinx.coroutines.launch
import walkthrough2.WalkthroughPage

@Composable
fun WalkthroughView(
    state: WalkthroughViewState,
    isLoading: Boolean,
    onBackButtonClick: () -> Unit,
    onLastEndButtonClick: () -> Unit,
    headerImageRes: Int? = null
) {
    // animateScrollToPage is a suspend function, so click handlers need a scope. This one is tied
    // to the composition and is cancelled when the view leaves it.
    val coroutineScope = rememberCoroutineScope()
    // The pageCount lambda rereads state.pages.size, so the count follows new state without
    // recreating the pager. The pager always starts on the first page.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
        pageCount = { state.pages.size },
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (headerImageRes != null) {
            Image(
                painter = painterResource(headerImageRes),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = AppDimens.screenPadding)
                    .height(AppDimens.elementSpacing)
            )
        }
        // weight(1f) gives this column all the height left between the header and the bottom row,
        // and the pager is centred vertically within it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
            ) { index ->
                WalkthroughPage(
                    modifier = Modifier.fillMaxWidth(),
                    state = state.pages[index]
                )
            }

            Spacer(modifier = Modifier.height(AppDimens.indicatorSpacing))
            // With one page there is nothing to navigate between, so the indicator is left out.
            if (pagerState.pageCount > 1) {
                PagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
        BottomNavigation(
            modifier = Modifier.fillMaxWidth(),
            pagerState = pagerState,
            state = state,
            isLoading = isLoading,
            onBackButtonClick = onBackButtonClick,
            onLastEndButtonClick = {
                // Finishes on the last page, otherwise moves to the next one
                coroutineScope.launch {
                    // With 3 pages, currentPage 2 equals 3 - 1 and the caller's finish callback
                    // runs. From page 0 the pager animates to page 1 instead.
                    if (pagerState.currentPage == state.pages.size - 1) {
                        onLastEndButtonClick()
                    } else pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        )
        // This keeps the buttons screenPadding above the bottom edge.
        Spacer(modifier = Modifier.height(AppDimens.screenPadding))
    }
}

/**
 * Lays out two equal-width buttons. The secondary back button always uses state.backButton and
 * calls onBackButtonClick directly. The primary continue button switches state on the last page
 * and on loading.
 */
@Composable
private fun BottomNavigation(
    modifier: Modifier,
    pagerState: PagerState,
    state: WalkthroughViewState,
    isLoading: Boolean,
    onBackButtonClick: () -> Unit,
    onLastEndButtonClick: () -> Unit
) {
    // currentPage is snapshot state read during composition, so this recomputes whenever the pager
    // settles on another page.
    val isLastPage = pagerState.currentPage == state.pages.size - 1
    Row(
        modifier = modifier.padding(horizontal = AppDimens.screenPadding)
    ) {
        SimpleButton(
            modifier = Modifier.weight(1f),
            state = state.backButton,
            style = SimpleButtonStyle.Secondary,
            onClick = onBackButtonClick
        )
        Spacer(modifier = Modifier.size(AppDimens.elementSpacing))
        // Keyed on isLastPage and both button states, so the button state switches when the pager
        // reaches or leaves the last page or the caller passes new button states.
        val continueState = remember(isLastPage, state.lastStepContinueButtonState, state.continueButton) {
            if (isLastPage) state.lastStepContinueButtonState
            else state.continueButton
        }
        // isLoading is applied after the remembered choice. copy replaces only the mode and keeps
        // the rest of the chosen state.
        SimpleButton(
            modifier = Modifier.weight(1f),
            state = if (isLoading) continueState.copy(mode = SimpleButtonState.Mode.Loading)
            else continueState,
            style = SimpleButtonStyle.Primary,
            onClick = onLastEndButtonClick
        )
    }
}
