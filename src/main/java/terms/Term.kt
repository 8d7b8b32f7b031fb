package terms

/** A legal document to open: the title it is shown under and where it is. */
data class Term(val title: String, val url: String)
