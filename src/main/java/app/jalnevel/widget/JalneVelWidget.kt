/*
 * Draws the widget as one row, with the logo, title and subtitle in a left column and a centred
 * icon in a right box. The row carries the background drawable and also the tap action when the
 * state has one. Both texts take their color from the primary onColor so they contrast with that
 * background.
 */
package app.jalnevel.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import app.di2.Drawables
import app.designsystem.foundation.AppTheme as BraviTraTheme
import dimens.AppDimens
import presets.PresetConfigs

/**
 * Draws the shake game widget from a prepared state and reads no data itself. The text column and
 * the icon box each take half of the LocalSize height. With the 102dp sizes declared in
 * JalneVelAppWidget, that is 51dp each. Both use defaultWeight to share the row's width.
 */
@Composable
fun showJalneVelWidget(jalneVelWidgetState: JalneVelWidgetState) {
    // Inside the left column, the fixed-size logo sits above a nested column that stacks the title
    // in the default preset over the subtitle in the compact preset. Only the height of LocalSize
    // is read, so widths come from AppDimens and the shared weight rather than from the chosen
    // responsive size. Both images pass an empty contentDescription.
    Row(
        modifier = GlanceModifier
            .fillMaxSize()
            .width(AppDimens.widgetWidth)
            .background(ImageProvider(Drawables.shake_game_widget_background)).let {
                // A null action comes from the Unlocked status in toWidgetState, and clickable is
                // attached only for a non-null action, so that status has no tap handler.
                if (jalneVelWidgetState.action != null) {
                    it.clickable(jalneVelWidgetState.action)
                } else {
                    // Returning the receiver unchanged keeps the size and background modifiers
                    // already in the chain.
                    it
                }
            },
        horizontalAlignment = Alignment.Horizontal.Start,
        verticalAlignment = Alignment.Vertical.CenterVertically,
        content = {
            Column(
                modifier = GlanceModifier
                    .padding(start = AppDimens.smallPadding, top = AppDimens.smallPadding)
                    .height((LocalSize.current.height.value / 2).dp)
                    .fillMaxHeight()
                    .defaultWeight(),
                content = {
                    Image(
                        provider = ImageProvider(Drawables.shake_game_widget_logo),
                        contentDescription = "",
                        modifier = GlanceModifier.width(AppDimens.imageWidth)
                            .height(AppDimens.imageHeight)
                    )
                    Column(
                        modifier = GlanceModifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.Horizontal.Start,
                        verticalAlignment = Alignment.Vertical.Top,
                        content = {
                            Text(
                                text = jalneVelWidgetState.title,
                                style = PresetConfigs.INSTANCE.defaultPreset.copy(
                                    color = ColorProvider(BraviTraTheme.colors.primary.onColor)
                                )
                            )
                            Text(
                                text = jalneVelWidgetState.subtitle,
                                style = PresetConfigs.INSTANCE.compactPreset.copy(
                                    color = ColorProvider(BraviTraTheme.colors.primary.onColor)
                                )
                            )
                        })
                })
            Box(
                modifier = GlanceModifier
                    .height((LocalSize.current.height.value / 2).dp)
                    .width(AppDimens.iconBoxWidth)
                    .defaultWeight(),
                contentAlignment = Alignment.Center,
                content = {
                    Image(
                        provider = ImageProvider(Drawables.shake_game_icon),
                        contentDescription = "",
                        modifier = GlanceModifier
                    )
                })
        })
}
