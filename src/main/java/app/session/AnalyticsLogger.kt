/*
 * Writes promo analytics events to the verbose log. The event's params lambda fills a
 * ParamsBuilder, and each key of the built Bundle becomes a "key -> value" line. The lines are
 * joined and logged under a fixed tag.
 */
package app.session

import android.os.Bundle
import app.analytics.ParamsBuilder
import app.log.Logger
import app.promo.PromoEvent

// Log an event with a predefined name and a list of parameters
fun logEvent(event: PromoEvent) {
    logEventBundle(event)
}

/**
 * Tries String first, then Long with -2 as the absent marker, then Double; a stored Long 5 gives
 * "5".
 */
private fun bundleValueToString(bundle: Bundle, key: String): String {
    val value = bundle[key]
    val longValue = bundle.getLong(key, -2)
    val doubleValue = bundle.getDouble(key)
    return bundle.getString(key)
        ?: if (longValue != -2L) longValue.toString() else if (!doubleValue.isNaN()) doubleValue.toString() else ""
}

private fun logEventBundle(event: PromoEvent) {
    val builder = ParamsBuilder()
    event.params.invoke(builder)
    val bundle = builder.build()

    // reduce needs at least one key, so an event with no params throws here.
    val paramsStrFormat = bundle.keySet()
        .map {
            "$it ->  ${bundleValueToString(bundle, it)}\n"
        }.reduce { a, b -> a.plus(b) }

    Logger.tag("Firebase Analytics V2")
        .logVerbose("Event: ${event.eventName} - Params:\n$paramsStrFormat")
}
