package app.presentation.inputtext

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * State configuration for the InputText component.
 *
 * Defines all the state and behavior for a text input field including
 * appearance and keyboard interaction settings.
 *
 * Example:
 * ```kotlin
 * val emailState = InputTextState(
 *     value = email,
 *     label = "Email Address",
 *     keyboardType = KeyboardType.Email,
 *     imeAction = ImeAction.Next
 * )
 * ```
 *
 * @property value The current text value
 * @property label The label text displayed on the input field
 * @property keyboardType Type of keyboard to display (Text, Number, Email, etc.)
 * @property capitalization Text capitalization mode (None, Characters, Words, Sentences)
 * @property imeAction Action button type on the keyboard (Done, Next, Search, etc.)
 * @property keyboardActions Keyboard actions to be performed when keyboard action is triggered.
 * @property leadingIcon Optional vector resource id of the icon displayed at the start of the input field
 * @property autoCorrect Whether auto correction is enabled on the keyboard
 * @property supportingText Optional text displayed below the input field.
 */
data class InputTextState(
    val value: String = "",
    val label: String,
    val keyboardType: KeyboardType = KeyboardType.Companion.Text,
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.Companion.None,
    val imeAction: ImeAction = ImeAction.Companion.Default,
    val keyboardActions: KeyboardActions = KeyboardActions.Companion.Default,
    val leadingIcon: Int? = null,
    val autoCorrect: Boolean = false,
    val supportingText: String? = null,
)
