/*
 * Draws a themed button whose color, opacity, corner shape and clickability follow the mode in
 * SimpleButtonState, with an optional icon, an uppercase title and a spinner while loading.
 * SimpleButton works out the color, shape and click handling and passes ButtonContent to
 * PlaceComposableAndGetMeasures. That function subcomposes the content twice: once without limits
 * to find its largest natural size, then again with that size as the minimum, and places the
 * result at the origin. ButtonIcon loads a vector resource and tints it with the theme's on-color,
 * so the icon, text and spinner share one foreground color.
 */
package designsystem.simplebutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.log.Logger
import dimens.AppDimens
import app.theme3.ThemeColor
import app.ui.decoration.modifyIf
import game.playerdrop.rememberVectorPainter
import kotlin.math.max
import presentation.designsystem.utils.animateThemeColorAsState

@Composable
fun SimpleButton(
    modifier: Modifier = Modifier,
    state: SimpleButtonState,
    iconFirst: Boolean = true,
    style: SimpleButtonStyle = SimpleButtonStyle.Primary,
    onClick: (() -> Unit)? = null
) {
    // Disabled buttons are drawn at half opacity and every other mode at full opacity. The value
    // is keyed on the mode, so it is recomputed only when the mode changes.
    val buttonAlpha = remember(state.mode) {
        if (state.mode == SimpleButtonState.Mode.Disabled) 0.5f else 1f
    }
    // Informative and Loading share the style's informative color, and Enabled and Disabled use
    // its normal color. The animated state fades between colors when the mode changes instead of
    // switching at once.
    val themeColor =
        if (state.mode == SimpleButtonState.Mode.Informative || state.mode == SimpleButtonState.Mode.Loading)
            style.getInformativeThemeColor() else style.getThemeColor()
    val buttonThemeColor by animateThemeColorAsState(themeColor)

    // A corner is rounded by spacingSmall only when its flag is set, so buttons placed side by
    // side can meet along square edges.
    val buttonShape = RoundedCornerShape(
        topStart = if (state.roundedCorners.topStart) AppDimens.spacingSmall else 0.dp,
        topEnd = if (state.roundedCorners.topEnd) AppDimens.spacingSmall else 0.dp,
        bottomEnd = if (state.roundedCorners.bottomEnd) AppDimens.spacingSmall else 0.dp,
        bottomStart = if (state.roundedCorners.bottomStart) AppDimens.spacingSmall else 0.dp
    )

    BoxWithConstraints(modifier = modifier
        .modifyIf(state.mode == SimpleButtonState.Mode.Enabled && onClick != null) {
            clickable(onClick = { onClick?.invoke() })
        }
        .defaultMinSize(
            minWidth = AppDimens.buttonMinWidth,
            minHeight = style.size
        )
        .alpha(buttonAlpha)
        .clip(shape = buttonShape)
        .background(color = buttonThemeColor.color),
        contentAlignment = androidx.compose.ui.Alignment.Center,
        propagateMinConstraints = false
    ) {
        var imageSize by remember { mutableStateOf(DpSize.Zero) }
        // Each measure pass writes the reported size into remembered state local to this box.
        PlaceComposableAndGetMeasures(composableToPlace = {
            ButtonContent(state, iconFirst, buttonThemeColor, style)
        }) { measures ->
            imageSize = measures
        }
    }
}

@Composable
private fun ButtonContent(
    state: SimpleButtonState,
    iconFirst: Boolean,
    buttonThemeColor: ThemeColor,
    style: SimpleButtonStyle
) {
    Box(contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier.padding(
                horizontal = AppDimens.horizontalPadding,
                vertical = AppDimens.spacingMedium
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With iconFirst the icon goes before the title; otherwise the later icon block draws
            // it after the title. The gap toward the title is added only when a title exists, so
            // an icon-only button gets no extra space on one side.
            state.icon?.let { icon ->
                if (iconFirst) {
                    ButtonIcon(
                        modifier = Modifier.modifyIf(state.title != null) {
                            padding(end = AppDimens.spacingSmall)
                        },
                        icon,
                        buttonThemeColor.onColor
                    )
                }
            }

            state.title?.let { title ->
                val titleUpperCase = remember(title) { title.uppercase() }
                Text(
                    text = titleUpperCase,
                    color = buttonThemeColor.onColor,
                    style = style.getTextStyle(),
                )
            }
            state.icon?.let { icon ->
                if (!iconFirst) {
                    ButtonIcon(
                        modifier = Modifier.modifyIf(state.title != null) {
                            padding(start = AppDimens.spacingSmall)
                        },
                        icon,
                        buttonThemeColor.onColor
                    )
                }
            }
            // The spinner is drawn after all other content and takes the on-color. Its leading gap
            // is added only when a title is present.
            if (state.mode == SimpleButtonState.Mode.Loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .modifyIf(state.title != null) {
                            padding(start = AppDimens.spacingMedium)
                        }
                        .size(AppDimens.loadingIndicatorSize),
                    color = buttonThemeColor.onColor,
                    strokeWidth = 3.dp
                )
            }
        }
    }
}

@Composable
private fun ButtonIcon(modifier: Modifier, icon: Int, iconTint: Color) {
    // The icon is a drawable resource id and is loaded as a vector image.
    val vector = ImageVector.vectorResource(id = icon)
    Image(
        painter = rememberVectorPainter(vector, tintColor = iconTint),
        contentDescription = null,
        modifier = modifier.size(AppDimens.iconSize)
    )
}

// Measures the content at its largest size, reports that size in dp and lays the content out at it
@Composable
fun PlaceComposableAndGetMeasures(
    composableToPlace: @Composable () -> Unit,
    onMeasureUpdate: (size: DpSize) -> Unit
) {
    // The content is subcomposed under two slot ids because each measurable can be measured only
    // once per pass. The second copy is the one that gets placed.
    SubcomposeLayout(modifier = Modifier) { constraints ->
        val placeables = subcompose("main", composableToPlace).map { it.measure(Constraints()) }
        val maxSize = placeables.fold(IntSize.Zero) { currentMax, it ->
            IntSize(
                max(currentMax.width, it.width),
                max(currentMax.height, it.height)
            )
        }
        Logger.logVerbose("MEASURE: MAX SIZE $maxSize")
        val independentPlaceables = subcompose("Independent", composableToPlace).map {
            Logger.logVerbose("MEASURE: MAX WIDTH ${maxSize.width}")
            Logger.logVerbose("MEASURE: MAX height ${maxSize.height}")
            // The second copy is measured with maxSize as the minimum, so each child is at least
            // as large as the largest natural size.
            it.measure(Constraints(minWidth = maxSize.width, minHeight = maxSize.height))
        }
        // The callback runs during measurement and converts pixels to dp with the current density.
        onMeasureUpdate.invoke(
            DpSize(
                maxSize.width.toDp(),
                maxSize.height.toDp()
            )
        )
        // The layout takes exactly maxSize regardless of the parent's constraints, and every child
        // is stacked at the top-left corner.
        layout(maxSize.width, maxSize.height) {
            independentPlaceables.forEach { placeable ->
                placeable.place(0, 0)
            }
        }
    }
}
