package formatting

import java.util.Locale

/**
 * Formats a price sent as a plain number ("1.5" or "1,5") as euros with two decimals in the
 * device's locale; any other text is returned as it is.
 */
fun String.formatPrice(): String {
    val value = replace(',', '.').toBigDecimalOrNull() ?: return this
    return String.format(Locale.getDefault(), "%.2f €", value)
}
