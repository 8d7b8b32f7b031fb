/*
 * Caches the communication preferences under a single Unit key, fetched with
 * service.getPreferences, and pushes edits to the server before writing them to the cache.
 */
package app.coupons

import api.RemoteService
import app.cache.CommunicationPreferencesKey
import data.cache.FlowCachedValue
import pt.bravitra.app.data.remote.models.request.CommunicationPreferences

class PreferencesSyncer(
  private val service: RemoteService,
  private val localProvider: CommunicationPreferencesKey,
) : FlowCachedValue<Unit, CommunicationPreferences>(localDataProvider = localProvider) {

  override val store: CommunicationPreferencesKey get() {
    return localProvider
  }

  private val oneHour = 60 * 60L
  private val oneWeek = 60 * 60 * 24 * 7L
  /**
   * staleTime is 3600 and expiryTime 604800, the same values BannerRefresher uses.
   */
  override val staleTime: Long
    get() = oneHour
  override val expiryTime: Long = oneWeek

  suspend fun syncPreferences(preferences: CommunicationPreferences) {
    // If updatePreferences throws, save is skipped and the cache keeps its previous value.
    service.updatePreferences(preferences)
    save(Unit, preferences)
  }

  override val fromNetwork: suspend (Unit) -> CommunicationPreferences get() {
    return { service.getPreferences() }
  }
}
