/*
 * Describes how an indicator is shown: as an icon resource, a text label or an animation, each
 * with a mode and a details flag, and with illumination off by default.
 */
package indicator

sealed class DisplayMode {
  data class Icon(
    val mode: Mode,
    val iconResource: Int,
    val hasDetails: Boolean,
    val illuminated: Boolean = false
  ) : DisplayMode()

  data class Text(
    val mode: Mode,
    val label: String,
    val hasDetails: Boolean,
    val illuminated: Boolean = false
  ) : DisplayMode()

  data class Animated(
    val mode: Mode,
    val hasDetails: Boolean,
    val illuminated: Boolean = false
  ) : DisplayMode()

  enum class Mode {
    Reached,
    ToBeReached,
    Disabled,
  }
}
