package walkthrough2

/** The state of a single walkthrough page */
public data class WalkthroughPageState(
  /** The title resource */
  public val titleRes: Int,
  /** The body resource */
  public val bodyRes: Int,
  /** The image resource, should present either a [imageRes] or [lottieRes] */
  public val imageRes: Int? = null,
  /** The lottie composition resource, should present either a [imageRes] or [lottieRes] */
  public val lottieRes: Int? = null,
) {
  /** If true, use [lottieRes], otherwise, use [imageRes] */
  public val hasLottie: Boolean = lottieRes != null

  /** [lottieRes] if present, otherwise [imageRes]. */
  public val iconRes: Int = lottieRes ?: imageRes!!
}
