/*
 * Renders a modal sheet whose content is a centered title, a faint divider, a description that is
 * either plain or linked, an optional note and tinted image, and a row of up to two buttons.
 * BottomSheet resolves the state and passes BottomSheetContent to BottomSheetWrapper as the sheet
 * body. BottomSheetContent lays out the parts and hands text to Description and actions to
 * Buttons. The loading flag reaches all three: it blocks dismissal, removes both click handlers
 * and puts the positive button in its loading mode.
 */
package app.designsystem.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.theme3.ThemeColor
import app.designsystem.divider.Divider
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import game.playerdrop.rememberVectorPainter as rememberTintedPainter
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle.Primary
import designsystem.simplebutton.SimpleButtonStyle.Tertiary
import app.theme4.Typography
import hyperlink.HyperlinkText

@Composable
fun BottomSheet(
    state: BottomSheetState?,
    visible: Boolean = true,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onNegativeClick: (() -> Unit)? = null,
    onPositiveClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // One theme color pair serves the whole sheet: color paints the background and onColor the
    // text.
    val colors = AppTheme.colors.surfaceContainer
    // Falls back to an empty state when none is given
    val sheetState = remember(state) { state ?: BottomSheetState() }
    // The sheet cannot be dismissed while disabled or loading, so the user cannot close it in the
    // middle of an action.
    BottomSheetWrapper(
        isVisible = visible,
        dismissible = enabled && !isLoading,
        sheetBackgroundColor = colors.color,
        onDismiss = onDismiss,
        sheetContent = {
            BottomSheetContent(
                sheetState,
                isLoading,
                colors,
                onPositiveClick,
                onNegativeClick
            )
        }
    )
}

@Composable
private fun BottomSheetContent(
    state: BottomSheetState,
    isLoading: Boolean = false,
    colors: ThemeColor,
    onPositiveClick: (() -> Unit)?,
    onNegativeClick: (() -> Unit)?
) {
    Text(
        text = state.title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.horizontal),
        color = colors.onColor,
        textAlign = TextAlign.Center,
        style = Typography.labelMedium
    )

    Spacer(Modifier.height(AppDimens.vertical))

    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(0.2f)
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppDimens.horizontal,
                top = AppDimens.vertical,
                end = AppDimens.horizontal,
                bottom = AppDimens.horizontal
            )
    ) {
        Description(state, colors)

        // Copied to a local so the null check below applies to the value passed to vectorResource;
        // with no image, neither the small spacer nor the image is drawn.
        val image = state.image
        if (image != null) {
            val vector = ImageVector.vectorResource(image)
            Spacer(Modifier.height(AppDimens.small))
            // Tinted with the theme's primary color rather than the sheet's onColor, and the title
            // doubles as the accessibility description.
            Image(
                painter = rememberTintedPainter(vector, AppTheme.colors.primary.color),
                contentDescription = state.title,
                modifier = Modifier
                    .size(AppDimens.medium)
                    .align(Alignment.CenterHorizontally)
            )
        }

        Spacer(Modifier.height(AppDimens.horizontal))

        // orEmpty turns a null title into an empty one, which Buttons treats as absent, so that
        // button is hidden.
        Buttons(
            state.positiveButtonTitle.orEmpty(),
            onPositiveClick,
            state.negativeButtonTitle.orEmpty(),
            onNegativeClick,
            isLoading
        )
    }

}

@Composable
private fun Buttons(
    positiveTitle: String? = null,
    onPositiveClick: (() -> Unit)? = null,
    negativeTitle: String? = null,
    onNegativeClick: (() -> Unit)? = null,
    isLoading: Boolean = false
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // A button shows only when it has both a callback and a non-empty title. The negative
        // button comes first and brings its own trailing spacer, so a lone positive button with
        // weight 1f fills the row, while two buttons split it evenly around the gap.
        if (onNegativeClick != null && !negativeTitle.isNullOrEmpty()) {
            // While loading, the click is removed but the button keeps its default mode; only the
            // positive button shows a loading state.
            SimpleButton(
                modifier = Modifier.weight(1f),
                state = SimpleButtonState(negativeTitle),
                style = Tertiary,
                onClick = if (isLoading) null else onNegativeClick
            )
            Spacer(Modifier.width(AppDimens.spacing))
        }

        if (onPositiveClick != null && !positiveTitle.isNullOrEmpty()) {
            val modifier = Modifier.weight(1f)
            // The mode is recomputed only when isLoading flips.
            val mode = remember(isLoading) {
                if (isLoading) SimpleButtonState.Mode.Loading else SimpleButtonState.Mode.Enabled
            }
            SimpleButton(
                modifier = modifier,
                state = SimpleButtonState(
                    title = positiveTitle,
                    mode = mode
                ),
                style = Primary,
                onClick = if (isLoading) null else onPositiveClick
            )
        }
    }
}

@Composable
private fun Description(state: BottomSheetState?, colors: ThemeColor) {
    // A null state or a null description renders as empty text.
    val description = state?.description.orEmpty()
    // Without links, the description uses bodyLarge; with links, it switches to the smaller
    // bodySmall and draws links bold and underlined.
    if (state?.hyperLinksInDescription.isNullOrEmpty()) {
        Text(
            text = description,
            color = colors.onColor,
            style = Typography.bodyLarge
        )
    } else {
        HyperlinkText(
            fullText = description,
            hyperLinks = state?.hyperLinksInDescription ?: emptyMap(),
            style = Typography.bodySmall,
            color = colors.onColor,
            linkFontWeight = FontWeight.Bold,
            linkTextDecoration = TextDecoration.Underline
        )
    }

    // The note is added only when non-empty, set apart by a gap and drawn in the muted
    // onExtraColor caption style.
    if (!state?.note.isNullOrEmpty()) {
        Spacer(Modifier.height(AppDimens.horizontal))
        Text(
            text = state?.note.orEmpty(),
            color = colors.onExtraColor,
            style = Typography.captionLarge
        )
    }
}
