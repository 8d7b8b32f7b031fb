/*
 * Holds the typed email and whether confirming is currently allowed.
 */
package signup.email.ui

data class SignUpInputEmailViewState(
    val email: String,
    val isButtonEnabled: Boolean,
)
