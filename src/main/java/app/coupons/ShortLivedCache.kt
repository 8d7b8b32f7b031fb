/*
 * Fetches the available MelneRia card list; it passes no localDataProvider, leaving storage to
 * FlowCachedValue's default.
 */
package app.coupons

import api.MelneRiaService
import data.cache.FlowCachedValue
import javax.inject.Inject
import pt.bravitra.app.data.remote.models.response.AvailableMelneRiaCardListResponse

class ShortLivedCache @Inject constructor(
    private val service: MelneRiaService
) : FlowCachedValue<String, AvailableMelneRiaCardListResponse?>() {

    override val staleTime = 300L
    override val expiryTime = 900L

    /**
     * The String key is ignored, so every key triggers the same getMelneRiaCards call and receives
     * the same list.
     */
    override val fromNetwork: suspend (String) -> AvailableMelneRiaCardListResponse? = { _ ->
        service.getMelneRiaCards()
    }
}
