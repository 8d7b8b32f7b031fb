package state

import banners.LockBanner
import coupons.CouponsSummary
import garrilia.GarriLiaHeader
import loyalty.LoyaltyCardSummary

/**
 * What the lock screen shows: the greeting, whether the data is in (false for the placeholder), the
 * card, the coupons, the shake game's and the glory game's banners, the glory game's header, and
 * whether it is loading.
 */
data class LockUiState(
    val title: String,
    val loaded: Boolean,
    val loyaltyCardSummary: LoyaltyCardSummary,
    val couponsSummary: CouponsSummary?,
    val jalneVelBanner: LockBanner?,
    val promoCodeBanner: LockBanner?,
    val garriLiaHeader: GarriLiaHeader?,
    val loading: Boolean = false,
)
