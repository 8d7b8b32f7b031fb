package app.coupons

import api.MelneRiaService
import data.cache.FlowCachedValue
import javax.inject.Inject

class ShortLivedCache @Inject constructor(
    private val service: MelneRiaService
) : FlowCachedValue<String, MelneriaHighlights?>() {

    override val shortTtl = 300L
    override val longTtl = 900L

    /**
     * The String key is ignored, so every key fetches the same highlights.
     */
    override fun createFetcher(): suspend (String) -> MelneriaHighlights? = { _ ->
        service.fetch()
    }
}
