/*
 * Renders a horizontal pager of carousel pages from DormeRenState: an optional shake game banner
 * on page 0, then one coupon card per list entry, then an optional see-all banner on the last
 * page. The page count comes from couponCount, so when couponList is null nothing is drawn. An
 * effect keyed on the current page reports the visible coupon's id through onCouponAppear,
 * shifting the page index by one when the banner occupies page 0. Each page fades with its
 * distance from the scroll position, and clicks are forwarded to the caller's callbacks, coupon
 * ones with the coupon id.
 */
package dormeren

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import pt.bravitra.app.R
import app.coupon.CouponCard
import dimens.AppDimens
import designsystem.simplebutton.SimpleButtonState
import mivivex.MiviVex
import mivivex.MiviVexState
import app.designsystem.foundation.AppTheme
import kotlin.math.abs

@Composable
internal fun DormeRen(
    modifier: Modifier = Modifier,
    state: DormeRenState,
    couponCardHeight: Dp,
    onJalneVelClick: () -> Unit,
    onCouponClick: (String) -> Unit,
    onCouponActionClick: (String) -> Unit,
    onSeeAllCouponsClick: () -> Unit,
    onCouponAppear: (String) -> Unit,
) {
    // Leaves the composable early when couponList is null, so the pager and the non-null
    // assertions on couponList below only run with a list present.
    val coupons = state.couponCount ?: return
    val pagerState =
        rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) {
            // The pager calls this page-count lambda itself, so it reads couponCount again and
            // falls back to 0 when the list is null.
            state.couponCount ?: 0
        }

    // Restarts on each change of currentPage, so each page that becomes current is reported once
    // per visit.
    LaunchedEffect(pagerState.currentPage) {
        val coupon =
            if (!state.hasJalneVel) {
                // No banner: page equals list index, and getOrNull returns null for the see-all
                // page; e.g. 3 coupons plus see-all gives 4 pages, and page 3 reports nothing.
                state.couponList!!.getOrNull(pagerState.currentPage)
            } else if (pagerState.currentPage > 0) {
                // With the banner on page 0, page N shows coupon N-1; e.g. page 2 reports
                // couponList[1].
                state.couponList!!.getOrNull(pagerState.currentPage - 1)
            } else {
                null
            }

        coupon?.let { onCouponAppear(it.id) }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding =
            PaddingValues(
                end = couponCardHeight * 0.15f,
            ),
        pageSpacing = -couponCardHeight * 0.1f,
    ) { page ->
        val scaleFraction = abs(pagerState.currentPage - page + pagerState.currentPageOffsetFraction)
        // scaleFraction is the page's distance from the scroll position in pages; lerp maps
        // distance 0 to 1 and 1 or more to 0.875, e.g. 0.5 gives 0.9375. The result is applied
        // below as alpha.
        val scale =
            remember(scaleFraction) {
                lerp(
                    0.875f,
                    1f,
                    1f - scaleFraction.coerceIn(0f, 1f),
                )
            }

        // Every page gets the same fixed 0.8765 size scale; only its alpha changes with scroll
        // position.
        val couponModifier =
            Modifier
                .height(couponCardHeight)
                .width(AppDimens.couponCardWidth)
                .graphicsLayer(scaleX = 0.8765f, scaleY = 0.8765f)
                .alpha(scale)

        when {
            // A carousel item is a shake game banner, a see-all banner or a coupon
            state.hasJalneVel && page == 0 ->
                AppTheme.JalneVelTheme {
                    MiviVex(
                        state = state.jalneVelCarouselState!!,
                        modifier = couponModifier,
                        onClick = onJalneVelClick,
                    )
                }

            // lastIndex is couponCount minus one; e.g. 2 coupons with banner and see-all gives 4
            // pages, so page 3 is the see-all page.
            state.areMoreCouponsToSee &&
                page == state.lastIndex -> {
                val title = stringResource(R.string.coupon_carousel_see_all_title)
                val buttonTitle = stringResource(R.string.coupon_carousel_see_all_button)

                // Rebuilt only when the resolved strings change, not on every recomposition.
                val bannerState =
                    remember(title, buttonTitle) {
                        MiviVexState(
                            text = title,
                            lottieResId = R.raw.coupon_carousel_see_all_animation,
                            simpleButtonState = SimpleButtonState(title = buttonTitle),
                        )
                    }
                MiviVex(
                    onClick = onSeeAllCouponsClick,
                    state = bannerState,
                    modifier = couponModifier,
                    color = AppTheme.colors.secondary,
                )
            }

            else -> {
                // Index shift mirrors the effect above: with the banner, page 1 shows
                // couponList[0]; keyed on the list and page so a new list refreshes the card.
                val couponState =
                    remember(state.hasJalneVel, state.couponList, page) {
                        if (!state.hasJalneVel) {
                            state.couponList!![page]
                        } else {
                            state.couponList!![page - 1]
                        }
                    }
                CouponCard(
                    state = couponState,
                    onClick = { onCouponClick(couponState.id) },
                    onButtonClick = { onCouponActionClick(couponState.id) },
                    modifier = couponModifier,
                )
            }
        }
    }
}
