/*
 * Shows a number as a barcode image in the upper half of a surface-coloured column and as plain
 * text in the lower half. BarCodeArea passes the number and symbology to Barcode, which measures
 * its own box and asks Barcode().generateBitmap for a bitmap of that pixel size. The bitmap is
 * kept in remembered state, so nothing is drawn until the first result arrives, and it is
 * regenerated when the number, symbology or available size changes.
 */
package app.barcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.material.Text
import dimens.AppDimens
import app.designsystem.foundation.AppTheme

@Composable
fun BarCodeArea(
    modifier: Modifier = Modifier,
    number: String,
    symbology: Barcode.BarcodeSymbology
) {
    Column(
        modifier = modifier.background(AppTheme.colors.surface.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both children use weight(1f), so the barcode and the text each take half of the column's
        // height.
        Barcode(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = AppDimens.contentPadding(), top = AppDimens.contentPadding(), end = AppDimens.contentPadding()),
            numberToCode = number,
            symbology = symbology
        )

        Box(modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = number,
                color = AppTheme.colors.surface.onColor,
            )
        }
    }
}

@Composable
fun Barcode(modifier: Modifier, numberToCode: String, symbology: Barcode.BarcodeSymbology) {
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // Starts as null, so no Image is drawn until the effect has stored a bitmap.
        val barcodeImageState = remember { mutableStateOf<ImageBitmap?>(null) }

        val density = LocalDensity.current

        // Render the barcode at the pixel size of the available space
        LaunchedEffect(numberToCode, symbology, maxWidth, maxHeight) {
            // Each dp bound becomes whole pixels with the current density, so 200.dp at density
            // 2.0 gives 400 px.
            barcodeImageState.value = Barcode().generateBitmap(
                numberToCode,
                symbology,
                maxWidth.run { with(density) { this@run.toPx().toInt() } },
                maxHeight.run { with(density) { this@run.toPx().toInt() } }
            )
        }

        // The number doubles as the image's content description, so screen readers announce it.
        barcodeImageState.value?.let {
            Image(bitmap = it, contentDescription = numberToCode)
        }
    }
}
