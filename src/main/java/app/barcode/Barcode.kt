package app.barcode

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

/** Draws a card or coupon number as a barcode or a QR code image, black on white. */
class Barcode {

    enum class BarcodeSymbology(internal val format: BarcodeFormat) {
        EAN13(BarcodeFormat.EAN_13),
        CODE128(BarcodeFormat.CODE_128),
    }

    /** Throws IllegalArgumentException for a number the symbology cannot encode. */
    fun generateBitmap(number: String, symbology: BarcodeSymbology, width: Int, height: Int): ImageBitmap =
        render(MultiFormatWriter().encode(number, symbology.format, width, height))

    fun generateQrCode(number: String, size: Int): ImageBitmap =
        render(MultiFormatWriter().encode(number, BarcodeFormat.QR_CODE, size, size))

    private fun render(matrix: BitMatrix): ImageBitmap {
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap.asImageBitmap()
    }
}
