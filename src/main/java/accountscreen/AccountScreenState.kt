/*
 * Groups everything the account screen displays into one immutable value: a last-update string,
 * plus nullable states for the avatar top bar and four balance banners.
 */
package accountscreen

import app.avatar.AvatarTopBarState
import app.balance.BalanceBannerState
import app.presentation.progressbalance.ProgressBalanceBannerState

data class AccountScreenState(
    val lastUpdateDate: String,
    val avatarTopBarState: AvatarTopBarState?,
    val accumulatorBalanceBannerState: ProgressBalanceBannerState?,
    val savingsBannerState: BalanceBannerState?,
    val cardBalanceBannerState: BalanceBannerState?,
    val fuelBalanceBannerState: BalanceBannerState?
)
