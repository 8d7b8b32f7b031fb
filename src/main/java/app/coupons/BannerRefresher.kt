/*
 * Keeps a cached list of communication banners for each BannerKey, loaded through
 * service.getBanners with the key's id, and lets one banner be dismissed while the cached list is
 * updated to match.
 */
package app.coupons

import api.CommunicationBannerService
import app.cache.CommunicationBannersKey
import data.cache.FlowCachedValue
import model.BannerKey
import pt.bravitra.app.data.local.models.banners.CommunicationBanner

class BannerRefresher(
  private val service: CommunicationBannerService,
  localDataProvider: CommunicationBannersKey,
) : FlowCachedValue<BannerKey, List<CommunicationBanner>>(localDataProvider = localDataProvider) {

  private val oneHour = 60 * 60L
  private val oneWeek = 60 * 60 * 24 * 7L

  // Dismisses the banner remotely, then drops it from the cached list
  suspend fun refreshBanners(key: BannerKey, id: Int) {
    // The remote dismiss runs first, so if it throws, the cached list is left unchanged.
    service.dismissBanner(id)
    val cachedValue = fetch(key).toMutableList()
    cachedValue.removeIf { it.id == id }
    save(key, cachedValue)
  }

  override val staleTime: Long = oneHour
  override val expiryTime: Long = oneWeek

  override val fromNetwork: suspend (BannerKey) -> List<CommunicationBanner> =
    { key -> service.getBanners(key.id) }
}
