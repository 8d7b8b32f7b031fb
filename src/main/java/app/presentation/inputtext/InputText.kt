package app.presentation.inputtext

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import dimens.AppDimens
import app.ui.decoration.modifyIf
import game.playerdrop.rememberVectorPainter as rememberTintedPainter
import app.designsystem.foundation.AppTheme

/**
 * InputText component for the design system.
 *
 * A wrapper around Material3 OutlinedTextField with the app's styling applied.
 * Supports text input with various keyboard types, actions, optional leading icons
 * and optional supporting text.
 *
 * Example:
 * ```kotlin
 * InputText(
 *     modifier = Modifier,
 *     state = InputTextState(
 *         value = email,
 *         label = "Email Address",
 *         keyboardType = KeyboardType.Email,
 *         imeAction = ImeAction.Next
 *     ),
 *     focusRequester = focusRequester,
 *     onValueChange = { email = it },
 *     filterFunction = { true }
 * )
 * ```
 *
 * @param modifier Modifier for the input field
 * @param state Configuration and state for the input field
 * @param focusRequester Optional focus requester for managing input field focus; the field is read-only when it is null
 * @param keyboardActions Actions to be performed when keyboard action is triggered
 * @param onValueChange Callback invoked with the filtered text when the input value changes
 * @param filterFunction Function to filter characters entered into the input field
 * @param visualTransformation Optional visual transformation of the displayed text
 */
@Composable
@Suppress("ktlint:standard:function-naming")
fun InputText(
    modifier: Modifier = Modifier,
    state: InputTextState,
    focusRequester: FocusRequester?,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    filterFunction: (Char) -> Boolean,
    visualTransformation: VisualTransformation? = null,
) {
    // Only bodyLarge and bodySmall come from the app theme, because the Material3 text field sizes
    // its input and label from these two styles.
    val typography = Typography(
        bodyLarge = AppTheme.typography.bodyLarge,
        bodySmall = AppTheme.typography.bodySmall,
    )
    // The icon slot is remembered per resource id, so it is rebuilt only when the icon changes. A
    // null slot leaves no space reserved at the start of the field.
    val leadingIcon: (@Composable () -> Unit)? = remember(state.leadingIcon) {
        if (state.leadingIcon == null) {
            null
        } else {
            {
                // The icon is purely decorative, so it has no content description, and it is
                // tinted with the neutral contrast colour.
                Image(
                    painter = rememberTintedPainter(
                        ImageVector.vectorResource(state.leadingIcon),
                        AppTheme.colors.neutral.onColor,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(AppDimens.iconSize),
                )
            }
        }
    }
    // The supporting text slot is remembered per text value. A null slot removes the row below the
    // field entirely.
    val supportingText: (@Composable () -> Unit)? = remember(state.supportingText) {
        if (state.supportingText != null) {
            {
                Text(
                    text = state.supportingText,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.neutral.onAuxiliaryColor,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.captionLarge,
                )
            }
        } else {
            null
        }
    }
    // Local Material colours are overridden so that any colour the text field does not set
    // explicitly still comes from the app palette.
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(
            primary = AppTheme.colors.primary.color,
            secondary = AppTheme.colors.secondary.color,
            surface = AppTheme.colors.neutral.color,
            onSurface = AppTheme.colors.neutral.onColor,
            onPrimary = AppTheme.colors.primary.onColor,
        ),
        typography = typography,
    ) {
        // The filter runs on the whole new value, so pasted text is filtered too. For example,
        // with a digits-only filter, typing "12a" reports "12".
        OutlinedTextField(
            value = state.value,
            onValueChange = { newValue ->
                onValueChange(newValue.filter(filterFunction))
            },
            modifier = modifier.modifyIf(focusRequester != null) {
                // This only applies when a focus requester is present. The elvis branch is a
                // fallback that keeps the modifier unchanged. With no focus requester, the field
                // is read-only.
                focusRequester?.let { this.focusRequester(it) } ?: this
            },
            readOnly = focusRequester == null,
            textStyle = AppTheme.typography.bodyLarge,
            label = {
                Text(state.label)
            },
            leadingIcon = leadingIcon,
            supportingText = supportingText,
            colors = OutlinedTextFieldDefaults.colors(
                // Border
                focusedBorderColor = AppTheme.colors.primary.color,
                unfocusedBorderColor = if (state.value.isEmpty()) {
                    // An empty field gets the subtle border and a filled one the contrast border,
                    // so filled fields stand out even when unfocused.
                    AppTheme.colors.neutral.onExtraColor
                } else {
                    AppTheme.colors.neutral.onColor
                },
                cursorColor = AppTheme.colors.primary.color,

                // Text
                focusedTextColor = AppTheme.colors.neutral.onColor,
                disabledTextColor = AppTheme.colors.primary.color,

                unfocusedLabelColor = AppTheme.colors.neutral.onAuxiliaryColor,
                focusedLabelColor = AppTheme.colors.primary.color,

                errorBorderColor = AppTheme.colors.alert.color,
                focusedSupportingTextColor = AppTheme.colors.neutral.onColor,
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = state.imeAction,
                keyboardType = state.keyboardType,
                capitalization = state.capitalization,
                platformImeOptions = PlatformImeOptions(),
                autoCorrectEnabled = state.autoCorrect,
            ),
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = visualTransformation ?: VisualTransformation.None,
        )
    }
}
