/*
 * Reads four lists of CommunicationBannerStory from remote config, one per coachmark screen key,
 * through the inherited getConfigList. Each getter calls getConfigList anew on every read. A
 * JsonDataException is logged as a warning and turned into an empty list, so callers get either
 * the parsed stories or an empty list.
 */
package remoteconfig

import app.binding.BaseConfigApi
import app.log.Logger
import com.squareup.moshi.JsonDataException
import pt.bravitra.app.data.local.models.banners.CommunicationBannerStory

class CoachmarkConfig : BaseConfigApi() {
  companion object

  val chooseStoreStories: List<CommunicationBannerStory>
    get() {
      return try {
        getConfigList("Coachmark_ChooseStore", CommunicationBannerStory::class)
      } catch (e: JsonDataException) {
        Logger.logWarningThrowable(e)
        emptyList()
      }
    }

  val benefitsStories: List<CommunicationBannerStory>
    get() {
      return try {
        getConfigList("Coachmark_Benefits", CommunicationBannerStory::class)
      } catch (e: JsonDataException) {
        Logger.logWarningThrowable(e)
        emptyList()
      }
    }

  val homeStories: List<CommunicationBannerStory>
    get() {
      return try {
        getConfigList("Coachmark_Home", CommunicationBannerStory::class)
      } catch (e: JsonDataException) {
        Logger.logWarningThrowable(e)
        emptyList()
      }
    }

  val shoppingListStories: List<CommunicationBannerStory>
    get() {
      return try {
        getConfigList("Coachmark_ShoppingList", CommunicationBannerStory::class)
      } catch (e: JsonDataException) {
        Logger.logWarningThrowable(e)
        emptyList()
      }
    }

}
