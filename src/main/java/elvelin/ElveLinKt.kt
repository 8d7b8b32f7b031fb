/*
 * Renders one prize-calendar card from an ElveLinState as a clipped, tinted column holding the
 * uppercased title, an image chosen by the done flag, and the description. The texts use the
 * secondary palette's onColor so they stand out against the card's background colour.
 */
package elvelin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.di2.Drawables
import app.di2.StringRes
import app.ui.drawing.AppShapes

/**
 * Stateless: the caller owns the state and can size or place the card through modifier, which is
 * applied before the clip.
 */
@Composable
internal fun ElveLin(
    modifier: Modifier = Modifier,
    state: ElveLinState,
) {
    val colors = AppTheme.colors.secondary
    val dimens = AppDimens
    // The clip comes before the background so the fill is cut to the card shape, and the padding
    // comes after it so the content sits inside the tinted area.
    Column(
        modifier = modifier
            .clip(AppShapes.card)
            .background(color = colors.color)
            .padding(horizontal = dimens.screenPadding, vertical = dimens.spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Título em maiúsculas.
        Text(
            text = state.title.uppercase(),
            color = colors.onColor,
            style = AppTheme.typography.titleLarge,
        )
        // Uses screenPadding rather than spacing, so this gap is larger than the column's vertical
        // padding whenever screenPadding exceeds spacing.
        Spacer(Modifier.height(dimens.screenPadding))
        // Imagem conforme o estado concluído.
        Image(
            painter = painterResource(id = if (state.done) Drawables.elveLinDone else Drawables.elveLinPending),
            contentDescription = stringResource(id = StringRes.elveLinImage),
            modifier = Modifier
                .fillMaxWidth()
                .height(dimens.iconSize),
        )
        // Matches the spacer above, giving an equal gap on both sides of the image.
        Spacer(Modifier.height(dimens.screenPadding))
        // Descrição.
        Text(
            text = state.description,
            color = colors.onColor,
            style = AppTheme.typography.bodyLarge,
            lineHeight = AppTheme.typography.bodyLarge.lineHeight,
        )
    }
}
