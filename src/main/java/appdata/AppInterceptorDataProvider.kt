package appdata

import app.cache.ClubCodesKey
import app.cache.StoreDefaultKey
import app.cache.UserKey
import kotlinx.coroutines.runBlocking
import pt.bravitra.app.data.remote.models.response.Store
import pt.bravitra.app.data.remote.models.user.User

/**
 * The values the interceptors send as pdapp-* headers, read from what the app has stored: the
 * default store, the user's card, loyalty and household ids, and the user's club codes. A value not
 * stored yet is sent empty.
 */
class AppInterceptorDataProvider(
    private val userLocalDataProvider: UserKey,
    private val storeDefaultLocalDataProvider: StoreDefaultKey,
    private val clubCodesLocalDataProvider: ClubCodesKey,
) {
    fun getStoreId(): String = (runBlocking { storeDefaultLocalDataProvider.load()?.value } as? Store)
        ?.id?.toString().orEmpty()

    fun getCardNumber(): String = user()?.ompdId.orEmpty()

    fun getLcid(): String = user()?.loyaltyId.orEmpty()

    fun getHid(): String = user()?.householdId.orEmpty()

    fun getClubs(): String = (runBlocking { clubCodesLocalDataProvider.load()?.value } as? List<*>)
        ?.joinToString(",").orEmpty()

    private fun user(): User? = runBlocking { userLocalDataProvider.load()?.value } as? User
}
