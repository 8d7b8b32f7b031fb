package app.cachestore

/** Cache lifetimes, in the seconds the agents count in. */
object CacheTtl {
    fun minutes(count: Long): Long = count * 60
}
