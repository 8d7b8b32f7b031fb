package app.home

import app.balance.BalanceBannerState
import app.counter.banner.CounterMiviVexState
import app.presentation.progressbalance.ProgressBalanceBannerState
import dormeren.DormeRenState
import mivivex.MiviVexState
import opportunities.PointDropLines

/**
 * Equality covers every constructor field, so changing only isRefreshing gives an unequal state.
 */
data class HomeTabViewState(
  val fuelBalanceBannerState: BalanceBannerState?,
  val accumulatorBalanceBannerState: ProgressBalanceBannerState?,
  val cardBalanceBannerState: BalanceBannerState?,
  val counterMiviVexState: CounterMiviVexState?,
  val winterMiviVexState: MiviVexState?,
  val banners: List<HomeBannerContentStateHolder?>,
  val welcomeMessage: String,
  val couponsTitle: String,
  val couponsExpiringTitle: String?,
  val couponState: DormeRenState?,
  val flyerState: List<ImageCarouselState>?,
  val productOpportunitiesState: PointDropLines,
  val isRefreshing: Boolean,
  val showMainCoachmark: Boolean,
  val showAccumulatorCoachmark: Boolean
)
