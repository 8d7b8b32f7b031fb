/*
 * Holds the immutable values the name step renders: both names and the flag that enables confirm.
 */
package app.signup.namestep

data class SignUpNameViewState(
    val firstName: String,
    val lastName: String,
    val isButtonEnable: Boolean
)
