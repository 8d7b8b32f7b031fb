/*
 * Wraps a cached value with refresh and expiry times kept as epoch seconds, and converts both to
 * UTC LocalDateTime on request.
 */
package pt.bravitra.app.data.local.dataProviders.base

import java.time.LocalDateTime
import java.time.ZoneOffset

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalCacheType<T>(
    val refreshDateEpoch: Long,
    val expiryDateEpoch: Long,
    val value: T
) {
    /**
     * The nanosecond part is fixed at zero, so only whole seconds are kept.
     */
    fun getRefreshDateTime() = LocalDateTime.ofEpochSecond(refreshDateEpoch, 0, ZoneOffset.UTC)
    fun getExpiryDateTime() = LocalDateTime.ofEpochSecond(expiryDateEpoch, 0, ZoneOffset.UTC)
}
