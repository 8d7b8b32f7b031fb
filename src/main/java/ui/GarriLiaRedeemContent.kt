/*
 * Draws the redeem screen's body as a padded, full-size column whose content follows the state.
 * Loading shows a spinner. Redeemed shows a heading, the prize's text and an OK button that
 * dismisses. Error shows two buttons: OK calls onRefresh and Cancel calls onStop.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme4.Typography
import app.toggle.Toggle
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import dimens.AppDimens
import pt.bravitra.app.R
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaReward
import pt.bravitra.app.presentation.garriLia.redeem.GarriLiaRedeemState

/** The redeem of a level's reward: a wait while the backend redeems it, then the prize won. A refusal is shown by the screen. */
@Composable
fun GarriLiaRedeemContent(
    state: GarriLiaRedeemState,
    onStop: () -> Unit,
    onDismiss: () -> Unit,
    onResume: () -> Unit,
    onStartSession: () -> Unit,
    onRefresh: () -> Unit,
    onSoundState: (Toggle) -> Unit,
) {
    // Children are spaced by the medium dimension, and the group sits centred, both vertically and
    // horizontally, in the padded area.
    Column(
        modifier = Modifier.fillMaxSize().padding(AppDimens.large),
        verticalArrangement = Arrangement.spacedBy(AppDimens.medium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (state) {
            // Loading is matched by equality, as a single object; the other states are matched by
            // type.
            GarriLiaRedeemState.Loading -> CircularProgressIndicator()
            is GarriLiaRedeemState.Redeemed -> {
                // The prize line is the coupon's description for a coupon reward and the aspiring
                // reward's title for that kind. Any other reward gives an empty string, so the
                // Text below still draws, blank.
                val prize = when (val reward = state.reward) {
                    is GarriLiaReward.CouponData -> reward.coupon.description
                    is GarriLiaReward.AspiringData -> reward.aspiringReward.title
                    else -> ""
                }
                Text(stringResource(R.string.glory_game_reward_redeemed), style = Typography.headlineMedium)
                Text(prize, style = Typography.bodyLarge, textAlign = TextAlign.Center)
                // OK on a redeemed prize only calls onDismiss.
                SimpleButton(state = SimpleButtonState(title = stringResource(R.string.ok)), style = SimpleButtonStyle.Primary, onClick = onDismiss)
            }
            is GarriLiaRedeemState.Error -> {
                // On error the primary OK calls onRefresh rather than onDismiss, and the secondary
                // Cancel calls onStop.
                SimpleButton(state = SimpleButtonState(title = stringResource(R.string.ok)), style = SimpleButtonStyle.Primary, onClick = onRefresh)
                SimpleButton(state = SimpleButtonState(title = stringResource(R.string.cancel)), style = SimpleButtonStyle.Secondary, onClick = onStop)
            }
        }
    }
}
