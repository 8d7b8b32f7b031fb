/*
 * Opens the virtual card success screen from any AppCompatActivity with a plain intent that
 * carries no extras.
 */
package app.di.virtualcard

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardSuccessActivity

fun AppCompatActivity.openVirtualCardSuccess() {
    val intent = Intent(this, VirtualCardSuccessActivity::class.java)
    startActivity(intent)
}
