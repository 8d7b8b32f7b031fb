package app.ui.decoration

import java.text.DecimalFormatSymbols

/**
 * Swaps the comma of an amount formatted with Locale.FRANCE ("12,50") for the decimal separator
 * of the device's locale.
 */
fun String.normalizeDecimal(): String =
    replace(',', DecimalFormatSymbols.getInstance().decimalSeparator)
