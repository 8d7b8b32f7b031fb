package app.singletons

/** What a step of a flow tells its screen once it is done. */
enum class SingletonEvent {
    /** The e-mail is confirmed. */
    Verified,
}
