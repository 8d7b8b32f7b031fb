package links

/** A legal document to show: its title and address. */
data class TermLink(val title: String, val url: String)
