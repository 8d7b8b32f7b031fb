package app.presentation.raffleBanner

/**
 * The digits that SpinReels shows: [restoreValue] written with at least [prevValue] digits,
 * zero-padded on the left, one reel per digit.
 */
data class SpinReelsState(
    val restoreValue: Int,
    val prevValue: Int,
) {
    val numbers: List<Int>
        get() = restoreValue.toString().padStart(prevValue, '0').map { it.digitToInt() }
}
