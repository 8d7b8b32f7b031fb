/*
 * Pairs a display title with a link that may be absent.
 */
package terms

data class TermUrl(val title: String, val url: String?)
