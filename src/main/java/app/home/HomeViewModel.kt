package app.home

import app.counter.banner.CounterMiviVexState
import app.di2.StringRes
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.data.remote.models.response.Store
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikStatus
import pt.bravitra.app.data.remote.models.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModel {

    private fun combineStatuses(
        qualaVikStatus: QualaVikStatus,
        ranking: QualaVikStatus
    ): CounterMiviVexState {
        // Named arguments keep ranking and qualaVikStatus apart even though both have the
        // same type.
        return CounterMiviVexState.create(
            currentRankingDrawStatus = ranking,
            qualaVikStatus = qualaVikStatus,
            resources = resources
        )
    }

    private suspend fun refreshQualaVik() {
        qualaVik.syncDrawStatus()
    }

    private suspend fun claimFreeShake() {
        jalneVel.claimFreeShake()
    }

    private suspend fun loadCatalogPage() {
        catalogManager.loadPage(1, 10)
    }

    private suspend fun refreshCatalog() {
        catalogManager.refresh()
    }

    private suspend fun refreshFuelBenefits() {
        fuelBenefits.requestFuelBenefits()
    }

    private inner class LoyaltyCardFlow(
        private val source: Flow<LoyaltyCard>
    ) : Flow<Boolean> {

        /**
         * Cold flow: every collect subscribes to the source again, so each collector gets its own
         * run of the upstream.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(LoyaltyCardFilterCollector(collector))
        }
    }

    private inner class LoyaltyCardFilterCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<LoyaltyCard> {

        override suspend fun emit(value: LoyaltyCard) {
            // Passes one Boolean per card, repeated values included.
            collector.emit(value.isValid())
        }
    }

    private inner class UserGreetingFlow(
        private val source: Flow<User>,
        private val viewModel: HomeViewModel
    ) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(UserGreetingCollector(collector, viewModel))
        }
    }

    private inner class UserGreetingCollector(
        private val collector: FlowCollector<String>,
        private val viewModel: HomeViewModel
    ) : FlowCollector<User> {

        override suspend fun emit(value: User) {
            // The greeting is built again from the current resources for every user the source
            // emits.
            val context = viewModel.resources.context
            val greeting = context.getString(StringRes.home_greeting, value.firstName)
            collector.emit(greeting)
        }
    }

    private inner class StoreNameMapper(
        private val viewModel: HomeViewModel
    ) : (Store?) -> String {

        override fun invoke(store: Store?): String {
            return store.storeNameOrDefault(viewModel)
        }
    }

    private fun Store?.storeNameOrDefault(viewModel: HomeViewModel): String {
        // A null store, or a store whose name is null, gets the default store name string.
        return this?.name ?: viewModel.resources.context.getString(StringRes.default_store_name)
    }
}
