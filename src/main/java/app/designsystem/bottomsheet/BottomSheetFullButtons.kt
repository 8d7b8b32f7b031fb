/*
 * Shows a bottom sheet with an optional image, a title, an optional description, a primary button
 * and an optional secondary button. BottomSheetFullButtons wraps the content in BottomSheetWrapper
 * and passes visibility, dismissal rules and the theme background to it. It then hands the state,
 * loading flag and callbacks to BottomSheetFullButtonsContent, which lays everything out in one
 * centred column. The same ThemeColor is used for the sheet background and the text colour, so the
 * two stay paired.
 */
package app.designsystem.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.foundation.AppTheme
import app.theme3.ThemeColor
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import dimens.AppDimens

@Composable
fun BottomSheetFullButtons(
    state: BottomSheetState?,
    isVisible: Boolean = true,
    isLoading: Boolean = false,
    isSmallImage: Boolean = false,
    isDismissible: Boolean = true,
    onNegativeClick: (() -> Unit)? = null,
    onPositiveClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    val themeColor = AppTheme.colors.primary
    // A null state becomes a sheet with an empty title and no other content. Keying remember on
    // state makes a new non-null state replace the cached one on recomposition.
    val bottomSheetState = remember(state) { state ?: BottomSheetState(title = "") }

    // The sheet cannot be dismissed while the primary action is loading
    BottomSheetWrapper(
        isVisible = isVisible,
        dismissible = isDismissible && !isLoading,
        sheetBackgroundColor = themeColor.color,
        onDismiss = onDismiss,
    ) {
        BottomSheetFullButtonsContent(
            state = bottomSheetState,
            isLoading = isLoading,
            isSmallImage = isSmallImage,
            themeColor = themeColor,
            onPositiveClick = onPositiveClick,
            onNegativeClick = onNegativeClick,
        )
    }
}

/**
 * Can be used without the wrapper. Only isLoading and isSmallImage have defaults, so the caller
 * must pass themeColor and both callbacks, even if a callback is null.
 */
@Composable
fun BottomSheetFullButtonsContent(
    state: BottomSheetState,
    isLoading: Boolean = false,
    isSmallImage: Boolean = false,
    themeColor: ThemeColor,
    onPositiveClick: (() -> Unit)?,
    onNegativeClick: (() -> Unit)?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no image this block is skipped, but the spacer below still renders, so the title
        // keeps its top gap.
        state.image?.let { image ->
            val imageSize = remember(isSmallImage) {
                if (isSmallImage) AppDimens.smallImageSize else AppDimens.largeImageSize
            }

            Image(
                painterResource(image),
                contentDescription = null,
                modifier = Modifier.size(imageSize),
                contentScale = ContentScale.Fit,
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.contentPadding))

        Text(
            text = state.title,
            color = themeColor.onColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleMedium,
        )

        Spacer(modifier = Modifier.height(AppDimens.titleSpacing))

        // A null description removes only the text; the spacers above and below still apply, so
        // the gap before the buttons grows by titleSpacing.
        state.description?.let { description ->
            Text(
                text = description,
                color = themeColor.onColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyLarge,
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.buttonSpacing))

        SimpleButton(
            modifier = Modifier.fillMaxWidth(),
            state = SimpleButtonState(
                title = state.positiveButtonTitle,
                mode = remember(isLoading) {
                    if (isLoading) {
                        SimpleButtonState.Mode.Loading
                    } else {
                        SimpleButtonState.Mode.Enabled
                    }
                },
            ),
            style = SimpleButtonStyle.Primary,
            onClick = onPositiveClick,
        )

        // The secondary button and its spacer appear only when a callback is given, so
        // negativeButtonTitle is unused otherwise. This button has no loading mode, so it stays as
        // it is while the primary button is loading.
        if (onNegativeClick != null) {
            Spacer(modifier = Modifier.height(AppDimens.secondaryButtonSpacing))

            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                state = SimpleButtonState(
                    title = state.negativeButtonTitle,
                ),
                style = SimpleButtonStyle.Secondary,
                onClick = onNegativeClick,
            )
        }
    }
}
