package app.signup.emailvalidation

/** The address the sign-up's confirmation e-mail was sent to. */
data class SignUpEmailValidationViewState(val email: String)
