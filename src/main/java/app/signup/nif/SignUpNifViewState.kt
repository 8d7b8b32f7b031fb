/*
 * Immutable snapshot the NIF sign-up screen renders: the value, whether the button is enabled, and
 * the display formatting.
 */
package app.signup.nif

import androidx.compose.ui.text.input.VisualTransformation

data class SignUpNifViewState(
    val nif: String,
    val isConfirmButtonEnabled: Boolean,
    val nifVisualTransformation: VisualTransformation,
)
