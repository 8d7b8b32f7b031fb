/*
 * Base for a one-entry cache: subclasses supply only load and store of a CacheValue, and every
 * other operation here is built from those two calls, loading afresh each time. put stamps a value
 * with its parameter and two deadlines in epoch seconds computed with a UTC offset; expire and
 * expireFreshness rewrite the stored entry's deadlines to the earliest date, and clear stores
 * null.
 */
package pt.bravitra.app.data.providers.base

import java.time.LocalDateTime
import java.time.ZoneOffset

abstract class CacheProvider {
	abstract suspend fun load(): CacheValue<*>?

	abstract suspend fun store(value: CacheValue<*>?)

	open suspend fun clear() {
		store(null)
	}

	open suspend fun expire() {
		load()?.let { load -> store(
			load.copy(
				expirationDateEpoch = LocalDateTime.MIN.toEpochSecond(ZoneOffset.UTC),
				freshnessExpirationDateEpoch = LocalDateTime.MIN.toEpochSecond(ZoneOffset.UTC)
			)
		)}
	}

	open suspend fun expireFreshness() {
		load()?.let { load -> store(
			load.copy(
				freshnessExpirationDateEpoch = LocalDateTime.MIN.toEpochSecond(ZoneOffset.UTC)
			)
		)}
	}

	suspend fun expirationTimeMinus(seconds: Long): LocalDateTime {
		val value = load() ?: return LocalDateTime.MIN
		return if (value.getExpirationDate() != LocalDateTime.MIN) value.getExpirationDate().minusSeconds(seconds) else value.getExpirationDate()
	}

	suspend fun isStale(parameter: Any): Boolean {
		// Nothing stored counts as stale.
		return load()?.isStale(parameter) ?: true
	}

	suspend fun put(parameter: Any, value: Any?, freshnessExpirationSeconds: Long, expirationSeconds: Long) {
		// Example: expirationSeconds 300 gives a deadline of now plus 300 seconds.
		val expirationSeconds =
			LocalDateTime.now().plusSeconds(expirationSeconds).toEpochSecond(ZoneOffset.UTC)
		val onlyFreshnessSeconds =
			LocalDateTime.now().plusSeconds(freshnessExpirationSeconds).toEpochSecond(ZoneOffset.UTC)
		store(
			CacheValue.create(
				parameter = parameter,
				value = value,
				expirationDateEpoch = expirationSeconds,
				freshnessExpirationDateEpoch = onlyFreshnessSeconds
			)
		)
	}
}
