package consent

/** Which document of the terms and privacy consent a link opens. */
enum class ConsentType { TERM_OF_USE, PRIVACY }
