package app.network2

import android.content.Context
import app.network3.AgentClient
import app.network3.InterceptedClient
import app.network3.PlainClient
import app.network3.TokenRefreshClient
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiServiceFactory(
    private val context: Context,
    private val baseUrl: String,
    private val fullAuthenticationClient: AgentClient,
    private val noAuthenticationClient: PlainClient,
    private val signUpClient: InterceptedClient
){

    /**
     * Returns Retrofit's proxy as Any, so the caller casts it back to the interface passed as
     * service.
     */
    fun createService(
        service: Class<*>,
        authenticationType: AuthenticationType,
        moshi: Moshi? = null
    ): Any {
                val finalMoshi = moshi

        val retrofit = Retrofit.Builder().apply {
            // NO_AUTHENTICATION and any type other than full or sign-up get the plain client.
            when (authenticationType) {
                AuthenticationType.FULL_AUTHENTICATION -> client(fullAuthenticationClient.getClient())
                AuthenticationType.SIGN_UP_AUTHENTICATION -> client(signUpClient.getClient())
                else -> client(noAuthenticationClient.getClient())
            }
            // Retrofit rejects a base URL whose path does not end in a slash.
            baseUrl(baseUrl)
            // A null moshi falls back to a converter built on Moshi's default instance.
            if(finalMoshi != null){
                addConverterFactory(MoshiConverterFactory.create((finalMoshi)))
            }else {
                addConverterFactory(MoshiConverterFactory.create())
            }
        }.build()
        return retrofit.create(service)
    }

    enum class AuthenticationType {
        FULL_AUTHENTICATION, SIGN_UP_AUTHENTICATION, NO_AUTHENTICATION
    }

    class AuthenticatorServiceFactory(
        private val context: Context,
        private val baseUrl: String,
        private val authenticatorClient: TokenRefreshClient
    ){

        /**
         * Always uses the token-refresh client and default Moshi, with no authentication choice.
         */
        fun createService(service: Class<*>): Any {
            val retrofit = Retrofit.Builder().apply {
                client(authenticatorClient.getClient())
                baseUrl(baseUrl)
                addConverterFactory(MoshiConverterFactory.create())
            }.build()
            return retrofit.create(service)
        }
    }


}
