package app.designsystem.preference

/**
 * One switchable preference of a settings list; [identifier] is what a click on its row reports.
 */
data class PreferenceItem(
    val identifier: String,
    val title: String,
    val description: String,
    val isEnabled: Boolean,
    val showNonVerifiedLabel: Boolean = false
)
