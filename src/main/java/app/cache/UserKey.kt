/*
 * Defines the User cache entry, with encryption and enablement driven by private fields.
 */
package app.cache

import app.cache2.BaseCacheRepository
import pt.bravitra.app.data.remote.models.user.User
import java.lang.reflect.Type

class UserKey: BaseCacheRepository() {

    companion object {
    }

    override val key: String
        get() = "KEY_FOR_USER"

    override val valueType: Type
        get() = User::class.java

    override val isEncryptionEnabled: Boolean
        get() = persistent

    override val isEnabled: Boolean
        get() = signedIn

    /**
     * Fixed at true, so isEncryptionEnabled always reports true.
     */
    private val persistent = true
    /**
     * Starts false and is assigned nowhere in this class, so isEnabled reports false.
     */
    private var signedIn = false
}
