/*
 * Draws one step of a vertical stepper in Compose: a numbered circular bullet, a fixed gap, then
 * the step's text. The bullet takes its colours from the theme's primary colour, while the text
 * colour comes from the themeColor passed in.
 */
package app.verticalstepper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.theme3.ThemeColor

@Composable
private fun Bullet(number: Int) {
    val theme = AppTheme.colors.primary

    // Clipping comes before background, so the fill is painted inside the circle rather than as a
    // square.
    Box(
        modifier = Modifier
            .size(AppDimens.bulletSize)
            .clip(CircleShape)
            .background(theme.color),
        contentAlignment = Alignment.Center
    ) {
        // The number is centred in the circle and drawn in onColor so it contrasts with the
        // primary fill.
        Text(
            text = number.toString(),
            color = theme.onColor,
            style = AppTheme.typography.label
        )
    }
}


/**
 * Position is shown exactly as given, so position 0 shows "0" and the caller sets the numbering
 * base.
 */
@Composable
fun VerticalStep(themeColor: ThemeColor, position: Int, verticalStepState: BenefitItem) {
    // Top alignment keeps the bullet level with the first line when the text wraps over several
    // lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {


        Bullet(position)
        Spacer(modifier = Modifier.width(AppDimens.stepSpacing))

        // The text fills the width left after the bullet and spacer, so long step text wraps
        // beside the bullet.
        Text(
            text = verticalStepState.text(),
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            color = themeColor.onColor,
            style = AppTheme.typography.body
        )
    }
}
