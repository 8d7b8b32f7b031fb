/*
 * Passes the activity and its scan launcher to requestCameraAndScan, suspending until that call
 * returns.
 */
package pt.bravitra.app.presentation.shoppinglist

import barcode.requestCameraAndScan

internal suspend fun ShoppingListActivity.startBarcodeScan() {

    val scanLauncher = this.scanLauncher

    requestCameraAndScan(
        context = this,
        scanLauncher = scanLauncher
    )
}
