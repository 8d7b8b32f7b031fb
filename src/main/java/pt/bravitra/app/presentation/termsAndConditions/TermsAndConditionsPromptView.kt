/*
 * Renders a full-screen terms-and-conditions prompt from a TermsAndConditionsPromptViewState and
 * reports user actions back through five callbacks. The state's mode drives the screen. Loading
 * puts the accept button in its loading look and disables reject. Exit raises a bottom sheet that
 * offers accepting again or a final rejection. The description and the sheet both get their link
 * map from hyperlinks, so one state feeds both.
 */
package pt.bravitra.app.presentation.termsAndConditions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.bottomsheet.BottomSheet
import app.designsystem.bottomsheet.BottomSheetState
import dimens.AppDimens
import hyperlink.HyperlinkAction
import hyperlink.HyperlinkText
import pt.bravitra.app.R
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import app.designsystem.foundation.AppTheme
import app.avatar.ToolbarWithImage
import app.theme4.Typography as AppTypography

@Composable
fun TermsAndConditionsPromptView(
  state: TermsAndConditionsPromptViewState,
  onAcceptClick: () -> Unit,
  onDenyClick: () -> Unit,
  onDenyInBottomSheetClick: () -> Unit,
  onDismissBottomSheet: () -> Unit
) {
  AppTheme {
    // The with receiver supplies color for the card background and onColor for the text, so both
    // come from the theme's primary colour pair.
    with(AppTheme.colors.primary) {
      Card(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = color
      ) {
        Column(
          modifier = Modifier,
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          ToolbarWithImage()

          Column(
            modifier = Modifier
              .fillMaxSize()
              .padding(AppDimens.contentPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
          ) {
            Spacer(Modifier.height(AppDimens.topSpacing()))
            Text(
              text = stringResource(R.string.terms_and_conditions_prompt_title),
              style = AppTypography.titleSmall,
              color = onColor
            )
            Spacer(Modifier.height(AppDimens.itemSpacing()))
            showDescription(state, onColor)
            // This weighted spacer takes all the leftover height of the full-size column and
            // pushes both buttons to the bottom. Without fillMaxSize on the column it would have
            // no space to claim.
            Spacer(Modifier.weight(1f))
            // This is true only in Loading mode, so Idle and Exit show an enabled accept button.
            showAcceptButton(
              state.mode == TermsAndConditionsPromptViewState.PromptMode.Loading,
              onAcceptClick
            )
            Spacer(Modifier.height(AppDimens.itemSpacing()))
            // This is the inverse of the accept flag: reject is disabled only while loading. For
            // example, mode Exit gives true and an enabled button.
            showRejectButton(
              state.mode != TermsAndConditionsPromptViewState.PromptMode.Loading,
              onDenyClick
            )
          }
        }
        // The bottom sheet is shown only while the prompt is in exit mode
        val isVisible = state.mode == TermsAndConditionsPromptViewState.PromptMode.Exit
        val title = stringResource(R.string.terms_and_conditions_bottom_sheet_title)
        val hyperlinks = hyperlinks(state)
        val bottomSheetDescription = state.bottomSheetDescription
        val negativeButtonTitle = stringResource(R.string.terms_and_conditions_reject)
        val positiveButtonTitle = stringResource(R.string.terms_and_conditions_accept)
        // The sheet reuses the main accept and reject labels for its buttons. It takes its body
        // from bottomSheetDescription rather than description.
        val bottomSheetState = BottomSheetState(
          title = title,
          description = bottomSheetDescription,
          negativeButtonTitle = negativeButtonTitle,
          positiveButtonTitle = positiveButtonTitle,
          hyperLinksInDescription = hyperlinks
        )
        // The positive button calls the same onAcceptClick as the main accept button. Rejecting
        // and dismissing each go to their own callback, so the caller can tell a final refusal
        // from closing the sheet.
        BottomSheet(
          state = bottomSheetState,
          onNegativeClick = onDenyInBottomSheetClick,
          visible = isVisible,
          onPositiveClick = onAcceptClick,
          onDismiss = onDismissBottomSheet
        )
      }
    }
  }
}

@Composable
private fun showDescription(
  state: TermsAndConditionsPromptViewState,
  color: Color
) {
  val hyperlinks = hyperlinks(state)
  HyperlinkText(
    fullText = state.description,
    hyperLinks = hyperlinks,
    style = AppTypography.bodyLarge,
    color = color,
    fontWeight = FontWeight.Normal,
    textAlign = TextAlign.Start
  )
}

@Composable
private fun showAcceptButton(
  disabled: Boolean,
  onClickCallback: () -> Unit
) {
  val acceptButtonTitle = stringResource(R.string.terms_and_conditions_accept)
  // Keyed on the title and the flag, this state object is rebuilt only when the string or the
  // loading flag changes. For example, going from Idle to Loading yields Mode.Loading with a null
  // title.
  val acceptButtonState =
    remember(acceptButtonTitle, disabled) {
      val mode =
        if (disabled) SimpleButtonState.Mode.Loading else SimpleButtonState.Mode.Enabled
      // While loading, the button shows no title
      val title =
        if (disabled) null else acceptButtonTitle
      SimpleButtonState(
        title,
        mode = mode
      )
    }
  SimpleButton(
    modifier = Modifier.fillMaxWidth(),
    state = acceptButtonState,
    style = SimpleButtonStyle.Primary,
    onClick = onClickCallback
  )
}

@Composable
private fun showRejectButton(enabled: Boolean, onClickCallback: () -> Unit) {
  val rejectButtonTitle = stringResource(R.string.terms_and_conditions_reject)
  // This is recomputed only when the label or the enabled flag changes: false yields Mode.Disabled
  // and true yields Mode.Enabled.
  val rejectButtonState =
    remember(rejectButtonTitle, enabled) {
      val mode =
        if (enabled) SimpleButtonState.Mode.Enabled else SimpleButtonState.Mode.Disabled
      SimpleButtonState(rejectButtonTitle, mode = mode)
    }
  SimpleButton(
    modifier = Modifier.fillMaxWidth(),
    state = rejectButtonState,
    style = SimpleButtonStyle.Secondary,
    onClick = onClickCallback
  )
}

/**
 * Maps each localized link label to a Terms action carrying the matching title and URL. If the two
 * labels were equal, mapOf would keep only the privacy entry.
 */
@Composable
private fun hyperlinks(state: TermsAndConditionsPromptViewState): Map<String, HyperlinkAction> =
  mapOf(
    stringResource(
      R.string.terms_and_conditions_terms_link
    ) to
      HyperlinkAction.Terms(
        state.termsTitle,
        state.termsOfUserUrl
      ),
    stringResource(
      R.string.terms_and_conditions_privacy_link
    ) to
      HyperlinkAction.Terms(
        state.privacyTitle,
        state.privacyUrl
      )
  )
