package legal

/** The legal documents that a terms text links to. */
enum class LinkType { TERM_OF_USE, PRIVACY }
