/*
 * Snapshot the card screen draws: number, confirm enablement, optional error, loading and display
 * transformation.
 */
package melneria.signup.card

import androidx.compose.ui.text.input.VisualTransformation

data class SignUpAssociateMelneRiaCardState(
    val cardNumber: String,
    val isConfirmButtonEnabled: Boolean,
    val errorMessage: String?,
    val isLoading: Boolean,
    val cardNumberVisualTransformation: VisualTransformation
)
