package auth

/** What a PIN typed on an [AuthActivity] came to: nothing yet (another entry is asked for), accepted, or refused. */
enum class NavigationAction {
    Undefined,
    Authenticated,
    InvalidAuthentication,
}
