package streams

import java.util.stream.IntStream

/**
 * Converts the contents of this stream to a [List] by way of an int array.
 *
 */
fun IntStream.toList(): List<Int> {
    // A terminal operation, so the stream cannot be reused after this call.
    return toArray().toList()
}
