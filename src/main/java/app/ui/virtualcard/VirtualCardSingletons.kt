/*
 * Holds three composable lambdas as values on a single object. One paints a white radial glow
 * inside a constrained box, sized from the box width and an 8 dp offset. Another stacks three
 * VirtualCard instances in a padded column. The last places that column on a Surface tinted with
 * the theme's surface colour.
 */
package app.ui.virtualcard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.theme3.ColorPalette

internal object VirtualCardSingletons {
  val boxWithConstraintsLambda: @Composable BoxWithConstraintsScope.() -> Unit = {
    val gradientColor = ColorPalette.NeutralColors.white
    val positionPx = with(LocalDensity.current) {
      // LocalDensity converts the 8 dp offset to pixels, so at density 2.0 the glow centre sits 16
      // px right of the right edge and 16 px down.
      8.dp.toPx()
    }
    val dotStopColor = gradientColor
    val lineStopColor = gradientColor.copy(alpha = 0.7f)
    val emptyColor = gradientColor.copy(alpha = 0.0f)
    val gradientStops = arrayOf(0.0f to dotStopColor, 0.2f to lineStopColor, 0.7f to emptyColor, 1.0f to emptyColor)

    Canvas(
      modifier = Modifier.fillMaxSize(),
    ) {
      // Radial glow centred just outside the top-right corner
      val circleSize = size.width * 0.85f
      // The brush and the circle share one centre and radius, so the 1.0 stop lands on the
      // circle's edge. With a width of 400 px the radius is 340 px, and the glow is fully
      // transparent beyond 238 px (0.7 × 340).
      drawCircle(
        brush = Brush.radialGradient(
          colorStops = gradientStops,
          center = Offset(size.width + positionPx, positionPx),
          radius = circleSize,
        ),
        radius = circleSize,
        center = Offset(size.width + positionPx, positionPx),
      )
    }
  }

  val barcodeLambda: @Composable () -> Unit = {
    Column(
      modifier = Modifier.fillMaxSize().padding(AppDimens.contentPadding),
    ) {
      // The three cards share the number "2323" and differ only in type: null here, then Barcode,
      // then QR.
      VirtualCard(
        modifier = Modifier.fillMaxWidth(),
        state = VirtualCardState(
          number = "2323",
          type = null,
        ),
      )

      Spacer(Modifier.height(AppDimens.itemSpacing))

      VirtualCard(
        modifier = Modifier.fillMaxWidth(),
        state = VirtualCardState(
          number = "2323",
          type = VirtualCardState.CardType.Barcode,
        ),
      )

      Spacer(Modifier.height(AppDimens.itemSpacing))

      VirtualCard(
        modifier = Modifier.fillMaxWidth(),
        state = VirtualCardState(
          number = "2323",
          type = VirtualCardState.CardType.QR,
        ),
      )
    }
  }

  val titleLambda: @Composable () -> Unit = {
    Surface(
      color = AppTheme.colors.surface.color,
      content = barcodeLambda,
    )
  }
}
