package formatting

import java.util.Locale

/** A product name as the lists show it: its first letter in capitals, the rest as given. */
fun String.toDisplayName(): String = trim().replaceFirstChar { it.titlecase(Locale.getDefault()) }
