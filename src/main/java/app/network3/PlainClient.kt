/*
 * Wraps a client built from the builder as given, with nothing added here.
 */
package app.network3

import okhttp3.OkHttpClient

class PlainClient(
    val okHttpClient: OkHttpClient
) {
    companion object Factory {

        fun create(
            builder: OkHttpClient.Builder,
        ): PlainClient {
            return PlainClient(
                builder.build()
            )
        }
    }
}
