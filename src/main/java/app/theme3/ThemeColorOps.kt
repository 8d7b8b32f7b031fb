package app.theme3

// Swaps the main color with its on-color; the remaining channels fall back to their defaults.
fun ThemeColor.swapChannels(): ThemeColor {
    // Swapping twice restores color and onColor but not the other channels.
    val originalColor = color
    val originalOnColor = onColor
    return ThemeColor(
        color = originalOnColor,
        onColor = originalColor,
    )
}
