package pt.bravitra.app.presentation.lock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.prelock.PreLockView
import app.ui.prelock.PreLockViewState
import dimens.AppDimens
import pt.bravitra.app.R
import state.LockUiState

/**
 * The lock screen of LockActivity: the greeting, card, coupons and banners of the pre-lock view,
 * whose buttons all lead on to the PIN ([didClickButton]), the glory game's header, and the
 * forgotten-PIN and change-PIN links. While [LockUiState.loading], the attempts are reset.
 */
@Composable
fun LockScreen(
    state: LockUiState,
    didClickButton: () -> Unit,
    didClickForgotYourPin: () -> Unit,
    resetAttemps: () -> Unit,
    didClickChangePin: () -> Unit,
) {
    LaunchedEffect(state.loading) {
        if (state.loading) resetAttemps()
    }
    Box {
        PreLockView(
            state = PreLockViewState(
                state.title,
                state.loaded,
                state.loyaltyCardSummary,
                state.couponsSummary,
                state.jalneVelBanner ?: state.promoCodeBanner,
            ),
            onAvailableCouponsClick = didClickButton,
            onJalneVelClick = didClickButton,
            onEnterClick = didClickButton,
        )
        Column(
            modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(top = AppDimens.screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            state.garriLiaHeader?.let { Text("${it.title}: ${it.subtitle}") }
            TextButton(onClick = didClickForgotYourPin) { Text(stringResource(R.string.forgot_pin)) }
            TextButton(onClick = didClickChangePin) { Text(stringResource(R.string.lock_change_pin)) }
        }
    }
}
