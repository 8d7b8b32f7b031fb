/*
 * Builds Retrofit proxies for API interfaces, all against one base URL. The outer factory picks
 * one of three OkHttp clients from the requested authentication type. It parses JSON with the
 * caller's Moshi or, when none is given, a shared default. The nested factory always uses the
 * authenticator client and the default Moshi. Both build a fresh Retrofit on every call.
 */
package app.network2

import android.content.Context
import app.network3.AgentClient
import app.network3.InterceptedClient
import app.network3.PlainClient
import app.network3.TokenRefreshClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import pt.bravitra.app.data.local.models.shoppinglist.LiteralProduct
import pt.bravitra.app.data.remote.models.response.ListProduct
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
     * Returns Retrofit's proxy for the interface passed as service.
     */
    fun <T> createService(
        service: Class<T>,
        authenticationType: AuthenticationType,
        moshi: Moshi? = null
    ): T {
                val finalMoshi = moshi

        val retrofit = Retrofit.Builder().apply {
            when (authenticationType) {
                // Full and sign-up authentication each have their own client; any other type,
                // which with the current enum means only NO_AUTHENTICATION, uses the
                // unauthenticated client.
                AuthenticationType.FULL_AUTHENTICATION -> client(fullAuthenticationClient.okHttpClient.toBaseUrl(baseUrl))
                AuthenticationType.SIGN_UP_AUTHENTICATION -> client(signUpClient.okHttpClient.toBaseUrl(baseUrl))
                else -> client(noAuthenticationClient.okHttpClient.toBaseUrl(baseUrl))
            }
            baseUrl(baseUrl)
            // A null moshi falls back to the default instance.
            if(finalMoshi != null){
                addConverterFactory(MoshiConverterFactory.create((finalMoshi)))
            }else {
                addConverterFactory(MoshiConverterFactory.create(defaultMoshi))
            }
        }.build()
        // The proxy turns each interface method call into an HTTP request through the chosen
        // client and converter.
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
         * Being a nested rather than inner class, it cannot reach the outer factory's fields, so
         * it carries its own base URL.
         */
        fun <T> createService(service: Class<T>): T {
            val retrofit = Retrofit.Builder().apply {
                client(authenticatorClient.okHttpClient.toBaseUrl(baseUrl))
                baseUrl(baseUrl)
                // Callers here have no way to supply their own Moshi.
                addConverterFactory(MoshiConverterFactory.create(defaultMoshi))
            }.build()
            return retrofit.create(service)
        }
    }


}

/**
 * The Moshi of every service that brings none of its own: the generated adapters where a model has
 * one, reflection for the other Kotlin models. A shopping list's products are literal products.
 */
private val defaultMoshi: Moshi = Moshi.Builder()
    .add { type, _, moshi -> if (type == ListProduct::class.java) moshi.adapter(LiteralProduct::class.java) else null }
    .add(KotlinJsonAdapterFactory())
    .build()
