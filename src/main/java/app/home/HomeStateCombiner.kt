/*
 * Turns one snapshot of the combined home-screen flows into a HomeTabViewState and emits it. The
 * values array is read by fixed index, so its order must match the flows given to HomeStateFlow,
 * or the casts fail or fields get swapped. Cart products come from the view model, not the array.
 */
package app.home

import app.balance.BalanceBannerState
import app.flyer.FlyerState
import communication.banner.CommunicationBannerCardState
import app.counter.banner.CounterMiviVexState
import app.presentation.progressbalance.ProgressBalanceBannerState
import dormeren.DormeRenState
import kotlinx.coroutines.flow.FlowCollector
import pt.bravitra.app.data.remote.models.response.Store
import mivivex.MiviVexState

@Suppress("UNCHECKED_CAST")
/**
 * Helper that combines various states into the final HomeTabViewState.
 */
class HomeStateCombiner(private val viewModel: HomeViewModel) {
    suspend fun combineStates(collector: FlowCollector<HomeTabViewState>, values: Array<Any?>) {
        // Indices 0 to 14 are read, and the non-null casts at 2 to 4 and 6 to 8 throw if those
        // flows emit null. Index 10 is read only when a store is set, and index 12 only when index
        // 10 is also true.
        val isGasStationClosed = values[13] as Boolean?
        val counterBannerState = values[14] as CounterMiviVexState?
        val balanceBannerState = values[0] as BalanceBannerState?
        val progressBalanceBannerState = values[11] as ProgressBalanceBannerState?
        val closedGasStationBannerState = values[1] as BalanceBannerState?
        val miviVexState = if (isGasStationClosed == false) {
            // MiviVex shows only when the station is known to be open, because a null closed flag
            // hides it just as true does.
            MiviVexState.fromResources(viewModel.resourcesProvider)
        } else {
            null
        }
        val communicationBanners = values[2] as List<CommunicationBannerCardState>
        val productListTitle = values[3] as String
        val localProductsTitle = values[4] as String
        val productOpportunitiesTitle = values[5] as String?
        val dormeRenState = values[6] as DormeRenState
        val productOpportunities = values[7] as List<FlyerState>?
        val cartProducts = viewModel.productItems
        val isRefreshing = values[8] as Boolean
        val storeSet = (values[9] as Store?) != null
        // With a store set and index 10 false, the main coachmark shows. With a store set, index
        // 10 true, index 12 false and a progress banner present, the accumulator coachmark shows
        // instead, so at most one coachmark is shown.
        val showMainCoachmark = if (storeSet) {
            !(values[10] as Boolean)
        } else {
            false
        }
        val showAccumulatorCoachmark = if (storeSet && (values[10] as Boolean)) {
            !(values[12] as Boolean) && progressBalanceBannerState != null
        } else {
            false
        }
        collector.emit(
            HomeTabViewState(
                balanceBannerState,
                progressBalanceBannerState,
                closedGasStationBannerState,
                counterBannerState,
                miviVexState,
                communicationBanners,
                productListTitle,
                localProductsTitle,
                productOpportunitiesTitle,
                dormeRenState,
                productOpportunities,
                cartProducts,
                isRefreshing,
                showMainCoachmark,
                showAccumulatorCoachmark
            )
        )
    }
}
