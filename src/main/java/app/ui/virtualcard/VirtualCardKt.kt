/*
 * Draws a loyalty card as a rounded surface with a fixed 1.6 aspect ratio, choosing its contents
 * from VirtualCardState.type. A null type shows only a tinted placeholder image. Otherwise a
 * background image fills the card, and a column puts the logos in the top 40%. The lower 60% holds
 * an EAN-13 barcode for Barcode cards, or stays empty for QR cards. For QR cards, a square
 * QRCodeArea is laid over the right edge. QRCodeArea builds its bitmap off the main thread and
 * shows nothing until it is ready.
 */
package app.ui.virtualcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.virtualcard.VirtualCardState.CardType
import app.designsystem.foundation.AppTheme
import dimens.AppDimens
import app.barcode.BarCodeArea
import app.ui.drawing.AppShapes
import app.theme3.ColorPalette
import app.di2.Drawables
import app.barcode.Barcode

@Composable
private fun CardBackground(modifier: Modifier) {
    // Scaling by 1.02 enlarges the cropped image slightly around its centre, so it overfills the
    // box with no gap at the edges; the Surface's shape clips the excess.
    val image = Drawables.cardBackground
    Image(
        painter             = painterResource(image),
        contentDescription  = null,
        modifier            = modifier.scale(1.02f),
        contentScale        = ContentScale.Crop
    )
}

@Composable
private fun CardLogos(modifier: Modifier) {
    val image = Drawables.cardLogos
    Image(
        painter             = painterResource(image),
        contentDescription  = null,
        modifier            = modifier
    )
}

@Composable
private fun EmptyCard(modifier: Modifier) {
    BoxWithConstraints(
        modifier         = modifier,
        contentAlignment = Alignment.Center
    ) {
        val image = Drawables.emptyCard
        Image(
            painter         = painterResource(image),
            contentDescription = null,
            modifier        = Modifier.fillMaxSize(),
            colorFilter     = ColorFilter.tint(ColorPalette.SecondaryColors.darkTone),
            contentScale    = ContentScale.Fit
        )
    }
}

@Composable
fun QRCodeArea(
    modifier: Modifier = Modifier,
    number: String
){
    BoxWithConstraints(
        modifier = modifier
            .background (color = AppTheme.colors.surfaceContainer.color)
            .padding    (AppDimens.padding),
        contentAlignment = Alignment.Center
    ) {
        // Stays null until the first generation finishes, so the first frames show only the
        // background and padding.
        var qrBitmap  by remember { mutableStateOf<ImageBitmap?>(null) }
        val density   = LocalDensity.current

        // Keying on number and size restarts generation whenever either changes, cancelling a run
        // still in progress. The previous bitmap stays on screen until the new one is assigned.
        LaunchedEffect(number, maxWidth, maxHeight){
            // The QR code is rendered as wide as the available space, in pixels
            qrBitmap = withContext(Dispatchers.Default) {
                // The size is the width left inside the padding, in pixels; for example 120.dp at
                // density 2.5 gives 300. Generation runs on the Default dispatcher so it stays off
                // the UI thread.
                Barcode().generateQrCode(number, density.run { maxWidth.toPx().toInt() })
            }
        }

        // A local copy is needed because a delegated var cannot be smart-cast to non-null.
        val bitmap = qrBitmap
        if (bitmap != null) {
            Image(
                bitmap              = bitmap,
                contentDescription  = number,
                modifier            = Modifier,
                contentScale        = ContentScale.Fit
            )
        }
    }
}

@Composable
fun VirtualCard(
    modifier    : Modifier = Modifier,
    state       : VirtualCardState,
    onClick     : (() -> Unit)? = null
){
    Surface(
        modifier = modifier
            .aspectRatio(1.6f)
            .clickable(enabled = onClick != null)  {
                onClick?.let { it() }
            },
        shape           = AppShapes.card,
        color           = ColorPalette.SecondaryColors.darkTone,
        elevation       = AppDimens.Card.Shadow.cardElevation
    ) {
        Box(modifier = Modifier.fillMaxSize()) {

            if(state.type == null) { // Loyalty card not available
                EmptyCard(modifier = Modifier.fillMaxSize())
            } else {
                CardBackground(modifier = Modifier.fillMaxSize())

                Column (
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The 0.4 and 0.6 weights split the column height; on a 200.dp card that gives
                    // 80.dp of logos above a 120.dp area.
                    CardLogos(modifier = Modifier.fillMaxWidth().weight(0.4f))

                    when(state.type){
                        CardType.Barcode -> {
                            BarCodeArea(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(0.6f)
                                    .padding(AppDimens.padding)
                                    .clip(AppShapes.card),
                                number = state.number,
                                symbology = Barcode.BarcodeSymbology.EAN13
                            )
                        }
                        else -> {
                            // The Spacer keeps the logos at the top 40% when no barcode is drawn
                            // here.
                            Spacer(modifier = Modifier.weight(0.6f))
                        }
                    }
                }

                // This is declared after the Column, so the QR code is drawn on top of the column
                // inside the Box. With fillMaxHeight then aspectRatio(1f), it becomes a square
                // whose side is the card height minus padding, aligned to the right edge.
                when(state.type){
                    CardType.QR -> {
                        QRCodeArea(
                            modifier = Modifier
                                .padding(AppDimens.padding)
                                .fillMaxHeight()
                                .aspectRatio(1f)
                                .clip(AppShapes.card)
                                .align(Alignment.CenterEnd),
                            number = state.number,
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
