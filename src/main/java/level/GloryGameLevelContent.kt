/*
 * Draws the level map from a view state and callbacks: a top bar with back, an optional info
 * button and a sound switch, an optional banner, a panned lazy column of levels, and a spinner
 * while loading. Apart from its animations it keeps no state of its own. Every tap is passed out
 * through a callback, with the level's index for level taps. The current level drives both the
 * marker's bounce and the checkpoint's pulse.
 */
package level

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.avatar.TopBar
import app.designsystem.foundation.AppTheme
import app.presentation.linkbutton.LinkButton
import app.presentation.raffleBanner.SpinReels
import app.theme4.Typography
import app.toggle.Toggle
import dimens.AppDimens
import indicator.DisplayMode
import melraNor.MelraNorViewState
import pt.bravitra.app.R

/**
 * The level game's map: the promo banner with the user's points, and the levels from home to the
 * last, the reached ones lit, the player's own marked. Levels with a reward open it; the map
 * shifts with [panX]/[panY], and the player's marker bounces with each step walked ([currentLevel]).
 */
@Composable
fun GloryGameLevelContent(
    dialogData: MelraNorViewState,
    isLoading: Boolean,
    panX: Float,
    panY: Float,
    currentLevel: Int,
    isRecommendationEnabled: Boolean,
    navigateBackHome: () -> Unit,
    openRequestedUrl: () -> Unit,
    openSound: (Toggle) -> Unit,
    openStepDetailsOrRedeem: (Int) -> Unit,
    openGarriLiaRecipes: () -> Unit,
) {
    // The Box stacks the spinner over the whole column, so the map stays visible beneath it while
    // loading.
    Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.surface.color)) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the top bar the row's spare width, leaving the info button and
                // switch at their own size.
                TopBar(modifier = Modifier.weight(1f), onBackClick = navigateBackHome)
                // Both the tooltip flag and the recommendation feature must be on; either one
                // false hides the button.
                if (dialogData.showTooltip && isRecommendationEnabled) {
                    IconButton(onClick = openRequestedUrl) { Icon(Icons.Filled.Info, contentDescription = null) }
                }
                // Only Toggle.On shows as checked. A flip just reports On or Off, and the switch
                // moves once the caller passes a new state back.
                Switch(
                    checked = dialogData.soundState == Toggle.On,
                    onCheckedChange = { on -> openSound(if (on) Toggle.On else Toggle.Off) },
                )
            }
            // With no banner state the whole banner column is left out, and the map takes its
            // space.
            dialogData.spinReelsLottieBannerState?.let { banner ->
                Column(
                    modifier = Modifier.fillMaxWidth().padding(AppDimens.large),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(AppDimens.small),
                ) {
                    Text(banner.title, style = Typography.headlineMedium)
                    Text(banner.subtitle, style = Typography.bodyLarge)
                    Text(banner.subtitleSecondLine, style = Typography.bodyLarge)
                    SpinReels(state = banner.spinReelsState)
                    LinkButton(state = banner.linkButtonState, enabled = true, onClick = openGarriLiaRecipes)
                }
            }
            // weight(1f) gives the list the height left under the bar and banner; the pan is a
            // layer translation, so it moves the list without re-measuring it.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth().graphicsLayer { translationX = panX; translationY = panY },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(AppDimens.small),
            ) {
                // itemsIndexed passes the index first, so step is the position in steps. With
                // playerCurrentStep 3, only the fourth level is marked, and tapping it reports 3.
                itemsIndexed(dialogData.steps) { step, mode ->
                    LevelStep(
                        mode = mode,
                        isPlayer = step == dialogData.playerCurrentStep,
                        currentLevel = currentLevel,
                        onClick = { openStepDetailsOrRedeem(step) },
                    )
                }
            }
        }
        if (isLoading) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
private fun LevelStep(mode: DisplayMode, isPlayer: Boolean, currentLevel: Int, onClick: () -> Unit) {
    // Every display mode carries the same three fields, so they are pulled out once for the shared
    // modifiers below.
    val (stepMode, hasDetails, illuminated) = when (mode) {
        is DisplayMode.Icon -> Triple(mode.mode, mode.hasDetails, mode.illuminated)
        is DisplayMode.Text -> Triple(mode.mode, mode.hasDetails, mode.illuminated)
        is DisplayMode.Animated -> Triple(mode.mode, mode.hasDetails, mode.illuminated)
    }
    // Every other step walked swells the player's marker a little.
    val bounce by animateFloatAsState(if (isPlayer && currentLevel % 2 == 1) 1.15f else 1f)
    // Scale and alpha come before the background, so the circle itself is scaled and faded. An
    // unreached level draws at half opacity. At an odd currentLevel the player's 56dp marker draws
    // at about 64dp without changing its layout size.
    Box(
        modifier = Modifier
            .size(56.dp)
            .scale(bounce)
            .alpha(if (stepMode == DisplayMode.Mode.Reached) 1f else 0.5f)
            .background(
                if (illuminated) AppTheme.colors.primary.color else AppTheme.colors.surfaceContainer.color,
                CircleShape,
            )
            .then(if (hasDetails) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Each mode draws its own content: an icon resource, a text label, or the fixed checkpoint
        // icon.
        when (mode) {
            is DisplayMode.Icon -> Icon(painterResource(mode.iconResource), contentDescription = null)
            is DisplayMode.Text -> Text(mode.label, style = Typography.bodyLarge)
            is DisplayMode.Animated -> {
                // Each step walked toggles the pulse; for example, currentLevel going from 4 to 5
                // animates the checkpoint from 1 to 0.8.
                val pulse by animateFloatAsState(if (currentLevel % 2 == 0) 1f else 0.8f)
                Icon(painterResource(R.drawable.ic_checkpoint), contentDescription = null, modifier = Modifier.scale(pulse))
            }
        }
    }
}
