/*
 * Lays out a scrollable column: a title, a summary card filled from the given state, a description
 * and a share link, then a divider and a full-width confirm button. Apart from the scroll
 * position, the composable keeps no state of its own, and it only hands the two callbacks to the
 * link and the button.
 */
package signup.associate.nonmember

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import pt.bravitra.app.R
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.theme4.Typography as AppTypography
import app.designsystem.divider.Divider
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import app.presentation.summarydata.SummaryDataSegment
import app.presentation.summarydata.SummaryData
import app.presentation.linkbutton.LinkButton
import app.presentation.linkbutton.LinkButtonState

@Composable
internal fun NonMemberHolderView(
    state: AssociateNonMemberState,
    onShareAction: () -> Unit,
    confirmAction: () -> Unit,
) {
    // Read once and reused for the title and description text colours, while the Surface reads its
    // background from the same theme entry directly.
    val surfaceColors = AppTheme.colors.surface
    Surface(
        modifier = Modifier,
        color = AppTheme.colors.surface.color
    ) {
        // Padding sits before verticalScroll in the chain, so it stays fixed around the viewport
        // rather than scrolling with the content, and rememberScrollState keeps the position
        // across recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppDimens.large)
                .verticalScroll(rememberScrollState()),
        ) {
            // This style comes from the AppTypography import alias, whereas the description below
            // uses AppTheme.typography.
            Text(
                text = stringResource(R.string.non_member_holder_title),
                color = surfaceColors.onColor,
                textAlign = TextAlign.Start,
                style = AppTypography.titleMedium,
            )
            Spacer(modifier = Modifier.height(AppDimens.large))
            // The state's summaryData value is shown as the card's subtitle, with a fixed card
            // icon and the theme's primary colour passed in.
            SummaryDataSegment(
                Modifier.fillMaxWidth(),
                SummaryData(
                    header = state.summaryData.header,
                    subtitle = state.summaryData.value,
                    icon = R.drawable.card_icon,
                ),
                AppTheme.colors.primary.color,
            )
            Spacer(modifier = Modifier.height(AppDimens.small))
            Text(
                text = stringResource(R.string.non_member_holder_description),
                color = surfaceColors.onAuxiliaryColor,
                style = AppTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(AppDimens.medium))
            LinkButton(
                state = LinkButtonState(stringResource(R.string.non_member_holder_share)),
                onClick = onShareAction
            )
            Spacer(modifier = Modifier.height(AppDimens.medium))
            Divider(modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.neutralVariant.color)
            // Weight is available here only because this runs in the Column's scope; as the only
            // weighted child, this spacer receives whatever leftover height the column hands out,
            // above the confirm button.
            Spacer(modifier = Modifier.weight(1f))
            // The button is built in Enabled mode on every composition, so confirmAction can fire
            // whenever the screen is shown.
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                state = SimpleButtonState(
                    title = stringResource(R.string.non_member_holder_confirm),
                    mode = SimpleButtonState.Mode.Enabled,
                ),
                style = SimpleButtonStyle.Primary,
                onClick = confirmAction
            )
        }
    }
}
