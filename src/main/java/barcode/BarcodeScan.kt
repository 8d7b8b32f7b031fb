package barcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The scanner's intent action, and the extra its result carries the code in (ZXing's protocol). */
const val SCAN_ACTION = "com.google.zxing.client.android.SCAN"
const val SCAN_RESULT = "SCAN_RESULT"

/**
 * Asks for the camera when the app lacks it, then opens the barcode scanner through [scanLauncher];
 * the code comes back in the result's [SCAN_RESULT] extra.
 */
suspend fun requestCameraAndScan(context: Activity, scanLauncher: ActivityResultLauncher<Intent>) {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CAMERA), 0)
    }
    scanLauncher.launch(Intent(SCAN_ACTION).putExtra("SCAN_FORMATS", "EAN_13,EAN_8,UPC_A,UPC_E,QR_CODE"))
}
