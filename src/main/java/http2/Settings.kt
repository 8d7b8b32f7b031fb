package http2

/**
 * Settings describe characteristics of the sending peer, which are used by the
 * receiving peer.
 */
class Settings {
  /**
   * Bit i is set once set(i, …) has stored a value for id i. For example, ids 1 and 7 give 0x82.
   */
  private var presentFlags: Int = 0
  private val values = IntArray(COUNT)

  /**
   * @param id                see [HEADER_TABLE_SIZE], etc.
   */
  operator fun get(id: Int): Int {
    // Unset ids read as 0. Ids outside 0 until COUNT throw.
    return values[id]
  }

  fun headerTableSizeOrDefault(): Int {
    // -1 means the peer never sent this setting.
    return if (presentFlags and HEADER_TABLE_SIZE_FLAG != 0) values[HEADER_TABLE_SIZE] else -1
  }

  fun initialWindowSizeOrDefault(): Int {
    // 65535 applies when the peer has not sent an initial window size.
    return if (presentFlags and INITIAL_WINDOW_SIZE_FLAG != 0) values[INITIAL_WINDOW_SIZE] else 65535
  }

  /**
   * Returns the maximum number of concurrent streams, or [Int.MAX_VALUE] when it was not set.
   */
  fun maxConcurrentStreams(): Int {
    return if (presentFlags and MAX_CONCURRENT_STREAMS_FLAG != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE
  }

  fun maxFrameSizeOrDefault(defaultValue: Int): Int {
    return if (presentFlags and MAX_FRAME_SIZE_FLAG != 0) values[MAX_FRAME_SIZE] else defaultValue
  }

  fun isSet(id: Int): Boolean {
    return presentFlags and (1 shl id) != 0
  }

  fun size(): Int {
    return presentFlags.countOneBits()
  }

  operator fun set(id: Int, value: Int): Settings {
    // Rejecting out-of-range ids keeps every shift below COUNT, so presentFlags cannot gain bits
    // that no value backs.
    if (id < 0 || id >= values.size) {
      return this // Discard unknown settings.
    }
    presentFlags = presentFlags or (1 shl id)
    values[id] = value
    return this
  }

  /**
   * Only settings present in other overwrite this one. Settings absent from other keep their
   * current values.
   */
  fun merge(other: Settings) {
    for (i in 0 until COUNT) {
      if (!other.isSet(i)) continue
      set(i, other[i])
    }
  }

  companion object {

    /** Peer request to update the initial window size.  */
    const val INITIAL_WINDOW_SIZE: Int = 7

    /** Peer requests this many maximum concurrent streams.  */
    const val MAX_CONCURRENT_STREAMS: Int = 4

    /** Peer request for the maximum size of a frame's payload.  */
    const val MAX_FRAME_SIZE: Int = 5

    /**
     * Size in bytes of the table used to decode the sender's header blocks.
     */
    const val HEADER_TABLE_SIZE: Int = 1

    /** Total number of settings.  */
    const val COUNT: Int = 10

    /**
     * Each flag is the bit for its id. INITIAL_WINDOW_SIZE = 7 gives 0x80.
     */
    private const val HEADER_TABLE_SIZE_FLAG = 1 shl HEADER_TABLE_SIZE
    private const val MAX_CONCURRENT_STREAMS_FLAG = 1 shl MAX_CONCURRENT_STREAMS
    private const val INITIAL_WINDOW_SIZE_FLAG = 1 shl INITIAL_WINDOW_SIZE
    private const val MAX_FRAME_SIZE_FLAG = 1 shl MAX_FRAME_SIZE
  }
}
