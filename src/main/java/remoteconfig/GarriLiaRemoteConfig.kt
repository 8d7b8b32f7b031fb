package remoteconfig

import app.binding.BaseConfigApi
import app.log.Logger
import com.squareup.moshi.JsonDataException
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaConfig

class GarriLiaRemoteConfig : BaseConfigApi() {
  companion object

  /**
   * Malformed JSON is logged and replaced with a default GarriLiaConfig, built anew on each read.
   */
  val garriLiaConfig: GarriLiaConfig
    get() {
      return try {
        getConfigValue("GarriLiaConfig", GarriLiaConfig::class)
      } catch (e: JsonDataException) {
        Logger.logWarningThrowable(e)
        GarriLiaConfig()
      }
    }

  /**
   * On a parse failure this is empty, so no store is treated as forbidden.
   */
  val forbiddenStores: List<Int>
    get() {
      return try {
        getConfigList("GarriLia_Forbidden_Stores", Int::class)
      } catch (e: JsonDataException) {
        Logger.logWarningThrowable(e)
        emptyList()
      }
    }

  /** The game's rules page and its recipes page, opened from the map. */
  val requestedUrl: String
    get() = getConfigValue("Link_GarriLia_Info", String::class)

  val recipesUrl: String
    get() = getConfigValue("Link_GarriLia_Recipes", String::class)
}
