package fp

/** A part of a PIN screen, which its base activity builds under the screen's content. */
sealed interface LoginPage

/** The PIN's entry: title, subtitle, the PIN field and its error. */
object InsertPinPage : LoginPage

/** The way to recover a forgotten PIN. */
object PinRecoverPage : LoginPage
