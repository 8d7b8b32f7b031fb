package text

/**
 * Returns the last [n] characters of [str], or [str] itself if it is not longer than [n].
 */
fun takeLast(str: String, n: Int) : String {
    // For example, takeLast("abcdef", 2) gives "ef"; a negative n throws.
    return if (str.length > n) str.substring(str.length - n, str.length) else str
}
