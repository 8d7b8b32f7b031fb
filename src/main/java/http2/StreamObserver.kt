package http2

import app.net.timing.g_2

/**
 * Receives data, header and reset events for streams.
 */
interface StreamObserver {

  /**
   * Invoked when [length] bytes of stream data are available in [source].
   */
  fun onData(streamId: Int, source: g_2, length: Int, inFinished: Boolean): Boolean

  /**
   * Invoked when the request headers are available.
   */
  fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean

  /**
   * Invoked when the response headers are available.
   */
  fun onResponseHeaders(
    streamId: Int,
    responseHeaders: List<*>,
    inFinished: Boolean,
  ): Boolean

  /** Invoked when the peer resets a stream. */
  fun onReset(streamId: Int, errorCode: ErrorCode)

  companion object {
    /** An observer that accepts every stream and skips incoming data. */
    @JvmField
    val NO_OP: StreamObserver = NoOpObserver()

    // Accepts all headers and data and ignores resets, so it can be used when stream contents are
    // not needed.
    private class NoOpObserver : StreamObserver {
      override fun onData(streamId: Int, source: g_2, length: Int, inFinished: Boolean): Boolean {
        // Skip the unread bytes so the source ends up past this frame's data and the next frame is
        // read from its start.
        source.skip(length.toLong())
        return true
      }

      override fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean {
        return true
      }

      override fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean {
        return true
      }

      override fun onReset(streamId: Int, errorCode: ErrorCode) {
      }
    }
  }
}
