package remoteconfig

import app.binding.BaseConfigApi
import app.log.Logger
import com.squareup.moshi.JsonDataException
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikConfig

class QualaVikRemoteConfig : BaseConfigApi() {
  companion object

  /**
   * Malformed JSON is logged and replaced with a default QualaVikConfig.
   */
  val qualaVikConfig: QualaVikConfig
    get() {
      return try {
        getConfigValue("QualaVikConfig", QualaVikConfig::class)
      } catch (e: JsonDataException) {
        Logger.logWarningThrowable(e)
        QualaVikConfig()
      }
    }

  val forbiddenStores: List<Int>
    get() {
      return try {
        // Reads the same key as GarriLiaRemoteConfig.forbiddenStores, so both return one shared
        // list.
        getConfigList("GarriLia_Forbidden_Stores", Int::class)
      } catch (e: JsonDataException) {
        Logger.logWarningThrowable(e)
        emptyList()
      }
    }

  /**
   * Unlike the getters above, this does not catch exceptions.
   */
  val qualaVikInfoLink: String
    get() = getConfigValue("Link_Winter_Prize_Draw_Info", String::class)
}
