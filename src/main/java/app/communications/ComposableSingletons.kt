/*
 * Holds composable lambdas as values in an object, so the same instance is reused on every
 * composition instead of being rebuilt. The header lambda is put at the top of the preferences
 * list. The preview lambdas build a sample state with three items, a loading button and a hidden
 * bottom sheet, and then wrap the screen in a Surface.
 */
package app.communications

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.bottomsheet.BottomSheetState
import dimens.AppDimens
import app.designsystem.preference.PreferenceItem
import designsystem.simplebutton.SimpleButtonState
import app.designsystem.foundation.AppTheme
import app.di2.StringRes

internal object ComposableSingletons {
    /**
     * Reads the title string on each composition and uppercases it, so the header always matches
     * the screen title in upper case.
     */
    val headerItemLambda: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                text = stringResource(StringRes.communication_preferences_title).uppercase(),
                modifier = Modifier.padding(
                    horizontal = AppDimens.horizontalPadding,
                    vertical = AppDimens.verticalPadding
                ),
                style = AppTheme.typography.titleSmall
            )
        }

    /**
     * The items list is a mutableStateListOf created inside remember, so the same list survives
     * recomposition and changes to it trigger recomposition. Loading mode shows the bottom button
     * in its loading state.
     */
    internal val previewScreenLambda: @Composable () -> Unit =
        {
            CommunicationPreferencesView(
                state = CommunicationPreferencesState(
                    items = remember {
                        // Three sample rows with distinct identifiers; only the last one is
                        // enabled, so both toggle states can be seen.
                        mutableStateListOf(
                            PreferenceItem(identifier = "s", title = "Test", description = "description", isEnabled = false),
                            PreferenceItem(identifier = "fs", title = "Test", description = "description", isEnabled = false),
                            PreferenceItem(identifier = "af", title = "Test", description = "description", isEnabled = true)
                        )
                    },
                    mode = SimpleButtonState.Mode.Loading,
                    bottomSheetState = BottomSheetState(
                        title = "title",
                        null,
                        null,
                        null,
                        hyperLinksInDescription = emptyMap(),
                        null,
                        null
                    ),
                    isBottomSheetVisible = false
                )
            )
        }

    /**
     * Wraps the sample screen in a Surface so it is drawn on a material surface.
     */
    internal val previewPreferencesLambda: @Composable () -> Unit =
        {
            Surface(content = previewScreenLambda)
        }
}
