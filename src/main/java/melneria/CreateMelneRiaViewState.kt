/*
 * Immutable snapshot of the form's fields and confirm-button availability.
 */
package melneria

data class CreateMelneRiaViewState(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val email: String,
    val isButtonEnable: Boolean
)
