package app.auth

import app.cache.OAuthTokensProvider
import data.cache.FlowCachedValue
import pt.bravitra.app.data.local.models.oAuth.OAuthTokens

/** Whether the stored access token is still valid, read again from the token store on each load. */
class OAuthTriesAgent(
    private val oAuthTokensProvider: OAuthTokensProvider,
) : FlowCachedValue<Unit, Boolean>() {

    override val staleTime = 0L
    override val expiryTime = 0L

    override val fromNetwork: suspend (Unit) -> Boolean = {
        (oAuthTokensProvider.load()?.value as OAuthTokens?)?.isExpired() == false
    }

    suspend fun loadTokens(): Boolean = fetch(Unit)
}
