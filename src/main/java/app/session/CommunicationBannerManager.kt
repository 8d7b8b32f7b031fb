package app.session

import app.coupons.BannerRefresher
import app.coupons.ChosenStoreAgent
import core.result.Result
import core.result.runSuspendCatching
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import model.BannerKey
import pt.bravitra.app.data.local.models.banners.CommunicationBanner

/** The communication banners (stories) of the chosen store. */
class CommunicationBannerManager(
    private val communicationBannerAgent: BannerRefresher,
    private val chosenStoreAgent: ChosenStoreAgent,
) {

    suspend fun getBanners(): Result<List<CommunicationBanner>> = runSuspendCatching {
        communicationBannerAgent.fetch(BannerKey(chosenStoreAgent.fetch(Unit).id))
    }

    /** Loads the chosen store's banners again from the server. */
    suspend fun refresh() = runSuspendCatching {
        communicationBannerAgent.refresh(BannerKey(chosenStoreAgent.fetch(Unit).id))
    }

    /** Dismisses the banner on the server, and drops it from the chosen store's banners. */
    suspend fun dismissBanner(id: Int) = runSuspendCatching {
        communicationBannerAgent.refreshBanners(BannerKey(chosenStoreAgent.fetch(Unit).id), id)
    }

    fun observeBanners(): Flow<List<CommunicationBanner>> = chosenStoreAgent.observe(Unit).flatMapLatest { store ->
        communicationBannerAgent.observe(BannerKey(store.id))
    }
}
