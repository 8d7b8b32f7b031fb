package loading

/** An adapter of placeholder rows, shown in place of a list while it loads. */
interface LoadingPlaceholder
