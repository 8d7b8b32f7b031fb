/*
 * Immutable accumulator of sensor readings; accumulate returns a copy, and init logs every
 * instance, copies included.
 */
package app.jalnevel

import app.log.Logger

internal data class SensorsState(
    val acceleration: Float = 0f,
    val total: Float = 0f,
    val latestBump: Float = 0f
) {
    init {
        Logger.logInfo("INITIAL STATE $this")
    }

    val totalRounded get() = 5 * (total.toInt() / 5)

    fun accumulate(increase: Float): SensorsState {
        // Each increase adds a seventh, capped to 0..100: at total 99, an increase of 14 gives
        // 100, so latestBump grows by only 1.
        val newTotal = (total + (increase / 7f)).coerceIn(0f, 100f)

        return copy(
            acceleration = increase,
            total = newTotal,
            latestBump = latestBump + newTotal - total
        )
    }

    override fun toString(): String =
        "SensorsState(acel=$acceleration, total=$total, latestBump=$latestBump)"

    companion object
}
