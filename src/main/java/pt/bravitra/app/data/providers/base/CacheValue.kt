/*
 * Cache entry stored as JSON through Moshi: a value, the parameter it was fetched for kept as a
 * string, and two deadlines in epoch seconds. It is expired once the hard deadline has passed or
 * the parameter differs, and stale once the freshness deadline has passed or it is expired, so
 * every expired entry is also stale.
 */
package pt.bravitra.app.data.providers.base

import com.squareup.moshi.JsonClass

import app.util.time.fromEpochSeconds
import app.util.time.isBefore
import app.util.time.toSafeString

import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class CacheValue<out T> (
	val parameter: String? = null,
	val value: T,
	val expirationDateEpoch: Long = 0,
	val freshnessExpirationDateEpoch: Long = 0
) {
	companion object CacheValueFactory {
		fun create(parameter: Any, value: Any?, expirationDateEpoch: Long, freshnessExpirationDateEpoch: Long): CacheValue<Any?> {
			return CacheValue(parameter.toSafeString(), value, expirationDateEpoch, freshnessExpirationDateEpoch)
		}
	}

	fun getExpirationDate(): LocalDateTime {
		return expirationDateEpoch.fromEpochSeconds()
	}

	fun getFreshnessExpirationDate(): LocalDateTime {
		return freshnessExpirationDateEpoch.fromEpochSeconds()
	}

	fun isExpired(parameter: Any): Boolean {
		return getExpirationDate().isBefore(LocalDateTime.now()) || !matchesParameter(parameter)
	}

	fun matchesParameter(parameter: Any): Boolean {
		return parameter.toSafeString() == this.parameter
	}

	fun isStale(parameter: Any): Boolean {
		return isBefore(getFreshnessExpirationDate(), LocalDateTime.now()) || isExpired(parameter)
	}
}
