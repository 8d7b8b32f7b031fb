/*
 * Holds the icon resource id and the text that InfoCard displays.
 */
package app.infocard

data class InfoCardState(val iconResId: Int, val text: String)
