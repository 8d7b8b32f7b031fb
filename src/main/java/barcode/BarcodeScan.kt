package barcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.integration.android.IntentIntegrator

/**
 * Asks for the camera when the app lacks it, then opens zxing's scanner through [scanLauncher];
 * its result is read with `IntentIntegrator.parseActivityResult`.
 */
suspend fun requestCameraAndScan(context: Activity, scanLauncher: ActivityResultLauncher<Intent>) {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CAMERA), 0)
    }
    scanLauncher.launch(IntentIntegrator(context).createScanIntent())
}
