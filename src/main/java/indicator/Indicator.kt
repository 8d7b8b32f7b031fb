package indicator

/** An adapter of placeholder rows, shown while a list loads. */
interface Indicator
