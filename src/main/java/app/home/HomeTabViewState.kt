/*
 * Gathers everything the home tab shows into one value: balance banners, other banners, titles,
 * coupons, flyers, product items, and the refresh and coachmark flags.
 */
package app.home

import app.balance.BalanceBannerState
import app.counter.banner.CounterMiviVexState
import app.presentation.progressbalance.ProgressBalanceBannerState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.flyer.FlyerState
import app.productitem.ProductItemState
import communication.banner.CommunicationBannerCardState
import dormeren.DormeRenState
import mivivex.MiviVexState

/**
 * A null section is absent. productOpportunitiesState is a mutable Compose snapshot list, so
 * copy() shares that list and equality compares its contents at the moment of comparison.
 */
data class HomeTabViewState(
  val fuelBalanceBannerState: BalanceBannerState?,
  val accumulatorBalanceBannerState: ProgressBalanceBannerState?,
  val cardBalanceBannerState: BalanceBannerState?,
  val counterMiviVexState: CounterMiviVexState?,
  val winterMiviVexState: MiviVexState?,
  val banners: List<CommunicationBannerCardState>,
  val welcomeMessage: String,
  val couponsTitle: String,
  val couponsExpiringTitle: String?,
  val couponState: DormeRenState?,
  val flyerState: List<FlyerState>?,
  val productOpportunitiesState: SnapshotStateList<ProductItemState>,
  val isRefreshing: Boolean,
  val showMainCoachmark: Boolean,
  val showAccumulatorCoachmark: Boolean
)
