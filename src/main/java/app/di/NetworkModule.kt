package app.di

import java.util.concurrent.TimeUnit

object NetworkModule {
    
    fun getBaseUrl(): String = "https://app-proxy.shop.example/api/"
    
    fun provideDispatcher(): app.http.call.Dispatcher {
        val dispatcher: app.http.call.Dispatcher = app.http.call.Dispatcher()
        dispatcher.maxRequests(20)
        // The per-host limit equals the overall limit, so one host may take all 20 concurrent
        // request slots.
        dispatcher.maxRequestsPerHost(20)
        return dispatcher
    }
    
    fun provideConnectionPool(): app.http.call.ConnectionPool {
        // Sized to match the dispatcher's 20-request limit; the 5 is measured in minutes.
        return app.http.call.ConnectionPool(20, 5, TimeUnit.MINUTES)
    }
    
    fun provideLoggingInterceptor(): app.logging.LoggingInterceptor {
        val interceptor: app.logging.LoggingInterceptor = app.logging.LoggingInterceptor()
        interceptor.level(app.logging.LoggingInterceptor.Level.BASIC)
        return interceptor
    }
    
    fun provideHttpClientBuilder(
        dispatcher: app.http.call.Dispatcher,
        connectionPool: app.http.call.ConnectionPool,
        logger: app.logging.LoggingInterceptor,
        interceptor: app.http.call.Interceptor?
    ): app.http.call.HttpClient.Builder {
        // Returned unbuilt so each client factory below can combine it with its own authenticator
        // and interceptor.
        return app.http.call.HttpClient.Builder()
            .connectionPool(connectionPool)
            .dispatcher(dispatcher)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .also {
                // The logger is added first, so it sits ahead of the optional interceptor in the
                // chain.
                it.addInterceptor(logger)

                // A null interceptor adds nothing, leaving the logger as the only interceptor
                // added here.
                interceptor?.let { i -> it.addInterceptor(i) }
            }
    }

    fun provideBaseClient(builder: app.http.call.HttpClient.Builder): app.network3.PlainClient {
        return app.network3.PlainClient.Factory.create(builder)
    }

    fun provideApiClient(
        builder: app.http.call.HttpClient.Builder,
        authenticator: app.http.call.Authenticator?,
        customInterceptor: app.interceptors.AppInterceptor
    ): app.network3.TokenRefreshClient {
        return app.network3.TokenRefreshClient.Factory.create(
            builder = builder,
            authenticator = authenticator,
            interceptor = customInterceptor
        )
    }

    fun provideSecureApiClient(
        builder: app.http.call.HttpClient.Builder,
        authenticator: app.http.call.Authenticator?,
        customInterceptor: app.interceptors.AppInterceptor
    ): app.network3.InterceptedClient {
        return app.network3.InterceptedClient.Factory.create(
            builder = builder,
            authenticator = authenticator,
            interceptor = customInterceptor
        )
    }

    fun provideAgentApiClient(
        builder: app.http.call.HttpClient.Builder,
        agent: app.auth.OAuthTokenRepository,
        authenticator: app.http.call.Authenticator?,
        customInterceptor: app.interceptors.CustomInterceptor
    ): app.network3.AgentClient {
        return app.network3.AgentClient.Factory.create(
            builder = builder,
            agent = agent,
            authenticator = authenticator,
            interceptor = customInterceptor
        )
    }

}
