/*
 * Assembles the OkHttp setup for the app's API clients. A dispatcher, a connection pool and a
 * basic logger are built separately and passed into provideHttpClientBuilder, which adds 60-second
 * timeouts. The resulting builder goes to the plain, token-refresh, intercepted or agent client
 * factories. The API base URL comes from a string resource.
 */
package app.di

import android.content.Context
import pt.bravitra.app.R
import java.util.concurrent.TimeUnit

object NetworkModule {
    
    fun getBaseUrl(context: Context): String = context.getString(R.string.api_base_url)
    
    fun provideDispatcher(): okhttp3.Dispatcher {
        val dispatcher: okhttp3.Dispatcher = okhttp3.Dispatcher()
        // The per-host cap equals the overall cap, so requests to a single host can use all 20
        // slots at once.
        dispatcher.maxRequests = 20
        dispatcher.maxRequestsPerHost = 20
        return dispatcher
    }
    
    fun provideConnectionPool(): okhttp3.ConnectionPool {
        // Keeps up to 20 idle connections, and each is evicted after 5 minutes unused.
        return okhttp3.ConnectionPool(20, 5, TimeUnit.MINUTES)
    }
    
    fun provideLoggingInterceptor(): okhttp3.logging.HttpLoggingInterceptor {
        val interceptor: okhttp3.logging.HttpLoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor()
        // BASIC logs request and response lines only, without headers or bodies.
        interceptor.level = okhttp3.logging.HttpLoggingInterceptor.Level.BASIC
        return interceptor
    }
    
    fun provideHttpClientBuilder(
        dispatcher: okhttp3.Dispatcher,
        connectionPool: okhttp3.ConnectionPool,
        logger: okhttp3.logging.HttpLoggingInterceptor,
        interceptor: okhttp3.Interceptor?
    ): okhttp3.OkHttpClient.Builder {
        return okhttp3.OkHttpClient.Builder()
            .connectionPool(connectionPool)
            .dispatcher(dispatcher)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .also {
                // Application interceptors run in the order they are added. The logger is added
                // first, so it sees each request before the optional interceptor can change it.
                it.addInterceptor(logger)

                // A null interceptor is skipped, leaving the logger as the only interceptor.
                interceptor?.let { i -> it.addInterceptor(i) }
            }
    }

    fun provideBaseClient(builder: okhttp3.OkHttpClient.Builder): app.network3.PlainClient {
        return app.network3.PlainClient.Factory.create(builder)
    }

    fun provideApiClient(
        builder: okhttp3.OkHttpClient.Builder,
        authenticator: okhttp3.Authenticator?,
        customInterceptor: app.interceptors.AppInterceptor
    ): app.network3.TokenRefreshClient {
        return app.network3.TokenRefreshClient.Factory.create(
            builder = builder,
            intAuthenticator = authenticator,
            appInterceptorWithoutTokenRefreshSystem = customInterceptor
        )
    }

    fun provideSecureApiClient(
        builder: okhttp3.OkHttpClient.Builder,
        authenticator: okhttp3.Authenticator?,
        customInterceptor: app.interceptors.AppInterceptor
    ): app.network3.InterceptedClient {
        return app.network3.InterceptedClient.Factory.create(
            builder = builder,
            intAuthenticator = authenticator,
            appInterceptorWithoutTokenRefreshSystem = customInterceptor
        )
    }

    fun provideAgentApiClient(
        builder: okhttp3.OkHttpClient.Builder,
        agent: app.auth.OAuthTokenRepository,
        authenticator: okhttp3.Authenticator?,
        customInterceptor: app.interceptors.CustomInterceptor
    ): app.network3.AgentClient {
        return app.network3.AgentClient.Factory.create(
            builder = builder,
            agent = agent,
            intAuthenticator = authenticator,
            customInterceptor = customInterceptor
        )
    }

}
