package app.network3

import app.http.call.HttpClient

class PlainClient(
    val okHttpClient: HttpClient
) {
    companion object Factory {

        fun create(
            builder: HttpClient.Builder,
        ): PlainClient {
            // Builds from the builder as given, adding no authenticator or interceptors.
            return PlainClient(
                builder.build()
            )
        }
    }
}
